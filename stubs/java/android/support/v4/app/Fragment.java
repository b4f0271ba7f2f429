// Stands in for the support library's Fragment: AndroidX Fragment plus the shortened members the app calls and overrides.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public class Fragment extends androidx.fragment.app.Fragment {
    /** getArguments(), under its shortened and its real name. */
    public Bundle r, mArguments;
    /** getView(). */
    public View S;
    /** getFragmentManager(). */
    public z C;
    /** Enter, exit, shared-element enter and shared-element return transitions. */
    public Object Z, ab_2, ad_2, ae_2;

    /**
     * r and mArguments are copies refreshed only on attach, create and f or b; a setArguments call
     * made directly leaves them stale, unlike the support getArguments().
     */
    private void syncArgs() {
        r = mArguments = getArguments();
    }

    // Real callbacks hand on to the shortened hooks that the app overrides.
    @Override public void onAttach(Context context) {
        // super.onAttach(Context) is what calls onAttach(Activity), so the a(Activity) hook runs
        // before syncArgs and before C is assigned: there r, mArguments and C still hold earlier
        // values, null on a first attach.
        super.onAttach(context);
        syncArgs();
        C = new z(getFragmentManager());
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncArgs();
        a(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        S = view;
        a(view, savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        g(savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();
        b();
    }

    @Override public void onResume() {
        super.onResume();
        n();
    }

    @Override public void onPause() {
        super.onPause();
        o();
    }

    @Override public void onStop() {
        super.onStop();
        c();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        d();
        S = null;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        p();
    }

    @Override public void onDetach() {
        super.onDetach();
        m_();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a(requestCode, resultCode, data);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        a(requestCode, permissions, grantResults);
    }

    @Override public Object getEnterTransition() {
        return Z != null ? Z : super.getEnterTransition();
    }

    @Override public Object getExitTransition() {
        return ab_2 != null ? ab_2 : super.getExitTransition();
    }

    @Override public Object getSharedElementEnterTransition() {
        return ad_2 != null ? ad_2 : super.getSharedElementEnterTransition();
    }

    @Override public Object getSharedElementReturnTransition() {
        return ae_2 != null ? ae_2 : super.getSharedElementReturnTransition();
    }

    // Shortened hooks (onAttach, onCreate, onCreateView, onViewCreated, onActivityCreated,
    // onViewStateRestored, onStart, onResume, onPause, onStop, onDestroyView, onDestroy, onDetach,
    // onActivityResult, onRequestPermissionsResult).
    public void a(Activity activity) {
    }

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    public void d(Bundle savedInstanceState) {
    }

    public void g(Bundle savedInstanceState) {
    }

    public void b() {
    }

    public void n() {
    }

    public void o() {
    }

    public void c() {
    }

    public void d() {
    }

    public void p() {
    }

    public void m_() {
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    // Shortened calls.
    public final Context e() {
        return getContext();
    }

    public final s f() {
        return (s) getActivity();
    }

    public final android.content.res.Resources g() {
        return getResources();
    }

    public final z h() {
        return new z(getChildFragmentManager());
    }

    public final boolean i() {
        return isAdded();
    }

    public final Loaders k() {
        return new Loaders(this);
    }

    /** setArguments (the running build's name). */
    public final void f(Bundle args) {
        setArguments(args);
        syncArgs();
    }

    /** setArguments (the older build's name). */
    public final void b(Bundle args) {
        f(args);
    }

    public final String a(int resId) {
        return getString(resId);
    }

    /** getString with the status summary format. */
    public final String a(Object[] formatArgs) {
        // The resource id is fixed: unlike getString(int, Object...), every call formats
        // status_summary_format.
        return getString(com.velvozo.R.string.status_summary_format, formatArgs);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public final boolean a(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /** The fragment's LoaderManager: {@code a(cb)} = initLoader(0, null, cb). */
    public static final class Loaders {
        private final Fragment fragment;

        Loaders(Fragment fragment) {
            this.fragment = fragment;
        }

        @SuppressWarnings("unchecked")
        public void a(final aw callbacks) {
            // Always loader id 0 with no args, so a second a(...) on the same fragment reuses that
            // loader and only swaps in the new callbacks, where the support initLoader took the id
            // from the caller.
            LoaderManager.getInstance(fragment).initLoader(0, null, new LoaderManager.LoaderCallbacks<Object>() {
                @Override public Loader<Object> onCreateLoader(int id, Bundle args) {
                    return (Loader<Object>) (Loader<?>) callbacks.a();
                }

                @Override public void onLoadFinished(Loader<Object> loader, Object data) {
                    callbacks.a(data);
                }

                @Override public void onLoaderReset(Loader<Object> loader) {
                    callbacks.l_();
                }
            });
        }
    }
}
