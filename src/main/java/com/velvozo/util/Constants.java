/*
 * An empty final class with no fields or methods.
 */
package com.velvozo.util;

public final class Constants {
}
