package com.google.ik_sdk.billing

/**
 * Returns a fixed log text for billing success each time it is invoked.
 */
object LogBillingSuccessLambda : () -> String {
    override fun invoke(): String = "checkIAP_ onBillingSuccess"
}
