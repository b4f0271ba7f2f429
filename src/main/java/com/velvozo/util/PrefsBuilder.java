/*
 * A plain holder of settings in public fields; mode starts at -1 rather than 0.
 */
package com.velvozo.util;

import android.content.Context;

/**
 * Settings for the Prefs store; VelvozoApp fills them and opens the store itself.
 */
public final class PrefsBuilder {
    public Context context;
    public int mode = -1;
    public String name;
    public boolean useDefaultName;
}
