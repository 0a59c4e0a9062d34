/*
 * Stores the given native full-screen config on the manager when invoked; nothing is loaded.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto

class AdPreloadTask(private val dto: IKSdkNativeFullScreenDto, private val manager: AdsManager) {
    suspend operator fun invoke() {
        manager.nativeFullScreenConfig = dto
    }
}
