/*
 * Function object creating a MaxAdLoader when the Max feature flag is enabled, and otherwise
 * returning null.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.widget.FeatureFlags
import com.google.ik_sdk.widget.MaxAdLoader

internal object MaxFactory : () -> MaxAdLoader? {
    override fun invoke(): MaxAdLoader? {
        return if (FeatureFlags.isMaxEnabled()) MaxAdLoader() else null
    }
}
