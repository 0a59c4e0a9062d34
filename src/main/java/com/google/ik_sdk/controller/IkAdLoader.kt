/*
 * The base class for one network and one format. Subclasses supply requestAd and presentAd, and
 * this class wraps them with a queue of ad units, a timeout and tracking. The load paths take the
 * adapter's units and fill adQueue under queueMutex. They then request the units either all at
 * once or one by one, and each successful load is cached on its queue entry. Reads of adQueue take
 * no lock and see a snapshot of the copy-on-write list. showAd takes the first loaded entry,
 * clears it, presents the ad and turns the network's show events into reporter calls.
 */
package com.google.ik_sdk.controller

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.tracking.SdkEventTracker
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One ad network for one ad format: loads the ad units an adapter names into [adQueue] and shows
 * the best loaded one. The network calls themselves are [requestAd] and [presentAd].
 */
abstract class IkAdLoader(val adNetwork: AdNetwork) {

    /** One ad unit of the queue; [loadedAd] is set while a loaded ad waits to be shown. */
    class AdQueueItem(val unitId: String?, val adPriority: Int) {
        /**
         * Set by cacheLoadedAd and cleared by showAd, so a non-null value marks an ad that is
         * ready to show.
         */
        var loadedAd: IKSdkBaseLoadedAd? = null
    }

    /** A loaded ad of one unit. */
    class LoadedAd(val unitId: String?, adPriority: Int, ad: Any?) : IKSdkBaseLoadedAd(adPriority, ad)

    /** What the network reports for one load. */
    interface LoadResult {
        /**
         * loadUnit counts only the first report of a request and ignores any that come later.
         */
        fun onLoaded(ad: Any)
        fun onFailed(error: IKAdError)
    }

    /** What the network reports while one ad is on screen. */
    interface ShowEvents {
        fun onShowed()
        fun onClicked()
        fun onRewarded()
        fun onPaid(valueMicros: Long, currency: String?)
        fun onClosed()
        fun onFailed(error: IKAdError)
    }

    /**
     * fillQueue keeps the queue sorted best priority first. Writes take queueMutex, while readers
     * rely on the copy-on-write snapshot.
     */
    val adQueue = CopyOnWriteArrayList<AdQueueItem>()
    val queueMutex = Mutex()

    abstract fun getAdType(): String
    abstract fun getTrackingKey(): String
    open fun getNetworkName(): String = adNetwork.value

    protected abstract fun requestAd(context: Context, unitId: String, result: LoadResult)
    protected abstract fun presentAd(activity: Activity?, ad: Any, events: ShowEvents)

    fun log(message: String) {
        AdLog.logDebugWithCaller("IkAdLoader_${getTrackingKey()}") { message }
    }

    /**
     * Loads every unit of [adapter] at once; [listener] hears through [ParallelLoadListener].
     */
    fun loadAd(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadResultListener) {
        // With no usable unit the load fails at once with NO_DATA_TO_LOAD_AD, and the queue is
        // left untouched.
        val units = unitsOf(adapter)
        if (units.isEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // One counter is shared by every unit's ParallelLoadListener and is passed along with the
        // unit count.
        val counter = Ref.IntRef()
        CoroutineLauncher.launch(scope, Dispatchers.Main) {
            // The queue is filled before any request starts, so every unit has an entry for
            // cacheLoadedAd to find.
            fillQueue(units)
            units.forEach { loadUnit(scope, it, ParallelLoadListener(counter, units.size, this@IkAdLoader, listener, it, scope)) }
        }
    }

    /**
     * Loads the units of [adapter] one after another, best first, until one loads.
     */
    fun loadAdSequentially(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadResultListener) {
        val units = unitsOf(adapter)
        CoroutineLauncher.launch(scope, Dispatchers.Main) {
            fillQueue(units)
            // The error keeps this value when there are no units, so an adapter with no usable
            // unit fails with NO_DATA_TO_LOAD_AD.
            var error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            for (unit in units) {
                // Each unit gets its own deferred: null means the unit loaded, and an error means
                // it failed.
                val outcome = CompletableDeferred<IKAdError?>()
                loadUnit(scope, unit, object : AdLoadListener {
                    override fun onAdLoaded(adType: String, ad: IKSdkBaseLoadedAd) {
                        CoroutineLauncher.launch(scope) {
                            // The ad is cached before the deferred completes, so it is already in
                            // the queue when the listener hears onAdLoaded.
                            cacheLoadedAd(ad)
                            outcome.complete(null)
                        }
                    }

                    override fun onAdLoadFail(adType: String, adError: IKAdError) {
                        outcome.complete(adError)
                    }
                })
                // Example: units A (priority 10) and B (priority 5). A fails with e1, so the error
                // becomes e1 and B is tried. If B loads, onAdLoaded fires and the launch returns.
                // If B fails too, B's error is the one reported.
                error = outcome.await() ?: return@launch listener.onAdLoaded()
            }
            listener.onAdLoadFail(error)
        }
    }

    /**
     * Takes adData when it has entries and the single unit otherwise, drops blank ids and sorts
     * highest priority first. Example: priorities 3, 9 and 5 become 9, 5, 3.
     */
    private fun unitsOf(adapter: IKAdapterDto): List<IKAdUnitDto> =
        (adapter.adData?.takeIf { it.isNotEmpty() } ?: listOfNotNull(adapter.single))
            .filter { !it.adUnitId.isNullOrBlank() }
            .sortedByDescending { it.adPriority }

    /**
     * Puts a queue entry for each unit not queued yet, the queue kept best priority first.
     */
    suspend fun fillQueue(units: List<IKAdUnitDto>) = queueMutex.withLock {
        // Entries are deduplicated by unit id, so loading an adapter again keeps the existing
        // entries and any ads they hold.
        units.filter { unit -> adQueue.none { it.unitId == unit.adUnitId } }
            .forEach { adQueue.add(AdQueueItem(it.adUnitId, it.adPriority)) }
        // sortedByDescending is stable, so entries of equal priority keep their order. Example: a
        // queue of A(5) plus a new B(9) ends as B, A.
        val sorted = adQueue.sortedByDescending { it.adPriority }
        adQueue.clear()
        adQueue.addAll(sorted)
    }

    suspend fun cacheLoadedAd(ad: IKSdkBaseLoadedAd) = queueMutex.withLock {
        // An ad that PriorityFilter rejects is not cached.
        if (!PriorityFilter(ad)) return@withLock
        val unitId = (ad as? LoadedAd)?.unitId
        // An ad that is not a LoadedAd has a null unit id. An entry created here is added at the
        // end of the queue and is not sorted in.
        val item = adQueue.firstOrNull { it.unitId == unitId }
            ?: AdQueueItem(unitId, ad.adPriority).also { adQueue.add(it) }
        item.loadedAd = ad
    }

    private fun loadUnit(scope: CoroutineScope, unit: IKAdUnitDto, listener: AdLoadListener) {
        val unitId = unit.adUnitId.orEmpty()
        // Without an application context the failure is reported at once, before any coroutine
        // starts.
        val context: Context? = IKBaseApplication.context()
        if (context == null) {
            listener.onAdLoadFail(getNetworkName(), IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        val start = System.currentTimeMillis()
        // A fresh id is made for each request and sent with its tracking event.
        val uuid = UUID.randomUUID().toString()
        CoroutineLauncher.launch(scope, Dispatchers.Main) {
            // A network that never answers counts as failed once the load time is up.
            val outcome: Any = withTimeoutOrNull(LOAD_TIMEOUT) {
                suspendCancellableCoroutine<Any> { cont ->
                    requestAd(context, unitId, object : LoadResult {
                        override fun onLoaded(ad: Any) {
                            // The isActive check drops a report that arrives after the timeout has
                            // cancelled the wait, and any second report for the same request.
                            if (cont.isActive) cont.resume(ad)
                        }

                        override fun onFailed(error: IKAdError) {
                            if (cont.isActive) cont.resume(error)
                        }
                    })
                }
            } ?: IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK)
            // The outcome is either the network's ad object or an IKAdError from a failure or from
            // the timeout.
            if (outcome is IKAdError) {
                log("load fail unit=$unitId $outcome")
                // start lets the tracker measure the load time, and the error code goes along as
                // an extra parameter.
                SdkEventTracker.trackAdLoad(start, unit.adPriority, getAdType(), unitId, getNetworkName(), "load_fail", uuid,
                    "error_code" to outcome.code.toString())
                listener.onAdLoadFail(getNetworkName(), outcome)
            } else {
                log("loaded unit=$unitId")
                SdkEventTracker.trackAdLoad(start, unit.adPriority, getAdType(), unitId, getNetworkName(), "loaded", uuid)
                // The ad is wrapped as a LoadedAd so that cacheLoadedAd can match it to its queue
                // entry by unit id.
                listener.onAdLoaded(getNetworkName(), LoadedAd(unitId, unit.adPriority, outcome))
            }
        }
    }

    /**
     * True when any entry holds an ad; the queue is read without the mutex.
     */
    suspend fun isAdReady(): Boolean = adQueue.any { it.loadedAd != null }

    /** The best priority among the loaded ads, or null when none is loaded. */
    fun readyPriority(): Int? = adQueue.firstOrNull { it.loadedAd != null }?.adPriority

    /**
     * Shows the best loaded ad on [activity] and reports its events to [listener]; an ad is shown
     * once.
     */
    fun showAd(listener: AdEventReporter, screen: String, activity: Activity? = null) {
        // Because the queue is sorted, the first loaded entry is normally the one with the best
        // priority.
        val item = adQueue.firstOrNull { it.loadedAd != null }
        val ad = item?.loadedAd?.loadedAd
        // The entry is cleared before the ad is presented, so a second call can't take the same
        // ad.
        item?.loadedAd = null
        val network = getNetworkName()
        val key = getTrackingKey()
        if (ad == null) {
            // With nothing loaded the reporter gets NO_AD_FROM_SDK, and presentAd is not called.
            listener.reportAdError(network, screen, key, IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK))
            return
        }
        val uuid = UUID.randomUUID().toString()
        presentAd(activity, ad, object : ShowEvents {
            override fun onShowed() = listener.reportAdRewardIndex(network, screen, key, 0, uuid)
            override fun onClicked() = listener.reportAdClick(network, screen, key, uuid)
            override fun onRewarded() = listener.reportAdShow(network, screen, uuid)
            override fun onClosed() = listener.reportAdClose(network, screen, key, uuid)
            override fun onFailed(error: IKAdError) = listener.reportAdError(network, screen, key, error)
            override fun onPaid(valueMicros: Long, currency: String?) {
                // Converts micros to whole currency units; for example, 1500000 becomes 1.5. item
                // is non-null here because the ad was taken from it.
                SdkEventTracker.trackPaidImpression(network, valueMicros / 1_000_000.0, currency, item.unitId.orEmpty(),
                    screen, getAdType(), uuid, screen)
            }
        })
    }

    companion object {
        /**
         * The value is in milliseconds, the unit that withTimeoutOrNull takes.
         */
        const val LOAD_TIMEOUT = 30_000L
    }
}
