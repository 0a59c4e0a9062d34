/*
 * Runs the checks that come before showing a rewarded ad for one screen, then starts an
 * asynchronous reward load in the reward controller's scope. The checks run in this order:
 * PremiumChecker, whether another ad is already showing, and whether the screen's reward config is
 * present and enabled. Each failing check reports an IKAdError and returns early. The first check
 * reports straight to rewardListener, and the later checks report through the ShowRewardCallback
 * wrapper. Results go through a dispatcher built on the main-looper handler, and the kind of
 * dispatcher depends on how long the loading listener asks to wait.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.reward.RewardAdLoader
import com.google.ik_sdk.reward.RewardLoadCallback
import com.google.ik_sdk.reward.RewardStartLog
import com.google.ik_sdk.reward.SdkStateHolder
import com.google.ik_sdk.tracking.AdEventTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

internal class RewardShowFlow(
    private val rewardListener: IKShowRewardAdListener?,
    private val screen: String,
    private val controller: AdCache,
    private val loadListener: IKLoadingsAdListener?,
    private val activity: Activity
) {

    suspend fun show() {
        AdLog.d("CoreController_") { "showRewardAds_ screen=$screen" }
        if (!PremiumChecker.isPremium()) {
            rewardListener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLog.d("CoreController_") { "showRewardAds_ user premium not allow show" }
            return
        }

        AdEventTracker.trackAdAction("reward", "pre_show", screen)
        // Wraps the caller's listener together with the screen, so that later failures and load
        // results go through one object.
        val listener = ShowRewardCallback(rewardListener, screen)
        if (controller.isAnOtherAdsShowing()) {
            listener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            AdLog.d("CoreController_") { "showRewardAds_ other ads showing - dont allow show reward ads" }
            return
        }

        val manager = controller.getAdsManager()
        val currentModel = manager?.getRewardDetail(screen)
        // A missing config reports NO_SCREEN_ID_AD, and a present config whose enable is false or
        // null reports DISABLE_SHOW.
        if (currentModel == null || currentModel.enable != true) {
            val code = if (currentModel == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            listener.onAdsShowFail(IKAdError(code))
            AdLog.d("CoreController_") { "showRewardAds_ screen=$screen fail code=$code" }
            return
        }

        // This main-looper handler is passed to whichever dispatcher delivers the results.
        val mainHandler = Handler(Looper.getMainLooper())
        val loadingListener = loadListener
        // A loading listener with at least one second of loading time gets the loading-aware callback
        if (loadingListener == null || loadingListener.timeLoading < 1000L) {
            val dispatcher = HandlerShowCallback(mainHandler, listener)
            val rewardController = SdkStateHolder.rewardController
            AdLog.d("RewardController_", RewardStartLog)
            // loadedRef is shared between RewardLoadCallback and RewardAdLoader, and each show
            // starts with a fresh, empty loaders list.
            val loadedRef = Ref.ObjectRef<Any?>()
            val loadCallback = RewardLoadCallback(dispatcher, loadedRef)
            val loaders = ArrayList<Any>()
            // The loader runs on Dispatchers.Default inside the shared reward controller's scope,
            // not in the caller's coroutine.
            CoroutineLauncher.launch(
                rewardController.scope,
                Dispatchers.Default,
                RewardAdLoader(loaders, loadedRef, dispatcher, activity, screen, loadCallback)
            )
        } else {
            AdLog.d("CoreController_") { "showRewardAds_ have loadListener with long time" }
            // The launch is the same as on the short path, except that the dispatcher also
            // receives the loading listener.
            val dispatcher = LoadingShowCallback(mainHandler, listener, loadingListener)
            val rewardController = SdkStateHolder.rewardController
            AdLog.d("RewardController_", RewardStartLog)
            val loadedRef = Ref.ObjectRef<Any?>()
            val loadCallback = RewardLoadCallback(dispatcher, loadedRef)
            val loaders = ArrayList<Any>()
            CoroutineLauncher.launch(
                rewardController.scope,
                Dispatchers.Default,
                RewardAdLoader(loaders, loadedRef, dispatcher, activity, screen, loadCallback)
            )

        }
    }
}
