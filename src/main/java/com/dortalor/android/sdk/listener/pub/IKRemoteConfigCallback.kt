/*
 * Receives fetched remote config values by key, or a failure with no detail.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

interface IKRemoteConfigCallback {
    fun onSuccess(data: HashMap<String, IKRemoteConfigValue>)
    fun onFail()
}
