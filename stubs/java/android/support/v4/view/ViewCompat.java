// Stands in for the support library's ViewCompat under its real name (the AndroidX statics are inherited).
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
