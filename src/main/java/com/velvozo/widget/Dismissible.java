/*
 * Interface whose isActive reports whether the implementer is currently active.
 */
package com.velvozo.widget;

public abstract interface Dismissible
{
  public abstract boolean isActive();
}
