/*
 * Suspend block that stores BannerController.getIsShowingAd(false) into a caller-owned boolean
 * holder, so the caller can read it afterwards.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.banner.BannerController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class BooleanFetcher(private val flagRef: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.flagRef.element = BannerController.getIsShowingAd(false)
    }
}
