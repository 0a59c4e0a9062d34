/*
 * Callbacks for one shown ad: loading, dismissal, completion, failure and show timeout.
 */
package com.dortalor.android.sdk.listener.pub

interface IKAppOpenAdCallback {
    fun onAdLoading()
    fun onAdDismiss()
    fun onShowAdComplete()
    fun onShowAdFail()
    fun onAdsShowTimeout()
}
