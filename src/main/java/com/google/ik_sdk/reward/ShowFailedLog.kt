/*
 * Builds the log text for a failed show, embedding the error's string form.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Lambda

class ShowFailedLog(val error: IKAdError) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "showAds_ onAdShowFailed_ $error"
}
