/*
 * Per-screen ad settings: a label, an on/off switch, a show time and an ad type; every field may
 * be null.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkProdWidgetDetailDto(
    var screenName: String? = null,
    var adLabel: String? = null,
    var enable: Boolean? = null,
    var timeShow: Long? = null,
    var adSize: AdSize? = null
) {
    data class AdSize(var adType: String? = null)
}
