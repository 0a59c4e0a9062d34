/*
 * Function object returning a fresh AdMobAdapter every time it is invoked.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.admob.AdMobAdapter

internal object AdMobFactory : () -> AdMobAdapter {
    override fun invoke(): AdMobAdapter {
        return AdMobAdapter()
    }
}
