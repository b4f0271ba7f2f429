/*
 * Declares an empty final class with no members, state or behaviour.
 */
package com.velvozo;

public final class Placeholder {
}
