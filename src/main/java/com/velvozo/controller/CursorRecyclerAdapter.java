/*
 * Base RecyclerView adapter backed by a database cursor. Subclasses implement bindViewHolder, and
 * this class moves the cursor to each position before calling it. Data arrives through swapCursor:
 * it moves the shared CursorDataObserver from the old cursor to the new one, reads the "_id"
 * column index and sets dataValid. The observer then flips dataValid as the cursor changes or is
 * invalidated, and the count, id and bind methods all check that flag.
 */
package com.velvozo.controller;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.support.v7.widget.dv;
import android.support.v7.widget.et;

public abstract class CursorRecyclerAdapter<VH extends et> extends dv<VH> {
    public Cursor cursor;
    private Context context;
    private int idColumn;
    private DataSetObserver observer;
    /**
     * True only while a cursor is set and not invalidated. It is package-visible so
     * CursorDataObserver can change it.
     */
    boolean dataValid;

    public CursorRecyclerAdapter(Context context) {
        this.context = context;
        cursor = null;
        dataValid = false;
        idColumn = dataValid ? cursor.getColumnIndex("_id") : -1;
        observer = new CursorDataObserver(this);
        if (cursor != null) {
            cursor.registerDataSetObserver(observer);
        }
    }

    @Override
    public final int d() {
        // Reports zero rows while there is no valid cursor.
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public final long a(int position) {
        // Returns the row's "_id" value. It returns 0 when the cursor is invalid or missing, or
        // when the position can't be reached.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumn);
        } else {
            return 0;
        }
    }

    @Override
    public final void a(boolean hasStableIds) {
        // Passes true to the superclass whatever argument is given.
        super.a(true);
    }

    @Override
    public final void a(VH holder, int position) {
        // Binding requires a valid cursor and a reachable row. Either failure throws
        // IllegalStateException instead of binding a wrong row.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        bindViewHolder(holder, cursor);
    }

    public abstract void bindViewHolder(VH holder, Cursor cursor);

    public final Cursor swapCursor(Cursor newCursor) {
        Cursor oldCursor;

        // Swapping in the cursor already held does nothing and returns null, not that cursor.
        if (newCursor == cursor) {
            return null;
        } else {
            oldCursor = cursor;
            if (oldCursor != null && observer != null) {
                oldCursor.unregisterDataSetObserver(observer);
            }

            cursor = newCursor;
            if (cursor != null) {
                if (observer != null) {
                    cursor.registerDataSetObserver(observer);
                }

                // The new cursor must have an "_id" column, or getColumnIndexOrThrow throws
                // IllegalArgumentException.
                idColumn = newCursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                a.b();
            } else {
                // A null cursor clears the id column and marks the data invalid, so the count
                // drops to 0.
                idColumn = -1;
                dataValid = false;
                a.b();
            }

            // The previous cursor is returned without being closed here, so the caller decides
            // whether to close it.
            return oldCursor;
        }
    }
}
