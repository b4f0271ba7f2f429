/*
 * Holds one crop app's explicit launch intent, icon and label for the chooser list.
 */
package com.velvozo.crop;

import android.content.Intent;
import android.graphics.drawable.Drawable;

final class CropAppEntry {
    public Intent intent;
    public Drawable icon;
    public CharSequence label;
}
