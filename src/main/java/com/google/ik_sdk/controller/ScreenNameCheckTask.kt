/*
 * Answers, for one screen and ad format, whether the stored ad config marks that screen's
 * placement as enabled.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.google.ik_sdk.manager.AdsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the ad config has an enabled placement for the screen in the format asked.
 */
internal class ScreenNameCheckTask(
    private val adsType: IKAdFormat?,
    private val screenName: String?
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A null screen, a missing manager or a null format each give false. INTER reads the
        // interstitial details, and every other format reads the widget details.
        val screen = screenName ?: return false
        val manager = AdsManager.getInstance() ?: return false
        val detail = when (adsType) {
            null -> null
            IKAdFormat.INTER -> manager.getInterDetail(screen)
            else -> manager.fetchWidgetDetail(screen)
        }
        // If there is no detail for the screen, or its enable is null or false, the result is
        // false.
        return detail?.enable == true
    }
}
