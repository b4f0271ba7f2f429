// Stands in for the support library's RecyclerView.OnItemTouchListener under its shortened (flattened) name eh.
package android.support.v7.widget;

public interface eh extends androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
}
