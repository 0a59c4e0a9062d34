/*
 * Forwards each rewarded-ad event to a fresh RewardAdPlacement and to the optional app callback,
 * while steering the shared SdkStateHolder.adController. The close and error events turn
 * preloading off, the reward-index event turns it on, and all three cancel whatever job jobRef
 * holds at that moment. After the reward-index and error events, a new loadAd for the same screen
 * starts with its own load callback.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.RewardCallback
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.controller.BaseAdController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * jobRef is read when each event arrives, so a job stored into it after construction is still the
 * one that gets cancelled.
 */
class RewardAdEventListener(
    private val callback: RewardCallback?,
    private val jobRef: Ref.ObjectRef<Job>
) : AdEventReporter() {

    override fun reportAdLoad(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardAdPlacement().reportAdLoad(adNetworkName, screen, scriptName, adUUID)
    }

    /**
     * Preloading is switched off and the job cancelled before the dismiss is reported and passed
     * on to the callback.
     */
    override fun reportAdClose(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        val adController = SdkStateHolder.adController
        adController.setPreloadEnabled(false);
        BaseAdController.cancelJob(jobRef.element);

        RewardAdPlacement().reportAdClose(adNetworkName, screen, scriptName, adUUID)
        callback?.onAdsDismiss()
    }

    override fun reportAdClick(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardAdPlacement().reportAdClick(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportAdRewardIndex(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String
    ) {
        val adController = SdkStateHolder.adController
        adController.setPreloadEnabled(true);
        AdLog.logDebugWithCaller(TAG, ShowedLog);
        BaseAdController.cancelJob(jobRef.element);

        callback?.onAdsShowed();
        RewardAdPlacement().reportAdRewardIndex(adNetworkName, screen, scriptName, index, adUUID)
        // enablePreloadReward only decides whether this log line is written, and the loadAd call
        // below runs either way.
        if (IKSdkOptions.enablePreloadReward) {
            AdLog.logDebugWithCaller(TAG, LoadAdStartLog)
        }
        adController.loadAd(screen, ShowedLoadCallback());
    }

    /**
     * This event triggers onAdsRewarded on the callback before it is reported.
     */
    override fun reportAdShow(adNetworkName: String, screen: String, adUUID: String) {
        callback?.onAdsRewarded()
        RewardAdPlacement().reportAdShow(adNetworkName, screen, adUUID)
    }

    override fun reportAdError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        val adController = SdkStateHolder.adController
        adController.setPreloadEnabled(false);
        AdLog.logDebugWithCaller(TAG, ShowFailedLog(error))
        BaseAdController.cancelJob(jobRef.element);

        callback?.onAdsShowFail(error);
        RewardAdPlacement().reportAdError(adNetworkName, screen, scriptName, error);
        if (IKSdkOptions.enablePreloadReward) {
            AdLog.logDebugWithCaller(TAG, LoadAdLog)
        }
        adController.loadAd(screen, ShowFailLoadCallback());
    }

    private companion object {
        const val TAG = "RewardController_"
    }
}
