/*
 * The one home-button mode, which apply turns into an up button.
 */
package com.velvozo.widget.actionbar;

/**
 * How the bar's home button shows.
 */
public enum ActionBarOption {
    UP_HOME
}
