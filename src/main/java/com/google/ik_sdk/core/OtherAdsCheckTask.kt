/*
 * Returns true when any of four flags reports a full-screen ad on screen: the shared flag, app
 * open, interstitial or rewarded. The checks short-circuit, so later ones are skipped once one is
 * true.
 */
package com.google.ik_sdk.core

import com.google.ik_sdk.ads.AdConfigStore
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.google.ik_sdk.reward.SdkStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Whether a full-screen ad (app open, interstitial or rewarded) is on screen now.
 */
internal class OtherAdsCheckTask : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        AdConfigStore.adsShowing || AppOpenManager.getIsShowingAd(false) ||
            AdLoadChecker.getIsShowingAd(false) || SdkStateHolder.rewardController.isShowing
}
