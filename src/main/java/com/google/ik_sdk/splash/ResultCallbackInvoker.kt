/*
 * Suspend block that passes AdLoadChecker.getIsShowingAd(false) straight to the given callback
 * instead of storing it in a holder.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.interstitial.AdLoadChecker
import kotlinx.coroutines.CoroutineScope

internal class ResultCallbackInvoker(private val callback: Function1<Boolean, Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.callback.invoke(AdLoadChecker.getIsShowingAd(false))
    }
}
