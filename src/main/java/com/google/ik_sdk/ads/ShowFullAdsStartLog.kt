/*
 * Lazily builds the showFullAds start log text, naming the screen.
 */
package com.google.ik_sdk.ads

class ShowFullAdsStartLog(private val screen: String) : () -> String {
  override fun invoke(): String = "showFullAds start show, screen = " + screen + " "
}
