/*
 * Suspend block that stores FormReadyChecker.getIsShowingAd(false) into a caller-owned boolean
 * holder, so the caller can read it afterwards.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.loader.FormReadyChecker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FlagFetcher(private val resultRef: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.resultRef.element = FormReadyChecker.getIsShowingAd(false)
    }
}
