/*
 * Declares a listener interface that has no methods.
 */
package com.velvozo.widget;

public abstract interface GridStateListener
{
}
