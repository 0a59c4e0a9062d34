/*
 * Reacts to a remote config update by fanning the changed values out to many concurrent update
 * tasks. Because execute is an extension on the caller's CoroutineScope, each async task it starts
 * is a child of that scope. It stops early when there is no update, no loaded config, or the last
 * fetch is under a minute old. A repeat call within 30 seconds of the last full pass only waits
 * briefly. A few keys are written to storage inline, each inside runCatching, while the rest go to
 * deferred tasks that are all awaited at the end.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class RemoteConfigUpdateHandler(
    private val configUpdate: ConfigUpdate?
) {
  suspend fun CoroutineScope.execute() {
    val remoteConfig = configUpdate ?: return

    val data = RemoteConfigHolder.lazyFirebaseConfig
        ?.all
    if (data.isNullOrEmpty()) return

    // For example, if fetchedTime was 20 000 ms ago, then 20 000 < 60 000 and nothing is
    // processed.
    if (System.currentTimeMillis() - RemoteConfigHolder.fetchedTime < 60 * 1000L) {
      return
    }

    // runCatching swallows any failure, so a bad update_app_config value never stops the later
    // steps; a missing config passes an empty string.
    runCatching {
      if (remoteConfig.updatedKeys.contains("update_app_config")) {
        AdConfigStore.updateAppConfig(
            RemoteConfigHolder.lazyFirebaseConfig?.getString("update_app_config") ?: ""
        )
      }
    }
    // This task starts before the 30-second check, so it also runs on calls that return at the
    // isInitFire branch, where it is never awaited here.
    val cmpHandler =
        async(Dispatchers.Default) { CmpRequestConfigUpdate(remoteConfig).run() }


    val activateAt = System.currentTimeMillis()
    // 30 秒内再次触发时只短暂等待，不重新处理
    val isInitFire = activateAt - RemoteConfigHolder.initFetchTime < 30 * 1000L
    // For example, if the previous full pass was 10 s ago, then 10 000 < 30 000, so this call
    // pauses 500 ms and returns without starting any later task.
    if (isInitFire) {
      delay(500)
      return
    }

    // The timestamp is set after the check and before the tasks start, so a call arriving during
    // this pass counts as a repeat.
    RemoteConfigHolder.initFetchTime = System.currentTimeMillis()

    val openHandler = async { OpenConfigUpdateHandler(remoteConfig).handleConfigUpdate() }

    // Tasks without a dispatcher run on the caller scope's dispatcher, while those given
    // Dispatchers.Default run on the shared background pool.
    val saveRemoteConfigJob = async(Dispatchers.Default) { SaveRemoteConfigJob().invoke(this) }

    val interHandler = async { InterConfigUpdateHandler(remoteConfig).handle() }

    val nativeFullHandler = async { RewardConfigUpdateHandler(remoteConfig).handleConfigUpdate() }

    val adUnitConfigUpdate = async { AdUnitConfigUpdate(remoteConfig) }

    val bannerHandler = async { BannerConfigUpdateHandler(remoteConfig).handle() }

    val primaryAdapterInitialization = async { PrimaryAdapterInitialization(remoteConfig) }

    // 各种异步任务
    val placementConfigUpdate = async { PlacementConfigUpdate(remoteConfig) }
    val cappingConfigUpdate = async { CappingConfigUpdate(remoteConfig) }
    val trackingConfigUpdate = async { TrackingConfigUpdate(remoteConfig) }

    val layoutConfigUpdate = async { LayoutConfigUpdate(remoteConfig) }

    val remoteConfigHandler2 = async { RemoteConfigUpdateHandler2(remoteConfig) }

    val purchaseIgnoreUpdate = async(Dispatchers.Default) {
      PurchaseIgnoreUpdate(
          remoteConfig
      )
    }

    val timeoutConfigUpdate = async { TimeoutConfigUpdate(remoteConfig) }

    // This runs inline between task launches; a missing config instance stores false.
    runCatching {
      if (remoteConfig.updatedKeys.contains("enable_loadingNCL")) {
        RemoteCacheStore.saveBoolean(
                "enable_loadingNCL",
                RemoteConfigHolder
                    .getInstance()
                    ?.getBoolean("enable_loadingNCL") ?: false
            )
      }
    }

    val remoteConfigHandler4 =
        async(Dispatchers.Default) { OtherConfigUpdateHandler(remoteConfig).run() }
    val remoteConfigHandler3 =
        async(Dispatchers.Default) { RemoteConfigUpdateHandler3(remoteConfig) }
    val versionCtx = async(Dispatchers.Default) { RemoteVersionUserPropertySetter(remoteConfig).setUserProperty() }
    runCatching {
      // The value is cached under a different key, aws_mediation_config, and only when not blank,
      // so a blank value leaves any earlier cached one in place.
      if (remoteConfig.updatedKeys.contains("max_mediation_config")) {
        val mediationConfig =
            RemoteConfigHolder.lazyFirebaseConfig
                ?.getString(
                    "max_mediation_config"
                ) ?: ""
        if (mediationConfig.isNotBlank()) {
          RemoteCacheStore.saveString(
                  "aws_mediation_config",
                  mediationConfig
              )
        }
      }
    }

    val remoteConfigUpdateJob =
        async(Dispatchers.Default) { RemoteConfigUpdateJob(remoteConfig).run() }
    val widgetConfigUpdate = async { WidgetConfigUpdate(remoteConfig) }
    val preloadConfigUpdate = async { PreloadConfigUpdate(remoteConfig) }
    val remoteConfigTask = async { ReloadConfigUpdate(remoteConfig) }
    val displayConfigUpdate = async { DisplayConfigUpdate(remoteConfig) }
    val audioIconUpdate = async { AudioIconUpdate(remoteConfig).load() }
    // 等待所有任务完成
    cmpHandler.await()
    versionCtx.await()
    saveRemoteConfigJob.await()
    primaryAdapterInitialization.await()
    purchaseIgnoreUpdate.await()

    remoteConfigHandler4.await()
    remoteConfigHandler3.await()
    openHandler.await()
    interHandler.await()
    nativeFullHandler.await()
    adUnitConfigUpdate.await()
    bannerHandler.await()
    placementConfigUpdate.await()
    cappingConfigUpdate.await()
    layoutConfigUpdate.await()
    trackingConfigUpdate.await()
    remoteConfigHandler2.await()

    timeoutConfigUpdate.await()

    remoteConfigUpdateJob.await()
    widgetConfigUpdate.await()
    remoteConfigTask.await()

    displayConfigUpdate.await()
    preloadConfigUpdate.await()
    audioIconUpdate.await()
  }

}
