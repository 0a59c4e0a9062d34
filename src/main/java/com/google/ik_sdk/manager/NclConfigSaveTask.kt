/*
 * Stores the custom NCL config on the manager, replacing any earlier value.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

class NclConfigSaveTask(private val dto: IKSdkCustomNCLDto, private val manager: AdsManager) {
    suspend fun run() {
        manager.customNclConfig = dto
    }
}
