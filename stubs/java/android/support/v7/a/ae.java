// Stands in for the support library's AppCompatActivity (shortened name ae; android.support.v7.app = v7.a).
package android.support.v7.a;

import android.view.View;

import androidx.appcompat.app.ActionBar;

public class ae extends android.support.v4.app.s {
    /** setSupportActionBar. */
    public void a(androidx.appcompat.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getDelegate(); the app only asks it for the action bar. */
    public Delegate d() {
        // Returns a new delegate on every call, while the library keeps one delegate per activity.
        return new Delegate(this);
    }

    /** AppCompatDelegate: a() = getSupportActionBar(). */
    public static final class Delegate {
        private final ae activity;

        Delegate(ae activity) {
            this.activity = activity;
        }

        public Bar a() {
            return new Bar(activity.getSupportActionBar());
        }
    }

    /** ActionBar under its shortened members. */
    public static final class Bar {
        private final ActionBar real;

        Bar(ActionBar real) {
            this.real = real;
        }

        /** setDisplayShowHomeEnabled(false). */
        public void a() {
            // Always hides the home icon, while the library's setter takes the flag from its
            // caller.
            real.setDisplayShowHomeEnabled(false);
        }

        /** setDisplayShowTitleEnabled(false). */
        public void b() {
            real.setDisplayShowTitleEnabled(false);
        }

        /** setDisplayShowCustomEnabled(true). */
        public void c() {
            real.setDisplayShowCustomEnabled(true);
        }

        /** setCustomView. */
        public void a(View view) {
            real.setCustomView(view);
        }

        /** getCustomView(). */
        public View d() {
            return real.getCustomView();
        }

        /** setDisplayHomeAsUpEnabled. */
        public void a(boolean showHomeAsUp) {
            real.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
