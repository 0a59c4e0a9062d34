/*
 * Checks FeatureFlags on every call and returns a new FeatureProvider when it is enabled,
 * otherwise null.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.widget.FeatureFlags

internal object FeatureProviderFactory : () -> Any? {
    override fun invoke(): Any? {
        return if (FeatureFlags.isEnabled()) com.google.ik_sdk.widget.FeatureProvider() else null
    }
}
