/*
 * Holds named integer replacement-mode codes in a nested object under IkSdkBillingConst.
 */
package com.dortalor.android.sdk.billing.dto

object IkSdkBillingConst {
    object ReplacementMode {

        var UNKNOWN_REPLACEMENT_MODE = 0
        var WITH_TIME_PRORATION = 1
        var CHARGE_PRORATED_PRICE = 2
        var WITHOUT_PRORATION = 3
        var CHARGE_FULL_PRICE = 5
        var DEFERRED = 6
    }

}
