/*
 * Stores an IKSdkProdWidgetDto's data as the AdsManager's prodWidgetDetails when run, overwriting
 * whatever was there before.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

class ProdWidgetSaveTask(private val dto: IKSdkProdWidgetDto, private val manager: AdsManager) {
    suspend fun run() {
        manager.prodWidgetDetails = dto.data
    }
}
