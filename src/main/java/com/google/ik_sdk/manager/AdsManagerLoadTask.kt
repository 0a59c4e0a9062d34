/*
 * Stores the given MREC config on the manager, replacing any earlier value.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

class AdsManagerLoadTask(private val dto: IKSdkMRECDto, private val manager: AdsManager) {
    suspend operator fun invoke() {
        manager.mrecConfig = dto
    }
}
