/*
 * A coroutine-scope task that stores the audio icon config on the manager; the scope argument is
 * not used.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.CoroutineScope

class AudioIconSaveTask(private val dto: IKSdkAudioIconDto, private val manager: AdsManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.audioIconConfig = dto
    }
}
