// Stands in for the support library's LoaderManager.LoaderCallbacks (shortened name aw, loader parameters dropped).
package android.support.v4.app;

public interface aw {
    /** onCreateLoader. */
    android.support.v4.b.n<android.database.Cursor> a();

    /** onLoadFinished. */
    void a(Object data);

    /** onLoaderReset. */
    void l_();
}
