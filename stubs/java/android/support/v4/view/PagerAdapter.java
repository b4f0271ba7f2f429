// Stands in for the support library's PagerAdapter: the common base of the stand-in fragment pager adapters (ak, am), handing the pager's calls on to an AndroidX fragment pager adapter.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /** The data set observable: notifyChanged() = notifyDataSetChanged(). */
    public final DataSetObservable a = new DataSetObservable() {
        @Override public void notifyChanged() {
            notifyDataSetChanged();
        }
    };
    public final DataSetObservable observable = a;

    /** The AndroidX adapter that does the work. */
    protected androidx.viewpager.widget.PagerAdapter inner;

    /** getCount(). */
    public abstract int c();

    @Override public int getCount() {
        return c();
    }

    @Override public void startUpdate(ViewGroup container) {
        inner.startUpdate(container);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        return inner.instantiateItem(container, position);
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        inner.destroyItem(container, position, object);
    }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        inner.setPrimaryItem(container, position, object);
    }

    @Override public void finishUpdate(ViewGroup container) {
        inner.finishUpdate(container);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return inner.isViewFromObject(view, object);
    }

    @Override public Parcelable saveState() {
        return inner.saveState();
    }

    @Override public void restoreState(Parcelable state, ClassLoader loader) {
        inner.restoreState(state, loader);
    }
}
