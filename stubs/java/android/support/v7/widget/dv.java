// Stands in for the support library's RecyclerView.Adapter under its shortened (flattened) name dv: the real callbacks hand on to the shortened ones and back.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class dv<VH extends et> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
    /** The data set observable: b() = notifyDataSetChanged(). */
    public final Observable a = new Observable(this);

    // A subclass overrides either the real callback or the shortened one; each defaults to the other.
    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    /** onCreateViewHolder. */
    public VH a(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        a(holder, position);
    }

    /** onBindViewHolder. */
    public void a(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override public int getItemCount() {
        return d();
    }

    /** getItemCount(). */
    public int d() {
        return getItemCount();
    }

    @Override public int getItemViewType(int position) {
        return b(position);
    }

    /** getItemViewType: hands on to a subclass's getItemViewType, else the default. */
    public int b(int position) {
        try {
            // getMethod returns the most derived public getItemViewType, so this check tells
            // whether a subclass replaced it. Without the check, a subclass that overrides only b
            // would send dv's getItemViewType back into b without end. The library does no such
            // lookup.
            if (getClass().getMethod("getItemViewType", int.class).getDeclaringClass() != dv.class)
                return getItemViewType(position);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        return super.getItemViewType(position);
    }

    @Override public long getItemId(int position) {
        return a(position);
    }

    /** getItemId. */
    public long a(int position) {
        return super.getItemId(position);
    }

    @Override public boolean onFailedToRecycleView(VH holder) {
        return a(holder);
    }

    /** onFailedToRecycleView. */
    public boolean a(VH holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The library accepts any RecyclerView here, but this cast throws ClassCastException for a
        // list that is not the android.support.v7.widget.RecyclerView subtype.
        a((RecyclerView) recyclerView);
    }

    /** onAttachedToRecyclerView. */
    public void a(RecyclerView recyclerView) {
    }

    /** setHasStableIds. */
    public void a(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    /** registerAdapterDataObserver. */
    public void a(dx observer) {
        registerAdapterDataObserver(observer);
    }

    /** unregisterAdapterDataObserver. */
    public void b(dx observer) {
        unregisterAdapterDataObserver(observer);
    }

    /** notifyItemRangeChanged. */
    public final void a(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    /** notifyItemMoved. */
    public final void b(int from, int to) {
        notifyItemMoved(from, to);
    }

    /** notifyItemRangeInserted. */
    public final void c(int start, int count) {
        notifyItemRangeInserted(start, count);
    }

    /** notifyItemRangeRemoved. */
    public final void d(int start, int count) {
        notifyItemRangeRemoved(start, count);
    }

    /** notifyItemChanged. */
    public final void b_(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemInserted. */
    public final void d(int position) {
        notifyItemInserted(position);
    }

    /** notifyItemRemoved. */
    public final void e(int position) {
        notifyItemRemoved(position);
    }

    /** RecyclerView.AdapterDataObservable: b() = notifyChanged(). */
    public static final class Observable {
        private final dv<?> adapter;

        Observable(dv<?> adapter) {
            this.adapter = adapter;
        }

        public void b() {
            adapter.notifyDataSetChanged();
        }
    }
}
