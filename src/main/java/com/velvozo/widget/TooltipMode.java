/*
 * Picks between showing a tooltip and taking it away in TooltipManager.apply.
 */
package com.velvozo.widget;

/**
 * Whether TooltipManager.apply shows a tooltip or takes it away.
 */
public enum TooltipMode {
    SHOW, HIDE
}
