package com.velvozo.widget.actionbar;

public interface OnActionClickListener {
    /**
     * Called for menu button and navigation icon clicks in VelvozoToolbar.
     */
    public void onActionClick();
}
