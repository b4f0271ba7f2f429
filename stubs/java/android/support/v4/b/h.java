// Stands in for the support library's CursorLoader (shortened name h; the projection argument dropped).
package android.support.v4.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

public class h extends CursorLoader implements n<Cursor> {
    public h(Context context, Uri uri, String selection, String[] selectionArgs, String sortOrder) {
        // Always passes a null projection, so every column is queried, while the library's
        // constructor takes the projection from its caller.
        super(context, uri, null, selection, selectionArgs, sortOrder);
    }
}
