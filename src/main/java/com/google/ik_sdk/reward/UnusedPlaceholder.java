/*
 * An empty final class with no fields or methods, only the implicit constructor.
 */
package com.google.ik_sdk.reward;

public final class UnusedPlaceholder {
}
