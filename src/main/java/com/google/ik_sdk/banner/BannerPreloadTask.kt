/*
 * A suspend function object run with a scope. It checks for an app context, reads the banner
 * config and then runs LoadBannerCoroutine with the listener. With no context, the listener gets
 * CONTEXT_NOT_VALID and nothing is loaded.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preloads the banners of [screen]; the load blocks its thread until every network has answered,
 * so it runs on the IO dispatcher.
 */
internal class BannerPreloadTask(
    private val listener: AdLoadResultListener,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = IKBaseApplication.context()
        if (context == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            AdLog.logDebugWithCaller("BannerController", PreloadNoContextLog)
            return
        }
        BannerController.awaitConfig()
        withContext(Dispatchers.IO) {
            // The load is given BannerController.scope rather than the scope passed to invoke.
            LoadBannerCoroutine(screen, listener, context).run(BannerController.scope)
        }
    }
}
