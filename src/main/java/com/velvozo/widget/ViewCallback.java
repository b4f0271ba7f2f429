/*
 * Declares one callback that receives the clicked View.
 */
package com.velvozo.widget;

import android.view.View;

public interface ViewCallback {

    public void onClick(View v);

}
