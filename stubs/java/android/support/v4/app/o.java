// Stands in for the support library's DialogFragment (shortened name o): the dialog handling of AndroidX DialogFragment on the stand-in Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class o extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private static final String SAVED_DIALOG_STATE = "android:savedDialogState";

    private Dialog dialog;
    private boolean showsDialog = true;
    private boolean viewDestroyed;
    private boolean dismissed = true;

    /** show(FragmentManager, String). */
    public void a(z manager, String tag) {
        dismissed = false;
        manager.real.beginTransaction().add(this, tag).commit();
    }

    /** dismiss() (false) or dismissAllowingStateLoss() (true). */
    public void a(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        viewDestroyed = true;
        androidx.fragment.app.FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction t = manager.beginTransaction().remove(this);
        if (allowStateLoss) {
            t.commitAllowingStateLoss();
        } else {
            t.commit();
        }
    }

    /** onCreateDialog(Bundle). */
    public Dialog c(Bundle savedInstanceState) {
        // Builds a plain Dialog on the activity's default theme, while the library's
        // onCreateDialog passes the theme chosen through setStyle.
        return new Dialog(getActivity());
    }

    @Override public void onCancel(DialogInterface d) {
    }

    @Override public void onDismiss(DialogInterface d) {
        if (!viewDestroyed) {
            a(true);
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Always clears the dismissed flag on attach, while the library clears it only when the
        // dialog was not shown through show().
        dismissed = false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        showsDialog = getId() == 0;
        super.onCreate(savedInstanceState);
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (!showsDialog) {
            return super.onGetLayoutInflater(savedInstanceState);
        }
        dialog = c(savedInstanceState);
        return (LayoutInflater) dialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!showsDialog || dialog == null) {
            return;
        }
        View view = getView();
        if (view != null) {
            // The view goes into the dialog even if it already has a parent, while the library
            // throws IllegalStateException in that case.
            dialog.setContentView(view);
        }
        Activity activity = getActivity();
        if (activity != null) {
            dialog.setOwnerActivity(activity);
        }
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        if (savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle(SAVED_DIALOG_STATE);
            if (state != null) {
                dialog.onRestoreInstanceState(state);
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        if (dialog != null) {
            viewDestroyed = false;
            dialog.show();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (dialog != null) {
            outState.putBundle(SAVED_DIALOG_STATE, dialog.onSaveInstanceState());
        }
    }

    @Override public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            viewDestroyed = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}
