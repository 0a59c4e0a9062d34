/*
 * An empty interface, so an implementer has no methods to write.
 */
package com.dortalor.android.sdk.listener.keep

interface OnUserAttributionChangedListener
