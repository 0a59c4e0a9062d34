package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.appopen.AppOpenLoadTaskImpl
import com.google.ik_sdk.appopen.AppOpenLogLambda
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.appopen.LoadCallbackWrapper
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Coroutine tải App Open ad: chờ dữ liệu của [adManager], sau đó để controller load ad
 * và báo kết quả về [listener].
 */
class AppOpenLoadTask(
    private val adManager: AdCache,
    private val listener: IKLoadAdListener,
) {

    suspend fun run() {
        // Waits for the ad manager's data before the controller is used.
        adManager.getDataWithTimeoutList(3000L, 500L, FetchAdListSuspend(adManager))

        val controller = AppOpenManager.controller

        val callbackLoad = LoadAdListenerWrapper(adManager, listener)
        val openAppCallback = LoadCallbackWrapper(callbackLoad)

        AdLog.d("AppOpenController_", AppOpenLogLambda)
        // Retry is enabled before the launch so the launched load sees it.
        controller.setRetryEnabled(true)

        // Launch returns at once; the outcome reaches the listener through the wrapped callback.
        CoroutineLauncher.launch(controller.scope) {
            AppOpenLoadTaskImpl(openAppCallback, null).loadFirstAd()
        }
    }
}
