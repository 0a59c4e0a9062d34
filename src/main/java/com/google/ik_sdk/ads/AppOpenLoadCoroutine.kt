/*
 * Starts an app-open ad load. It first fetches the ad list from the cache with a timeout and wraps
 * the caller's listener. It then marks the shared AppOpenManager controller as loading, with retry
 * enabled. Finally, it launches the first-ad load on the controller's scope.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.appopen.AppOpenLoadTaskImpl
import com.google.ik_sdk.appopen.AppOpenLogLambda
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.appopen.LoadCallbackWrapper
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

class AppOpenLoadCoroutine(private val repository: AdCache, private val listener: IKLoadAdListener?) {

  suspend operator fun invoke() {
    // The list is fetched before any controller state changes, so the controller is not flagged as
    // loading while this call is still suspended.
    val list = repository.getDataWithTimeoutList(
      3000L,
      500L,
      FetchAdListSuspend(repository)
    )

    val controller = AppOpenManager.controller

    val loadAdControllerWrapper = LoadCallbackWrapper(LoadAdListenerWrapper(repository, listener))
    AdLog.d("AppOpenController_", AppOpenLogLambda)
    // Marked loading first, so the load the retry starts does not run beside this one.
    controller.setLoading(true)
    controller.setRetryEnabled(true)
    val task = AppOpenLoadTaskImpl(loadAdControllerWrapper, list)
    CoroutineLauncher.launch(controller.scope) { task.loadFirstAd() }
  }
}
