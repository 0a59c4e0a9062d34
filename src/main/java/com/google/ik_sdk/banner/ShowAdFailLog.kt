/*
 * Builds a show-failure debug message that includes the error it was constructed with.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowAdFailLog(private val error: IKAdError) : () -> Any {
    override fun invoke() = "showAdNetwork_ onAdShowFail_ $error"
}
