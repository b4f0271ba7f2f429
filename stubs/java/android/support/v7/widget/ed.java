// Stands in for the support library's RecyclerView.ItemDecoration under its shortened (flattened) name ed.
package android.support.v7.widget;

public abstract class ed extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
