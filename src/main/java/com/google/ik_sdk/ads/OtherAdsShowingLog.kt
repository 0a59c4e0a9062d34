/*
 * Log message supplier naming the activity; the string is built only when invoked.
 */
package com.google.ik_sdk.ads

import android.app.Activity

internal class OtherAdsShowingLog(private val activity: Activity?): () -> String {
    override fun invoke(): String = "OtherAdsShowing,containAdsActivity name=${activity}"
}
