/*
 * Stores the app open config, which getOpenData then returns; the scope is unused.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.CoroutineScope

class OpenAdTask(private val dto: IKSdkOpenDto, private val manager: AdsManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.openConfig = dto
    }
}
