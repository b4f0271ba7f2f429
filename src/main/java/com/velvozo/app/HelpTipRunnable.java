/*
 * When run, asks the shared TooltipManager to show the help tooltip drawable at the toolbar's menu
 * action.
 */
package com.velvozo.app;

import com.velvozo.R;
import com.velvozo.widget.TooltipManager;
import com.velvozo.widget.TooltipMode;

/**
 * Shows the home screen's help tooltip at the toolbar's menu button, the drawer's handle.
 */
final class HelpTipRunnable implements Runnable {

    final MainActivity activity;

    HelpTipRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TooltipManager.getInstance().apply(R.id.action_bar_menu, R.drawable.ic_menu_help, TooltipMode.SHOW);
    }
}
