/*
 * Picks ad adapters for a placement key from the configured list and loads them through
 * network-specific loaders, either one at a time or concurrently alongside a backup pass. loadAd
 * is the entry point. It rejects exit keys, then under a mutex calls findAdapters and hands the
 * list to startLoadAdsSequentially or loadAdParallel. Both of these rely on loadAdSequentially,
 * which maps one adapter's network to a loader from the abstract factories and suspends until that
 * loader reports. Subclasses supply the loaders and the preload and retry routines. baseConfig is
 * the shared source for every adapter lookup.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.SdkConfigKeys
import com.google.ik_sdk.manager.AdsManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

@Suppress("PrivatePropertyName", "PropertyName")
internal abstract class BaseAdController {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Serializes loadAd bodies, so a second request waits until the first has looked up adapters
     * and dispatched its load.
     */
    private val mutex by lazy { Mutex() }

    /**
     * While null, findAdapters returns null and loadBackupAd has no adapters to try, so it reports
     * failure.
     */
    var baseConfig: IKSdkBaseDto? = null

    private var preloadJob: Job? = null
    private var preloadEnabled = false

    private var retryJob: Job? = null
    private var retryEnabled = false

    // === Preload ===
    fun setPreloadEnabled(enable: Boolean) {
        if (enable) {
            // The previous job is cancelled first so that repeated enable calls never leave two
            // preload routines running.
            cancelJob(preloadJob)
            preloadJob = CoroutineLauncher.launch(scope) {
                loadPrimaryAd()
            }
        } else cancelJob(preloadJob)
        preloadEnabled = enable
    }

    // === Retry ===
    fun setRetryEnabled(enable: Boolean) {
        if (enable) {
            // The previous job is cancelled for the same reason, so at most one retry routine is
            // running at a time.
            cancelJob(retryJob)
            retryJob = CoroutineLauncher.launch(scope) {
                loadRetryAd()
            }
        } else cancelJob(retryJob)
        retryEnabled = enable
    }

    // === Cancel ===
    fun cancelJob(job: Job?) {
        // A null job is a no-op, and any exception from cancel is swallowed.
        runCatching { job?.cancel() }
    }

    // === Fast adapter lookup ===
    suspend fun findAdapters(key: String): List<IKAdapterDto>? {
        val factory = AdsManager.getInstance()
        // If no widget is found, the label filter compares against a null label.
        val widget = factory?.fetchWidgetDetail(key)

        // Fast filter by label
        var rs = baseConfig?.adapters
            ?.filter { it.enable && it.label == widget?.adLabel }
            ?.sortedWith(compareBy { it.priority })

        // "nfx" adapters take precedence while the flag is active
        if (AdConfig.nfxEnabled) {
            val nfx = baseConfig?.adapters
                ?.filter { it.enable && it.label == "nfx" }
                ?.sortedWith(compareBy { it.priority })
            // nfx adapters replace the label result only when at least one is enabled. Otherwise
            // the label match stands.
            if (!nfx.isNullOrEmpty()) {
                rs = nfx
            }
        }

        // Filter inappAd
        if (rs.isNullOrEmpty()) {
            rs = baseConfig?.adapters
                ?.filter { it.enable && it.label == "inapp" }
                ?.sortedWith(compareBy { it.priority })
        }

        return rs
    }

    // === Load sequentially ===
    fun startLoadAdsSequentially(
        coroutineScope: CoroutineScope,
        adapters: List<IKAdapterDto>,
        adInteractionListener: AdLoadResultListener,
    ) {
        logMessage("startLoadAdsSequentially")
        // Adapters are tried in list order. Because each load suspends until it reports, no two
        // loads ever overlap.
        val iterator = adapters.iterator()

        CoroutineLauncher.launch(coroutineScope) {
            while (iterator.hasNext()) {
                val adapter = iterator.next()
                logMessage("loadNextAd_ network=${adapter.adNetwork}")
                if (loadAdSequentially(coroutineScope, adapter)) {
                    logMessage("loadNextAd_ onAdLoaded")
                    adInteractionListener.onAdLoaded()
                    return@launch
                }
            }
            logMessage("loadNextAd_ onAdLoadFail")
            // Reached when the list is empty or every adapter reported failure.
            adInteractionListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }


    suspend fun loadAdParallel(
        coroutineScope: CoroutineScope, retryCount: Int,
        adapters: List<IKAdapterDto>,
        adInteractionListener: AdLoadResultListener,
    ) {
        logMessage("loadAdParallel")
        // Each job counts down in finally, including jobs that skipped or were cancelled, so the
        // count always reaches zero.
        val latch = CountDownLatch(adapters.size)
        val isAdLoaded = AtomicBoolean(false)
        val isLoadFinished = AtomicBoolean(false)
        // Caps how many loads run at once, defaulting to 10 for a count of zero or less. From
        // loadAd with currentRequest 10 and 3 adapters this gives 3 permits.
        val semaphore =
            Semaphore(retryCount.takeIf { it > 0 } ?: 10)

        val adJobs = adapters.map { adapter ->
            CoroutineLauncher.launch(coroutineScope) {
                try {
                    semaphore.withPermit {
                        // Checked after acquiring a permit, so queued jobs skip once any load
                        // succeeds, while loads already running finish.
                        if (isAdLoaded.get()) return@launch
                        if (loadAdSequentially(coroutineScope, adapter)) {
                            isAdLoaded.set(true)
                        }
                    }
                } finally {
                    latch.countDown()
                }
            }
        }

        // The backup pass runs concurrently with the adapter jobs. isLoadFinished is set only if
        // the backup succeeds.
        val backupDone = CompletableDeferred<Unit>()
        val timeoutJob = CoroutineLauncher.launch(coroutineScope) {
            loadBackupAd(coroutineScope, object : AdLoadResultListener {

                override fun onAdLoaded() {
                    isLoadFinished.set(true)
                    backupDone.complete(Unit)
                }

                override fun onAdLoadFail(error: IKAdError) {
                    backupDone.complete(Unit)
                }
            })
            // Keeps timeoutJob alive until the backup reports, so the join below waits for it.
            backupDone.await()
        }

        adJobs.forEach { it.join() }

        withContext(Dispatchers.IO) {
            // The latch await blocks a thread, so it runs on IO rather than on the main thread.
            latch.await()
        }

        timeoutJob.join()

        // A primary success is checked first. Failure is reported only when neither the adapters
        // nor the backup loaded.
        when {
            isAdLoaded.get() -> {
                adInteractionListener.onAdLoaded()
                logMessage("loadAdParallel_ onAdLoaded")
            }

            isLoadFinished.get() -> adInteractionListener.onAdLoaded()
            else -> adInteractionListener.onAdLoadFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            )
        }
    }

    /**
     * Loads a single adapter and returns true only on onAdLoaded. An unknown network, or a factory
     * returning null, gives false at once. complete ignores later calls, so only the loader's
     * first callback counts, and the caller stays suspended until one arrives.
     */
    suspend fun loadAdSequentially(
        coroutineScope: CoroutineScope,
        adapter: IKAdapterDto,
    ): Boolean {
        logMessage("loadAdsSequentially")
        val deferred = CompletableDeferred<Boolean>()
        val loader = when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value -> createAdMobAd()
            AdNetwork.AD_MAX.value -> createMaxAd()
            AdNetwork.AD_MANAGER.value -> createAdManagerAd()
            AdNetwork.AD_FAIR_BID.value -> createFairBidAd()
            AdNetwork.AD_IK.value -> createIkAd()
            else -> null
        }
        logMessage("loadAdsSequentially_ network=${adapter.adNetwork}")
        if (loader != null) {
            loader.loadAd(
                coroutineScope,
                adapter,
                object : AdLoadResultListener {
                    override fun onAdLoaded() {
                        deferred.complete(true)
                    }

                    override fun onAdLoadFail(error: IKAdError) {
                        deferred.complete(false)
                    }
                }
            )
        } else {
            deferred.complete(false)
        }
        return deferred.await()
    }

    fun loadAd(mKey: String, adInteractionListener: AdLoadResultListener) {
        logMessage("loadAd")
        // Exit keys fail synchronously on the caller's thread without launching anything.
        if (SdkConfigKeys.getExitKeys().contains(mKey)) {
            adInteractionListener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_EXIT_APP))
            logMessage("loadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_EXIT_APP}")
            return
        }
        CoroutineLauncher.launch(scope) {
            mutex.withLock {
                // A null list reports NO_AD_FROM_SDK, but an empty list goes on to loading and
                // fails there.
                val adapters = findAdapters(mKey) ?: run {
                    logMessage("loadAd_ adapters null => NO_AD_FROM_SDK")
                    withContext(Dispatchers.Main) {
                        adInteractionListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK))
                    }
                    return@launch
                }
                logMessage("loadAd_ adapters size=${adapters.size}")

                val preValue = AdConfig.preRequest.takeIf { it > 0 } ?: 1
                // A value of zero or less defaults to 10, then is capped at the adapter count. For
                // example, currentRequest 4 with 6 adapters gives 4, and 0 with 3 adapters gives
                // 3.
                val currentValue = AdConfig.currentRequest.takeIf { it > 0 } ?: 10
                val inputValue = currentValue.coerceAtMost(adapters.size)
                logMessage("loadAd_ currentValue=$currentValue, preValue=$preValue, inputValue=$inputValue")

                withContext(Dispatchers.Main) {
                    if (AdConfig.loadAdSequentially) {
                        // This launches and returns at once, so the mutex is released before
                        // loading ends. The parallel branch suspends, holding the mutex until the
                        // result is reported.
                        startLoadAdsSequentially(scope, adapters, adInteractionListener)
                    } else {
                        // Load the adapters concurrently
                        loadAdParallel(this@launch, inputValue, adapters, adInteractionListener)
                    }
                }
            }
        }

    }

    /* === Adloader factories === */
    abstract fun createIkAd(): IkAdLoader?
    abstract fun createAdMobAd(): IkAdLoader?
    abstract fun createMaxAd(): IkAdLoader?
    abstract fun createFairBidAd(): IkAdLoader?
    abstract fun createAdManagerAd(): IkAdLoader?

    abstract suspend fun loadPrimaryAd()
    /**
     * Started by setPreloadEnabled and setRetryEnabled respectively, each in its own job on scope.
     */
    abstract suspend fun loadRetryAd()

    /**
     * Tries every enabled adapter in config order, ignoring label and priority. It runs in this
     * controller's scope and passes coroutineScope to the loaders. It returns immediately and
     * reports only through the listener, which may be null.
     */
    fun loadBackupAd(
        coroutineScope: CoroutineScope,
        adInteractionListener: AdLoadResultListener?,
    ) {
        logMessage("loadBackupAd")
        CoroutineLauncher.launch(scope) {
            val adapters = baseConfig?.adapters?.filter { it.enable }.orEmpty()
            for (adapter in adapters) {
                if (loadAdSequentially(coroutineScope, adapter)) {
                    adInteractionListener?.onAdLoaded()
                    return@launch
                }
            }
            adInteractionListener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }

    fun logMessage(message: String) {
        // Logging failures are swallowed so they cannot disturb ad loading.
        runCatching {
            AdLog.logDebugWithCaller(TAG) { message }
        }
    }

    companion object {
        private const val TAG = "BaseAdController_"
    }
}
