/*
 * Lazily supplies the fixed log text for the showFullAds shown event.
 */
package com.google.ik_sdk.ads

object ShowFullAdsAdShownLog : () -> String {
  override fun invoke(): String = "showFullAds_ onAdShowed"
}
