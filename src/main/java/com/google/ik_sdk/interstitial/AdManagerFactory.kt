/*
 * Function object that builds a new AdManagerAdapter on every invocation.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.admanager.AdManagerAdapter

internal object AdManagerFactory : () -> AdManagerAdapter {
    override fun invoke(): AdManagerAdapter {
        return AdManagerAdapter()
    }
}
