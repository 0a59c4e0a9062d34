/*
 * Formats a logged event as its name, a colon and the bundle's text.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle

class BundleLogMessage(private val tag: String, private val bundle: Bundle) : () -> String {
    override fun invoke(): String = "$tag: $bundle"
}
