/*
 * Cancelling the dialog interrupts the thread it was built with; onCancel reads only the thread,
 * not the adapter.
 */
package com.velvozo.controller;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

        final ProfileListAdapter adapter;
        final Thread thread;

        DialogCancelListener(final ProfileListAdapter adapter, final Thread thread) {
            this.adapter = adapter;
            this.thread = thread;
        }

        @Override
        public final void onCancel(final DialogInterface dialog) {
            thread.interrupt();
        }
}
