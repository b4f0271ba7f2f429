// Stands in for the support library's DefaultItemAnimator under its shortened name bu.
package android.support.v7.widget;

public class bu extends androidx.recyclerview.widget.DefaultItemAnimator {
}
