/*
 * Stores each loaded ad object handed to this callback in the widget's ccAdView, overwriting the
 * previous value.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

class NativeAdsCustomWithAdViewCallback(
    private val widget: IkmWidgetAdView,
) : ((BaseLoadedAdsDto<*>) -> Unit) {
    override fun invoke(adsDto: BaseLoadedAdsDto<*>) {
        widget.ccAdView = adsDto
    }
}
