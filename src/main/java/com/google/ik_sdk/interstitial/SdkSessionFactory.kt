/*
 * Function object producing a new SdkSessionTracker on every invocation.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.session.SdkSessionTracker

internal object SdkSessionFactory : () -> SdkSessionTracker {
    override fun invoke(): SdkSessionTracker {
        return SdkSessionTracker()
    }
}
