/*
 * Holds the shared state behind the SDK facade and starts the splash, or first, ad. The first ad
 * settings are parsed lazily from Remote Config, or else from a saved backup, and cached in
 * firstAdDto. That cache drives firstAdsType and disableFirstAd. loadSplashScreenAdCore then picks
 * an app open or an interstitial load on the background scope. Remote config values are read from
 * RemoteConfigHolder.
 */
package com.google.ik_sdk.ads

import android.content.Context
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.IKUserBillingDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.google.gson.Gson
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.interstitial.InterAdPresenter
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/**
 * The state behind the SDK facade: its coroutine scopes, the remote config values, the first ad
 * (splash) settings and the show times of full-screen ads.
 */
abstract class AdCache {
    /**
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    val mUiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The background scope; loadSplashScreenAdCore launches its work here.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val lastShowTimes = HashMap<String, Long>()
    val showTimes = HashMap<String, Long>()
    var mEnableRewarded = false

    /**
     * Stays null until a read succeeds. initConfig and initialize always overwrite it, while
     * getFirstAdDto fills it only when it is empty.
     */
    private var firstAdDto: IKSdkFirstAdDto? = null

    /**
     * "open" when the splash shows an app open ad, else the interstitial format.
     */
    val firstAdsType: String
        get() = getFirstAdDto()?.adsFormat ?: "open"

    val disableFirstAd: Boolean
        get() = getFirstAdDto()?.disableAd == true

    /**
     * Subclasses may override this; by default it reads the flag held in AdConfigStore.
     */
    open suspend fun isAnOtherAdsShowing(): Boolean = AdConfigStore.adsShowing

    fun getRemoteConfigData(): HashMap<String, IKRemoteConfigValue> = RemoteConfigHolder.remoteConfigCache

    /** The user purchase records that the remote list "purchase_user_ignore" gives. */
    fun getListUserBilling(): List<IKUserBillingDto> = runCatching {
        // A missing key gives "", which Gson parses to null, so the list is empty. Malformed JSON
        // throws, and runCatching turns that into an empty list too.
        Gson().fromJson(getRemoteConfigData()["purchase_user_ignore"]?.value ?: "", Array<IKUserBillingDto>::class.java)?.toList()
    }.getOrNull() ?: emptyList()

    fun initConfig(context: Context) {
        AdLog.logDebugWithCaller("IKSdkController_", InitConfigLogMessage)
        // Reads afresh each time and replaces any cached settings.
        firstAdDto = readFirstAdDto()
    }

    /**
     * The first ad settings from the remote config "sdk_data_first_config", else the backup saved
     * at start-up; null when neither parses.
     */
    fun getFirstAdDto(): IKSdkFirstAdDto? {
        // Only a non-null result is cached, so while neither source parses, every call reads and
        // parses again.
        return firstAdDto ?: readFirstAdDto().also { firstAdDto = it }
    }

    private fun readFirstAdDto(): IKSdkFirstAdDto? {
        val remote = RemoteConfigHolder.lazyFirebaseConfig?.getString("sdk_data_first_config")
        // The remote value wins; the backup is read only when the remote string is absent or does
        // not parse.
        return parseFirstAd(remote) ?: parseFirstAd(RemoteCacheStore.getString("sdk_data_first_config_backup"))
    }

    /**
     * Gson returns null for null or empty input and throws on bad JSON; in both cases the result
     * here is null.
     */
    private fun parseFirstAd(json: String?) =
        runCatching { Gson().fromJson(json, IKSdkFirstAdDto::class.java) }.getOrNull()

    /**
     * Starts loading the splash's first ad: an app open ad when [firstAdsType] is "open", else an
     * interstitial.
     */
    fun loadSplashScreenAdCore(listener: IKLoadAdListener?) {
        CoroutineLauncher.launch(scope) {
            // firstAdsType is read when the coroutine runs, so it reflects the settings at that
            // moment, and it is "open" when none parse.
            if (firstAdsType == "open") {
                AppOpenLoadCoroutine(this@AdCache, listener)()
            } else {
                // Polls for the interstitial list for up to 3000 ms, once every 500 ms. For
                // example, a list that appears at 1200 ms is picked up by the try at about 1500
                // ms. After the timeout, a null or empty list is passed on as it is.
                val adList = getDataWithTimeoutList(3000L, 500L, FetchAdListSuspend(this@AdCache))
                InterAdPresenter.loadFirstAds(LoadAdListenerWrapper(this@AdCache, listener), adList)
            }
        }
    }

    /**
     * Whether the first ad may be shown now: first ads are on and the ad has loaded.
     */
    fun checkAvailableFirstAds(
        isRetry: Boolean,
        protection: Boolean,
        isFirstAdLoaded: Boolean,
        isDataFirstAd: Boolean
    ): Boolean = !disableFirstAd && isFirstAdLoaded

    fun getAdsManager(): AdsManager? = AdsManager.getInstance()

    /**
     * All three accessors return the same AdsManager.getInstance() value.
     */
    fun currentAdsManager(): AdsManager? = getAdsManager()

    fun getAdSource(): AdsManager? = getAdsManager()

    /**
     * Takes in the first ad settings again once start-up has saved their backup.
     */
    suspend fun initialize() {
        // Does the same read as initConfig, but from a coroutine; unlike getFirstAdDto, it
        // overwrites a value that is already cached.
        firstAdDto = readFirstAdDto()
    }

    /**
     * Lets the app open ads follow the app's activities, for the ads shown on resume.
     */
    fun addContainAdActivity() {
        // Does nothing when no application instance is set.
        IKBaseApplication.instance?.let { AppOpenManager.attach(it) }
    }

    /**
     * Asks [fetch] every [interval] ms until it gives a non-empty list or [timeout] ms pass.
     */
    internal suspend fun getDataWithTimeoutList(
        timeout: Long,
        interval: Long,
        fetch: FetchAdListSuspend
    ): List<IKSdkDataOpLocalDto>? {
        val start = System.currentTimeMillis()
        while (true) {
            val list = fetch()
            // The timeout is checked only after a fetch, and a late fetch still counts. With 3000
            // and 500 and quick fetches, about seven fetches run, at 0, 500, … 3000 ms, and the
            // last one's result is returned even when it is empty.
            if (!list.isNullOrEmpty() || System.currentTimeMillis() - start >= timeout) return list
            delay(interval)
        }
    }
}
