/*
 * Tells the optional listener the ad was dismissed; a null listener is ignored.
 */
package com.google.ik_sdk.splash

import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal class AdDismissCoroutine(
    private val listener: IKShowAdListener?
) {
    public fun run() {
        listener?.onAdsDismiss()
    }
}
