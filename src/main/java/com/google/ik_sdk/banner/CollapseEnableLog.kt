/*
 * Builds a debug line reporting the widget detail's enable flag, only when invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class CollapseEnableLog(val detail: IKSdkProdWidgetDetailDto) : () -> String {
    override fun invoke(): String = "showAdsCollapse_ enable=${detail.enable} "
}
