/*
 * Supplies the constant text checkIAPSuspend as a () -> String message.
 */
package com.google.ik_sdk.billing

object CheckIapLogTag : () -> String {
    override fun invoke(): String {
        return "checkIAPSuspend"
    }
}
