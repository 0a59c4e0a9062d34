/*
 * Owns one BillingClient built with this object as its purchase listener; initialize must connect
 * it before store queries succeed. A purchase in flight is tracked by product id in
 * sdkBillingListener and mLastProductId, and the store's answer arrives in onPurchasesUpdated,
 * which fills the two caches and tells the listeners. loadOwnedPurchasesFromGoogleAsync rebuilds
 * the caches from the store. Reports and purchase steps are started through CoroutineLauncher on
 * uiScope, so they run on the main thread.
 */
package com.dortalor.android.sdk.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dortalor.android.sdk.billing.dto.IKOnQueryHistoryListener
import com.dortalor.android.sdk.billing.dto.IkSdkBillingConst
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingInitialListener
import com.google.ik_sdk.billing.BillingCallback
import com.google.ik_sdk.billing.BillingConnectionListener
import com.google.ik_sdk.billing.BillingErrorNotifier
import com.google.ik_sdk.billing.FailPendingPurchase
import com.google.ik_sdk.billing.LaunchBillingFlowLambda
import com.google.ik_sdk.billing.PurchaseReportCallback
import com.google.ik_sdk.billing.PurchaseTypeResolver
import com.google.ik_sdk.billing.RestorePurchasesCallback
import com.google.ik_sdk.billing.StartPurchaseLambda
import com.google.ik_sdk.billing.SubsPurchaseCallback
import com.google.ik_sdk.callback.BillingSuccessListener
import com.google.ik_sdk.connect.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * The Play Billing client behind [IKBillingController]: it connects to the store, lists products,
 * reads the user's purchases and starts purchase flows. It knows of a purchase only what the store
 * answers.
 */
class BillingProcessor(
    context: Context,
    private val licenseKey: String,
    listener: BillingProcessorListener
) : PurchasesUpdatedListener {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; every report and purchase
     * step in this class is launched here.
     */
    @JvmField
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * enablePendingPurchases lets the store hand back pending purchases; methods that use this
     * client check for null and either skip or answer SERVICE_DISCONNECTED.
     */
    @JvmField
    var billingService: BillingClient? = BillingClient.newBuilder(context.applicationContext)
        .enablePendingPurchases().setListener(this).build()

    @JvmField
    var billingListener: BillingProcessorListener? = listener

    /** The listener of the purchase in flight, by product id. */
    @JvmField
    val sdkBillingListener = HashMap<String, BillingSuccessListener>()

    /**
     * Reconnect delay in milliseconds: 2000, then doubled after each retry, so 4000, 8000 and so
     * on, capped at 900000 (15 minutes).
     */
    @JvmField
    var reconnectMilliseconds = 2000L

    @JvmField
    var isHistoryTaskExecuted = false

    /**
     * Product id of the latest flow; onPurchasesUpdated reads it when a failure carries no
     * purchases.
     */
    @JvmField
    var mLastProductId: String? = null

    /**
     * Subscriptions by product id; isSubscribed and getSubscriptionPurchaseInfo read it.
     */
    @JvmField
    val cachedSubscriptions = HashMap<String, PurchaseInfo>()
    /**
     * One-time products by product id; isPurchased and consumePurchaseAsync read it.
     */
    private val cachedProducts = HashMap<String, PurchaseInfo>()
    /**
     * Stored by savePurchasePayload and returned unchanged by purchasePayload.
     */
    private var payload = ""
    /**
     * Set only by initialize's listener; nothing here resets it on disconnect, so it records a
     * past success, not the live state.
     */
    private var initialized = false
    /**
     * The same IntRef is passed to every BillingConnectionListener made here, so all connection
     * attempts share one count.
     */
    private val retryCount = Ref.IntRef()

    fun initialize(listener: BillingInitializeListener) {
        // The connection result comes through BillingConnectionListener; this object adapts it to
        // the caller's listener, wrapping an error code in IKBillingError.
        billingService?.startConnection(BillingConnectionListener(this, object : IKBillingInitialListener {
            override fun onInitialized() {
                initialized = true
                listener.onInitializeSuccess()
            }

            override fun onInitError(error: IKSdkBillingErrorCode) {
                listener.onInitializeFailed(IKBillingError(error))
            }
        }, retryCount))
    }

    /**
     * Asks the client live, unlike isInitialized; false when there is no client.
     */
    fun isConnected(): Boolean = billingService?.isReady == true

    fun isInitialized(): Boolean = initialized

    fun retryBillingClientConnection(listener: IKBillingInitialListener?) {
        CoroutineLauncher.launch(uiScope) {
            // Waits first, then doubles the delay for the next attempt: the first retry waits 2 s,
            // the second 4 s, and from the tenth on the 15-minute cap applies.
            delay(reconnectMilliseconds)
            reconnectMilliseconds = (reconnectMilliseconds * 2).coerceAtMost(15 * 60 * 1000L)
            billingService?.startConnection(BillingConnectionListener(this@BillingProcessor, listener, retryCount))
        }
    }

    /**
     * Maps Play Billing codes to SDK codes: ITEM_UNAVAILABLE becomes BILLING_PRODUCT_NOT_FOUND,
     * while a code not listed, such as USER_CANCELED, falls to BILLING_ERROR_OTHER_ERROR.
     */
    fun mapResponseCode(responseCode: Int): IKSdkBillingErrorCode = when (responseCode) {
        BillingResponseCode.ITEM_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
        BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR ->
            IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE
        BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingResponseCode.SERVICE_DISCONNECTED -> IKSdkBillingErrorCode.BILLING_STARTED_FAIL
        else -> IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR
    }

    fun reportBillingError(errorCode: IKSdkBillingErrorCode, error: Throwable?) {
        // With no throwable, an Exception built from the code's message is reported instead.
        CoroutineLauncher.launch(uiScope) { BillingErrorNotifier(errorCode, error ?: Exception(errorCode.message))() }
    }

    fun reportPurchasesSuccess(callback: BillingCallback) {
        // Both report methods hop to the main thread, so answers arriving on store threads reach
        // BillingCallback on main.
        CoroutineLauncher.launch(uiScope) { callback.onBillingStart() }
    }

    fun reportPurchasesError(errorCode: IKSdkBillingErrorCode, callback: BillingCallback) {
        CoroutineLauncher.launch(uiScope) { callback.onBillingError(errorCode) }
    }

    fun savePurchasePayload(value: String) {
        payload = value
    }

    fun purchasePayload(): String = payload

    fun getPurchaseListingDetailsAsync(productId: String, callback: BillingListingDataCallback) =
        getListingDetails(productId, BillingClient.ProductType.INAPP, callback)

    fun getSubscriptionListingDetailsAsync(productId: String, callback: BillingListingDataCallback) =
        getListingDetails(productId, BillingClient.ProductType.SUBS, callback)

    private fun getListingDetails(productId: String, type: String, callback: BillingListingDataCallback) {
        // With no client, onFail gets SERVICE_DISCONNECTED at once, on the caller's thread.
        val client = billingService ?: return callback.onFail(BillingResponseCode.SERVICE_DISCONNECTED)
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()
        // Only the one requested product is queried; the wrapped list goes to onResponse whatever
        // the response code, so callers must check billingResult themselves.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { result, list ->
            callback.onResponse(result, list.map { SdkProductDetails(it) }.toMutableList())
        }
    }

    fun purchase(activity: Activity, productId: String, listener: BillingSuccessListener? = null) {
        CoroutineLauncher.launch(uiScope) {
            // purchase and subscribe differ only in the product type handed to
            // StartPurchaseLambda.
            StartPurchaseLambda(this@BillingProcessor, productId, BillingClient.ProductType.INAPP, listener, activity)()
        }
    }

    fun subscribe(activity: Activity, productId: String, listener: BillingSuccessListener? = null) {
        CoroutineLauncher.launch(uiScope) {
            StartPurchaseLambda(this@BillingProcessor, productId, BillingClient.ProductType.SUBS, listener, activity)()
        }
    }

    fun updateSubscription(activity: Activity, oldProductId: String, productId: String) {
        subscribe(activity, productId)
    }

    fun startPurchaseFlow(activity: Activity, productType: String, productDetailsList: List<ProductDetails>, listener: BillingSuccessListener?) {
        // productDetailsList must not be empty: its first entry's id names the flow, and
        // WITH_TIME_PRORATION is the replacement mode passed along.
        CoroutineLauncher.launch(
            uiScope, LaunchBillingFlowLambda(
                productDetailsList, this, productDetailsList.first().productId, productType,
                IkSdkBillingConst.ReplacementMode.WITH_TIME_PRORATION, activity, listener
            )
        )
    }

    fun handleItemAlreadyOwned(productId: String, listener: BillingSuccessListener?) {
        // When the store says the item is owned, the owned purchases are reloaded from the store;
        // success or failure of that reload, as reported through BillingCallback, goes to the
        // listener for productId.
        loadOwnedPurchasesFromGoogleAsync(object : BillingCallback {
            override fun onBillingStart() {
                listener?.onBillingSuccess(productId)
            }

            override fun onBillingError(error: IKSdkBillingErrorCode) {
                listener?.onBillingFail(productId, error)
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Failures carry no purchase list, so the product id comes from the flow last started.
        val productId = mLastProductId ?: ""
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> purchases?.forEach { purchase ->
                val info = PurchaseInfo(purchase.originalJson, purchase.signature)
                CoroutineLauncher.launch(uiScope) {
                    // The purchase's type is resolved inside its own coroutine, so only there is
                    // it known which cache the purchase goes to.
                    val type = PurchaseTypeResolver(this@BillingProcessor, JSONObject(purchase.originalJson))(this)
                    // Only PURCHASED entries enter a cache; a pending purchase is still reported
                    // to all three listeners below, once per product id.
                    purchase.products.forEach { id ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            (if (type == BillingClient.ProductType.SUBS) cachedSubscriptions else cachedProducts)[id] = info
                        }
                        billingListener?.onPurchaseResult(id, info)
                        // remove makes the in-flight listener for a product fire at most once.
                        sdkBillingListener.remove(id)?.onBillingSuccess(id)
                        IKBillingController.whenProductPurchased(id, info)
                    }
                }
            }
            // The in-flight listener is taken out of the map here and handed on, so it is told
            // only by the reload.
            BillingResponseCode.ITEM_ALREADY_OWNED -> handleItemAlreadyOwned(productId, sdkBillingListener.remove(productId))
            else -> {
                // Every other code, a user cancel among them, runs FailPendingPurchase for the
                // product and reports the mapped error with the store's debug message.
                CoroutineLauncher.launch(uiScope, FailPendingPurchase(this, productId))
                reportBillingError(mapResponseCode(billingResult.responseCode), Exception(billingResult.debugMessage))
            }
        }
    }

    /**
     * Reads only the cache, so it stays false until a purchase or a load of owned purchases fills
     * it.
     */
    fun isPurchased(productId: String): Boolean = cachedProducts.containsKey(productId)

    fun isSubscribed(productId: String): Boolean = cachedSubscriptions.containsKey(productId)

    fun getSubscriptionPurchaseInfo(productId: String): PurchaseInfo? = cachedSubscriptions[productId]

    fun consumePurchaseAsync(productId: String, listener: ConsumeResponseListener) {
        val token = cachedProducts[productId]?.purchaseData?.purchaseToken ?: ""
        // The cached entry is removed only when the store answers OK, so a failed consume leaves
        // isPurchased true.
        billingService?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { result, purchaseToken ->
            if (result.responseCode == BillingResponseCode.OK) cachedProducts.remove(productId)
            listener.onConsumeResponse(result, purchaseToken)
        }
    }

    /** Reads the user's in-app products, then subscriptions, into the caches. */
    fun loadOwnedPurchasesFromGoogleAsync(callback: BillingCallback) {
        loadPurchasesByTypeAsync(
            BillingClient.ProductType.INAPP, cachedProducts,
            SubsPurchaseCallback(this, RestorePurchasesCallback(this, callback), PurchaseReportCallback(this, callback))
        )
    }

    fun loadPurchasesByTypeAsync(type: String, cache: HashMap<String, PurchaseInfo>, callback: BillingCallback) {
        val client = billingService
        // A client that is missing or not ready fails at once with BILLING_STARTED_FAIL, still
        // reported on the main thread.
        if (client == null || !client.isReady) {
            reportPurchasesError(IKSdkBillingErrorCode.BILLING_STARTED_FAIL, callback)
            return
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) {
                // The cache is cleared only on OK and then rebuilt from PURCHASED entries; a
                // failed query leaves the old cache as it was, and a purchase with two product ids
                // fills two keys.
                cache.clear()
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                    purchase.products.forEach { cache[it] = PurchaseInfo(purchase.originalJson, purchase.signature) }
                }
                reportPurchasesSuccess(callback)
            } else reportPurchasesError(mapResponseCode(result.responseCode), callback)
        }
    }

    suspend fun queryPurchases(type: String): Pair<BillingResult, List<Purchase?>> {
        // With no client it returns SERVICE_DISCONNECTED and an empty list without suspending.
        val client = billingService ?: return Pair(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).build(), emptyList()
        )
        // Resumes with the store's result and list; if the caller's coroutine was cancelled first,
        // the answer is dropped.
        return suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (continuation.isActive) continuation.resume(Pair(result, purchases))
            }
        }
    }

    fun querySubHistoryAsync(listener: IKOnQueryHistoryListener, type: String) {
        // With no client nothing is queried and the listener gets no answer.
        billingService?.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(type).build()) { result, records ->
            listener.onQueryHistory(result, records)
        }
    }

    /**
     * Null when there is no client.
     */
    fun isFeatureSupported(feature: String): BillingResult? = billingService?.isFeatureSupported(feature)

    fun release() {
        // The client object is kept, so isConnected reads false afterwards while billingService
        // stays non-null.
        billingService?.endConnection()
    }
}
