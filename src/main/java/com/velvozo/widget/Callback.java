/*
 * Single-method callback interface whose onEvent takes no arguments and returns nothing.
 */
package com.velvozo.widget;

public abstract interface Callback
{
  public abstract void onEvent();
}
