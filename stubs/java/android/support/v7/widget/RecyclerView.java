// Stands in for the support library's RecyclerView: AndroidX RecyclerView plus the shortened members and fields the app uses, with ViewHolder and Adapter on the shortened et and dv.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /** The layout manager. */
    public ee e;
    /** Item decorations, item touch listeners, the active one, child attach listeners. */
    public List<ItemDecoration> f_3 = new ArrayList<>();
    public List<OnItemTouchListener> g_3 = new ArrayList<>();
    public OnItemTouchListener h;
    public List<OnChildAttachStateChangeListener> k;
    /** Scroll listeners: adding one registers it. */
    public List<OnScrollListener> t = new ArrayList<OnScrollListener>() {
        @Override public boolean add(OnScrollListener listener) {
            // Only adding is wired, so removing from t leaves the listener registered, unlike the
            // library's removeOnScrollListener.
            addOnScrollListener(listener);
            return super.add(listener);
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        e = layout instanceof ee ? (ee) layout : null;
    }

    /** setLayoutManager for a value typed as the shortened LayoutManager. */
    public void setLayoutManager(Object layout) {
        setLayoutManager((LayoutManager) layout);
    }

    /** addItemDecoration(decor, index); an ItemTouchHelper is attached to this list. */
    public void a(ItemDecoration decor, int index) {
        // An ItemTouchHelper is attached rather than added at index, so index is ignored for it,
        // while the library's addItemDecoration only adds the decoration.
        if (decor instanceof androidx.recyclerview.widget.ItemTouchHelper) {
            ((androidx.recyclerview.widget.ItemTouchHelper) decor).attachToRecyclerView(this);
        } else {
            addItemDecoration(decor, index);
        }
        f_3.add(decor);
    }

    /** scrollToPosition. */
    public void a(int position) {
        scrollToPosition(position);
    }

    /** getChildAdapterPosition. */
    public int c(View child) {
        return getChildAdapterPosition(child);
    }

    /** getChildAdapterPosition, static form. */
    public static int d(View child) {
        return ((LayoutParams) child.getLayoutParams()).getViewAdapterPosition();
    }

    /** markItemDecorInsetsDirty. */
    public void h() {
        invalidateItemDecorations();
    }

    /** RecyclerView.ViewHolder of the support library (an et). */
    public abstract static class ViewHolder extends et {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** RecyclerView.Adapter of the support library (a dv). */
    public abstract static class Adapter<VH extends ViewHolder> extends dv<VH> {
    }
}
