/*
 * Holds one ad's format and network, switches that turn off the ad or its local data, a backup
 * format, and timing values whose units the class does not fix. Every field defaults to off, null
 * or 0.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkFirstAdDto(
    var adsFormat: String? = null,
    var adsNetwork: String? = null,
    var disableAd: Boolean = false,
    var disableDataLocal: Boolean = false,
    var backupAdFormat: String? = null,
    var backupAdEnable: Boolean = false,
    var enableTimeOutWaitLoading: Boolean = false,
    var timeOutWaitLoading: Long = 0,
    var timeOut: Long = 0,
    var enableBid: Boolean = false,
    var timeExtend: Long = 0,
    var timeReload: Long = 0
)
