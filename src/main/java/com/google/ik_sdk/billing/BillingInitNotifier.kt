/*
 * Wraps the handler's onBillingInitialized call as a () -> Unit so it can be handed on and run
 * later.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

internal class BillingInitNotifier(
    private val handlerListener: IKBillingHandlerListener
) : () -> Unit {
    override fun invoke() {
        handlerListener.onBillingInitialized()
    }
}
