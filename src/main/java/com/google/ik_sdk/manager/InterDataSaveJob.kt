/*
 * Stores the interstitial network config; InterAdPresenter reads it at its next loadSdkData.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.CoroutineScope

class InterDataSaveJob(private val dto: IKSdkInterDto, private val manager: AdsManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.interConfig = dto
    }
}
