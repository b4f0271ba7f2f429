// Stands in for the support library's FragmentActivity (shortened name s): the AppCompat activity that hosts the app's fragments.
package android.support.v4.app;

public class s extends androidx.appcompat.app.AppCompatActivity {
    /** getSupportFragmentManager() (the running build's name). */
    public z b_() {
        // Returns a new wrapper on every call, while the library returns the activity's one
        // manager.
        return new z(getSupportFragmentManager());
    }

    /** getSupportFragmentManager() (the older build's name). */
    public n e() {
        return new n(getSupportFragmentManager());
    }
}
