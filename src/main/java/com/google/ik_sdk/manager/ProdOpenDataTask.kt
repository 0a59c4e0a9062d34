/*
 * Copies an IKSdkProdOpenDto's data into the AdsManager's prodOpenDetails when invoked, replacing
 * any earlier value.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto

class ProdOpenDataTask(private val dto: IKSdkProdOpenDto, private val manager: AdsManager) {
    suspend operator fun invoke() {
        manager.prodOpenDetails = dto.data
    }
}
