/*
 * Holds a loaded ad of any type with its priority; the class is open, so other classes may extend
 * it.
 */
package com.dortalor.android.sdk.data.dto.sdk

open class IKSdkBaseLoadedAd(
    var adPriority: Int = 0,
    var loadedAd: Any? = null
)
