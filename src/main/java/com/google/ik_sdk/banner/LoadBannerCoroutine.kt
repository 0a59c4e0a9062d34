/*
 * Loads banners for a placement through every adapter that BannerController finds for it, then
 * reports one outcome. Each adapter on a supported network is handed to that network's loader,
 * together with a shared success flag and a latch sized to the adapter count. Adapters on
 * unsupported networks release their latch slot at once. Once all slots are released, a set flag
 * reports success to the listener; otherwise the backup preload path is launched on the given
 * scope.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadBannerCoroutine(
    private val placementId: String,
    private val listener: AdLoadResultListener,
    private val context: Context
) {

    suspend fun run(scope: CoroutineScope) {
        val bannerController = BannerController.instance
        val adapterConfigs = bannerController.findAdapters(placementId)
        
        // A null or empty adapter list fails at once with NO_SCREEN_ID_AD, so no loader or backup
        // path runs.
        if (adapterConfigs.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            AdLog.logDebugWithCaller("BannerController", NoScreenIdLog)
            return
        }
        
        // There is one latch slot per adapter. With three adapters of which one is unsupported,
        // the else branch drops the count to two, and the other two loads must each release a slot
        // through their listener before await returns.
        val countDownLatch = CountDownLatch(adapterConfigs.size)
        val result = AtomicBoolean(false)
        
        adapterConfigs.forEach { config ->
            when (config.adNetwork) {
                // AdMob, MAX, Ad Manager and house (AD_IK) adapters are handed to a loader.
                AdNetwork.AD_MOB.value, AdNetwork.AD_MAX.value, AdNetwork.AD_MANAGER.value, AdNetwork.AD_IK.value -> {
                    val loader = when (config.adNetwork) {
                        AdNetwork.AD_MOB.value -> BannerController.instance.adMobLoader()
                        AdNetwork.AD_MAX.value -> BannerController.instance.maxLoader()
                        AdNetwork.AD_MANAGER.value -> BannerController.instance.adManagerLoader()
                        AdNetwork.AD_IK.value -> BannerController.instance.ikLoader()
                        else -> null
                    }
                    
                    AdLog.logDebugWithCaller("BannerController", LoaderSelectedLog)
                    loader?.load(
                        scope,
                        context,
                        config,
                        BannerLoadLatchListener(result, countDownLatch)
                    )
                }
                else -> {
                    // An unsupported network releases its slot immediately, so the wait never
                    // depends on it.
                    result.set(false)
                    countDownLatch.countDown()
                }
            }
        }
        
        // await blocks the current thread, not just the coroutine, until every slot is released.
        countDownLatch.await()
        
        if (result.get()) {
            listener.onAdLoaded()
        } else {
            // The backup preload runs in a new coroutine, so run returns without waiting for it,
            // and the original listener is passed on to the backup load.
            scope.launch {
                PreloadBannerCoroutine(listener).run()
            }
        }
    }
}
