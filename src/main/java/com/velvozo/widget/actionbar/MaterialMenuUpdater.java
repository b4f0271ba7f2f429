/*
 * A Runnable that VelvozoToolbar.setNavigationMode posts with a 100 ms delay to bring the
 * navigation icon into line with the current mode.
 */
package com.velvozo.widget.actionbar;

final class MaterialMenuUpdater implements Runnable {

    final VelvozoToolbar toolbar;

    MaterialMenuUpdater(VelvozoToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void run() {
        // mode 2 shows the check icon
        if (toolbar.navigationMode == 2)
            toolbar.materialMenu.setRTLEnabled(false);
        else
            toolbar.materialMenu.setRTLEnabled(true);
        // navigationMode is read when this runs, not when it is posted, so several quick mode
        // changes all end on the latest mode's icon state.
        toolbar.materialMenu.a(toolbar.getNavigationDrawable());
    }
}
