/*
 * Reports only whether a billing step succeeded or failed, with no details.
 */
package com.dortalor.android.sdk.listener.pub

interface IKBillingListener {
    fun onBillingSuccess()
    fun onBillingFail()
}
