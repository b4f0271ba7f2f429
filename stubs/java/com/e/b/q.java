package com.e.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.Picasso;

/** Stands in for Picasso's Dispatcher: its handler i takes 11 = pause tag, 12 = resume tag. */
public class q {
    public final Handler i;

    q(final Picasso picasso) {
        i = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                if (msg.what == 11) picasso.pauseTag(msg.obj);
                else if (msg.what == 12) picasso.resumeTag(msg.obj);
            }
        };
    }
}
