/*
 * Builds the log line from the screen name and the error code's toString, for example
 * "showFullAds_ home Error: " followed by that code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Logs why a screen's app open config refused the show.
 */
internal class ScreenLogMessage(private val screen: String, private val error: IKSdkErrorCode) : () -> String {
    override fun invoke(): String = "showFullAds_ $screen Error: $error"
}
