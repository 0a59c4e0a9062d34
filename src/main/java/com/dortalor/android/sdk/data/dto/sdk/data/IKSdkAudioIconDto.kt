/*
 * An on/off switch with a list of strings, off and null by default.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkAudioIconDto(
    var enable: Boolean = false,
    var data: List<String>? = null
)
