/*
 * Sets up process-wide state once at startup: onCreate configures Calligraphy fonts and assigns
 * static fields on Prefs, RequestManager, TypefaceUtil and CacheStore that other classes read. The
 * constructor stores the instance, so getInstance works anywhere once Android has created the
 * application. The static helpers that follow copy streams, check an email format and hide the
 * keyboard, and touch none of that state.
 */
package com.velvozo.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvozo.AnalyticsTrackers;
import com.velvozo.R;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.ClientIdProvider;
import com.velvozo.util.ImageLoader;
import com.velvozo.util.Prefs;
import com.velvozo.util.PrefsBuilder;
import com.velvozo.util.TypefaceUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class VelvozoApp extends Application {

    private static VelvozoApp instance;

    public static VelvozoApp getInstance() {
        return instance;
    }

    public VelvozoApp() {
        // Set in the constructor, before onCreate, so getInstance returns this object as soon as
        // Android builds it.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        b.a.a.a.f.a(this, new com.b.a.a_2());
        AnalyticsTrackers.initialize(this);
        PrefsBuilder prefsBuilder = new PrefsBuilder();
        prefsBuilder.context = this;
        prefsBuilder.mode = MODE_PRIVATE;
        prefsBuilder.name = getPackageName();
        prefsBuilder.useDefaultName = true;
        if (prefsBuilder.context == null) {
            throw new RuntimeException("Context not set, please set context before building the Prefs instance.");
        }
        if (TextUtils.isEmpty(prefsBuilder.name)) {
            prefsBuilder.name = prefsBuilder.context.getPackageName();
        }
        // With useDefaultName true, the file name becomes "<package>_preferences".
        if (prefsBuilder.useDefaultName) {
            prefsBuilder.name = prefsBuilder.name + "_preferences";
        }
        if (prefsBuilder.mode == -1) {
            prefsBuilder.mode = MODE_PRIVATE;
        }
        Prefs.preferences = prefsBuilder.context.getSharedPreferences(prefsBuilder.name, prefsBuilder.mode);
        RequestManager.context = this;
        ImageLoader.initialize(this);
        CalligraphyConfig.Builder configBuilder = new CalligraphyConfig.Builder();
        configBuilder.setFontAttrId(R.attr.fontPath);
        configBuilder.setDefaultFontPath("fonts/IRANSansMobile.ttf");
        CalligraphyConfig.initDefault(configBuilder.build());
        TypefaceUtil.defaultTypeface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // With external storage mounted, internalDir is
        // <external>/Android/data/<package>/cache/<client id>/. Otherwise it is <cache
        // dir>/<client id>/. Either way, it is separated per client id.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            CacheStore.internalDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + getPackageName() + File.separator
                    + "cache" + File.separator
                    + ClientIdProvider.getClientId(this) + File.separator;
        } else {
            CacheStore.internalDir = getCacheDir().getPath() + File.separator + ClientIdProvider.getClientId(this)
                    + File.separator;
        }
        CacheStore.externalDir = getCacheDir().getPath() + File.separator;
        CacheStore.secondaryDir = getFilesDir().getPath() + File.separator;
        // These three calls run only after all three directory strings have been assigned.
        CacheStore.getInternalDataDir();
        CacheStore.getExternalDataDir();
        CacheStore.getSecondaryDataDir();
        // URIs are initialised at startup only when a current user exists.
        if (User.getCurrentUser() != null) {
            RequestURI.init();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is flushed or closed here,
     * so the caller owns both.
     */
    public static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final byte[] buffer = new byte[1024];
        for (int n; (n = inputStream.read(buffer)) != -1; )
            outputStream.write(buffer, 0, n);
    }

    public static boolean isValidEmail(final String email) {
        final String EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";
        final Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        final Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null. The exception that follows is caught, so the call
            // then does nothing.
            View currentView = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            // hide keyboard exception
        }

    }


}
