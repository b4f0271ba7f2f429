// Stands in for the support library's FragmentManager under the older build's shortened name n.
package android.support.v4.app;

public class n extends FragmentManager {
    public n(androidx.fragment.app.FragmentManager real) {
        super(real);
    }
}
