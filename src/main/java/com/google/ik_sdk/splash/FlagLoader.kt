/*
 * Suspend block that stores AppOpenManager.getIsShowingAd(false) into a caller-owned boolean
 * holder, so the caller can read it afterwards.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.appopen.AppOpenManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FlagLoader(private val flagRef: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.flagRef.element = AppOpenManager.getIsShowingAd(false)
    }
}
