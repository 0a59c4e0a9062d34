/*
 * Suspend block that passes AppOpenManager.getIsShowingAd(false) straight to the given callback
 * instead of storing it in a holder.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.appopen.AppOpenManager
import kotlinx.coroutines.CoroutineScope

internal class ResultDispatcher(private val callback: Function1<Boolean, Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.callback.invoke(AppOpenManager.getIsShowingAd(false))
    }
}
