// Stands in for the support library's FragmentManager under the running build's shortened name z (wraps the AndroidX one).
package android.support.v4.app;

import android.view.View;

import java.util.List;

public class z {
    public final androidx.fragment.app.FragmentManager real;

    public z(androidx.fragment.app.FragmentManager real) {
        this.real = real;
    }

    /** beginTransaction(). */
    public Tx a() {
        return new Tx(real.beginTransaction());
    }

    /** findFragmentById(int). */
    public Fragment a(int id) {
        // Casts to this package's Fragment, so a fragment of another class throws
        // ClassCastException here, while the library returns it.
        return (Fragment) real.findFragmentById(id);
    }

    /** findFragmentByTag(String). */
    public Fragment a(String tag) {
        return (Fragment) real.findFragmentByTag(tag);
    }

    /** addOnBackStackChangedListener. */
    public void a(aa listener) {
        real.addOnBackStackChangedListener(listener);
    }

    /** getBackStackEntryCount(). */
    public int d() {
        return real.getBackStackEntryCount();
    }

    /** getFragments(). */
    public List e() {
        return real.getFragments();
    }

    /** FragmentTransaction under the running build's shortened members. */
    public static final class Tx {
        public final androidx.fragment.app.FragmentTransaction real;

        Tx(androidx.fragment.app.FragmentTransaction real) {
            this.real = real;
        }

        /** setCustomAnimations with the app's fade pair. */
        public Tx a() {
            // Always uses the platform fade pair, while the library's setCustomAnimations takes
            // the animations from its caller.
            real.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            return this;
        }

        /** add(int, Fragment). */
        public Tx a(int containerId, androidx.fragment.app.Fragment fragment) {
            real.add(containerId, fragment);
            return this;
        }

        /** replace(int, Fragment). */
        public Tx b(int containerId, androidx.fragment.app.Fragment fragment) {
            real.replace(containerId, fragment);
            return this;
        }

        /** replace(int, Fragment, String). */
        public Tx b(int containerId, androidx.fragment.app.Fragment fragment, String tag) {
            real.replace(containerId, fragment, tag);
            return this;
        }

        /** addToBackStack(String). */
        public Tx a(String name) {
            real.addToBackStack(name);
            return this;
        }

        /** addSharedElement(View, String). */
        public Tx a(View view, String name) {
            real.addSharedElement(view, name);
            return this;
        }

        /** commit(). */
        public int b() {
            return real.commit();
        }

        /** commitAllowingStateLoss(). */
        public int c() {
            return real.commitAllowingStateLoss();
        }
    }
}
