// Stands in for the support library's RecyclerView.ViewHolder under its shortened (flattened) name et.
package android.support.v7.widget;

import android.view.View;

public abstract class et extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public et(View itemView) {
        super(itemView);
    }
}
