/*
 * Lists the ad networks, each paired with the lowercase string that identifies it.
 */
package com.dortalor.android.sdk.data.dto

enum class AdNetwork(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("admanager"),
    AD_MAX("max"),
    AD_FAIR_BID("fairbid"),
    AD_IK("ik")
}
