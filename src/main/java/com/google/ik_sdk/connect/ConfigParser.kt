/*
 * Reads the ad manager singleton's open and interstitial configs to decide which format the first
 * ad uses.
 */
package com.google.ik_sdk.connect

import android.content.Context
import com.google.ik_sdk.manager.AdsManager

/**
 * Whether the first ad has to be an interstitial: the ad config holds interstitial networks but
 * none for app open ads.
 */
class ConfigParser(private val context: Context?) {
    fun run(): Boolean {
        // With no manager yet the answer is false. Example: open adapters null and two
        // interstitial adapters give true; any open adapter gives false.
        val manager = AdsManager.getInstance() ?: return false
        return manager.getOpenData()?.adapters.isNullOrEmpty() && !manager.interConfig?.adapters.isNullOrEmpty()
    }
}
