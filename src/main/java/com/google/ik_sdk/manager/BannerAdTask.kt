/*
 * Stores the banner network config on the given manager, overwriting the earlier one; the scope is
 * unused.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.CoroutineScope

class BannerAdTask(private val dto: IKSdkBannerDto, private val manager: AdsManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.bannerConfig = dto
    }
}
