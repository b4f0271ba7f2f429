/*
 * Mutable holder for a dialog's context, message, gravity and cancelable flag.
 */
package com.velvozo.util;

import android.content.Context;

public final class DialogConfig {
    public Context context;
    public String message;
    public int gravity = -1;
    public boolean cancelable = false;
}
