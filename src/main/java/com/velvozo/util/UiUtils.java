/*
 * Stateless static helpers for screens: dp and API-level checks, resource lookups, input errors on
 * a TextInputLayout, mapping Volley errors to a message or a listener, permission checks, and a
 * success bar that shows an image thumbnail.
 */
package com.velvozo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.design.widget.bh;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velvozo.R;
import com.velvozo.api.error.ApiError;

import java.io.File;

public final class UiUtils {

    /**
     * Example: viewId 7 and index 2 give "android:switcher:7:2", the tag FragmentPagerAdapter
     * gives its page fragments, so a page can be found by tag.
     */
    public static String switcherTag(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    public static int dpToPx(Context context, float value) {
        // Density is pixels per dp; with density 1.5, 3 dp gives 4.5, which Math.round turns into
        // 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(scale * value);
    }

    public static boolean isJellyBeanOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isLollipopOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static Drawable getBadgeDrawable(Context ctx) {
        Drawable icon = null;
        try {
            // Before Lollipop the one-argument getDrawable is used; from Lollipop on the theme is
            // passed so themed attributes resolve. Any exception is swallowed and null is
            // returned.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                icon = ctx.getResources().getDrawable(R.drawable.badge);
            } else {
                icon = ctx.getResources().getDrawable(R.drawable.badge, ctx.getTheme());
            }
        } catch (Exception e) {

        }
        return icon;
    }

    public static void showSnackbar(View v, String text) {
        Snackbar.a(v, text, 0).a();
    }

    public static int getStatusBarHeight(Resources resources) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen, and the height then stays
        // 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Precondition: the EditText's direct parent must be a TextInputLayout, or the cast throws
     * ClassCastException.
     */
    public static void setInputError(EditText view, String errorText) {
        ((TextInputLayout) view.getParent()).setError(errorText);
    }

    public static void clearInputError(EditText view) {
        ((TextInputLayout) view.getParent()).setError(null);
    }

    public static Response.ErrorListener createErrorListener(final View v) {
        return new ErrorSnackbarListener(v);
    }

    public static String getErrorMessage(Context ctx, VolleyError error) {

        if (error != null) {
            error.printStackTrace();
        }

        // Order matters: in Volley NoConnectionError extends NetworkError, so it must be tested
        // before the NetworkError branch. A null error matches no instanceof and gets the generic
        // retry text; ApiError supplies its own value field.
        String errorMsg = null;
        if (error instanceof NoConnectionError) {
            errorMsg = ctx.getString(R.string.no_internet_connection);
        } else if (error instanceof TimeoutError) {
            errorMsg = ctx.getString(R.string.network_timeout_error);
        } else if (error instanceof ServerError || error instanceof NetworkError) {
            errorMsg = ctx.getString(R.string.server_error_retry);
        } else if (error instanceof ApiError) {
            errorMsg = ((ApiError) error).value;
        } else {
            errorMsg = ctx.getString(R.string.server_error_retry);
        }

        return errorMsg;
    }

    public static boolean hasPermission(Context ctx, String permission) {
        // True only when the call with this context and permission returns PERMISSION_GRANTED.
        return android.support.v4.b.g.a(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionDialog(Activity activity) {
        new com.afollestad.materialdialogs.m(activity).a(R.string.Error)
                .b(R.string.permission_not_granted)
                .c(R.string.ok)
                .h();
    }

    public static void showUploadSuccess(View v, LayoutInflater inflater, String imagePath, bh tapListener) {
        Snackbar bar = Snackbar.a(v, R.string.uploading_success, 0);

        final Snackbar.SnackbarLayout sbLayout = (Snackbar.SnackbarLayout) bar.b;
        TextView text = ((TextView) sbLayout.findViewById(R.id.snackbar_text));
        // The bar's built-in text is made INVISIBLE, not GONE, so it keeps its layout space while
        // the inflated view shows the message.
        text.setVisibility(View.INVISIBLE);

        // Inflated with no parent, so the root's layout attributes are ignored and addView applies
        // default layout params.
        final View sbView = inflater.inflate(R.layout.upload_finished_sb, null);

        final ImageView thumbnail = (ImageView) sbView.findViewById(R.id.sb__image);
        RequestCreator request = Picasso.with(sbView.getContext()).load(new File(imagePath));
        // fit() scales the image to the ImageView's bounds, and RGB_565 uses 2 bytes per pixel
        // instead of 4 and drops alpha, keeping the thumbnail small in memory.
        request.fit();
        request.config(Bitmap.Config.RGB_565).into(thumbnail, null);

        TextView sbText = (TextView) sbView.findViewById(R.id.sb__text);
        sbText.setText(R.string.uploading_success);
        sbText.setTextColor(Color.WHITE);

        // Index 0 puts the custom view before the bar's existing children.
        sbLayout.addView(sbView, 0);

        bar.c = tapListener;
        bar.a();
    }
}
