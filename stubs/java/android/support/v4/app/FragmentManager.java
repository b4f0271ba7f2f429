// Stands in for the support library's FragmentManager under the older build's shortened members (wraps the AndroidX one).
package android.support.v4.app;

public class FragmentManager {
    public final androidx.fragment.app.FragmentManager real;

    public FragmentManager(androidx.fragment.app.FragmentManager real) {
        this.real = real;
    }

    /** beginTransaction(). */
    public Tx a() {
        return new Tx(real.beginTransaction());
    }

    /** findFragmentById(int). */
    public Fragment a(int id) {
        // The cast throws ClassCastException for a fragment that is not this Fragment subclass;
        // the support findFragmentById returns any fragment found.
        return (Fragment) real.findFragmentById(id);
    }

    /** getBackStackEntryCount(). */
    public int c() {
        return real.getBackStackEntryCount();
    }

    /** FragmentTransaction under the older build's shortened members. */
    public static final class Tx {
        public final androidx.fragment.app.FragmentTransaction real;

        Tx(androidx.fragment.app.FragmentTransaction real) {
            this.real = real;
        }

        /** replace(int, Fragment). */
        public Tx a(int containerId, androidx.fragment.app.Fragment fragment) {
            real.replace(containerId, fragment);
            return this;
        }

        /** addToBackStack(String). */
        public Tx a(String name) {
            real.addToBackStack(name);
            return this;
        }

        /** commit(). */
        public int a() {
            return real.commit();
        }
    }
}
