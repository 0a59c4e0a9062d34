/*
 * Supplies, on invocation, the showAdsCollapse_ failure message with the given error's string
 * form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdsCollapseFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "showAdsCollapse_ onAdShowFail_ $error"
    }
}
