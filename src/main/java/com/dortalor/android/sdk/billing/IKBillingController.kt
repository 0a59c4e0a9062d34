/*
 * Wraps a single Play Billing processor held in `mBillingProcess` behind static calls for
 * connecting, price lookup, purchase, subscription and ownership checks. `initBilling` must create
 * and connect the processor first; until then most calls quietly do nothing or report
 * `BILLING_CONTEXT_NOT_VALID`. Work is launched on `mBillingUiScope`, and product-detail answers
 * are reduced to their first item and then passed to price callbacks. A handler set through
 * `setBillingListener` takes precedence over any per-call callback. `checkIAPSuspend` compares
 * queried purchases against `IapCache` and against the user billing list from `IKSdkController` to
 * decide whether to report billing success or failure.
 */
package com.dortalor.android.sdk.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.billing.BillingPurchaseResultListener
import com.google.ik_sdk.billing.CheckIapCallback
import com.google.ik_sdk.billing.IabServiceChecker
import com.google.ik_sdk.billing.IapCache
import com.google.ik_sdk.billing.ProductInfoHandlerListener
import com.google.ik_sdk.callback.BillingCallback
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.billing.dto.IKOnQueryHistoryListener
import com.dortalor.android.sdk.billing.dto.IKSdkBillingDataDto
import com.dortalor.android.sdk.billing.dto.IKSdkBillingDto
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingDetailListener
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener
import com.dortalor.android.sdk.listener.pub.IKBillingInitialListener
import com.dortalor.android.sdk.listener.pub.IKBillingListener
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.dortalor.android.sdk.listener.pub.IKBillingValueListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Stateless apart from the shared fields below, so every caller in the process sees the same
 * processor, listeners and initialization flag.
 */
object IKBillingController {
    /**
     * A supervisor job lets one failing child coroutine end without cancelling the scope, so later
     * launches on `mBillingUiScope` still run.
     */
    private val mBillingJob: CompletableJob = SupervisorJob()

    /**
     * Main-thread scope that most launches in this object use, so listener callbacks started from
     * here run on the UI thread.
     */
    @JvmField
    val mBillingUiScope = CoroutineScope(Dispatchers.Main + mBillingJob)

    /**
     * Global result handler that outranks per-call callbacks in the price methods whenever it is
     * non-null. It is set only by `setBillingListener` and cleared by `removeHandlerListener`.
     */
    var mListener: BillingCallback? = null
        private set

    @JvmField
    var mFirstIapStatusListener: IKBillingListener? = null

    @JvmField
    var mBillingProcess: BillingProcessor? = null

    /**
     * Guards `initBilling` against starting a second connection while one is pending. It is reset
     * by either initialize callback, or after 60 seconds if neither arrives.
     */
    @JvmField
    var mIsInitializing: Boolean = false

    /**
     * Told `onInitialized` when `initBilling` finds or establishes a connection. Nothing is sent
     * on failure.
     */
    var billingInitialListener: IKBillingInitialListener? = null
        private set

    const val TAG = "BillingHelper:"


    /**
     * Cuts a non-blank token into pieces of 30 * 3 = 90 characters, so a token of 200 characters
     * gives pieces of 90, 90 and 20. A null or blank token gives an empty list.
     */
    fun splitToken(token: String?): List<String> {
        if (!token.isNullOrBlank()) {
            return runCatching { token.chunked(30 * 3) }.getOrElse { arrayListOf() }
        } else return arrayListOf()
    }

    /**
     * Returns entries from the user billing list whose id is in neither active list and whose data
     * splits into exactly three pieces, which means a length of 181 to 270 characters. Each entry
     * is paired with a day string taken from its data.
     */
    suspend fun checkFailedPurchase(
        subIdList: ArrayList<String>,
        purchaseIdList: ArrayList<String>
    ): ArrayList<SdkIapPackageDto> {
        // Despite its name, this is a day-precision formatter, built with `Locale.US` so the
        // output does not depend on the device locale.
        val now = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val list = arrayListOf<SdkIapPackageDto>()
        val data = IKSdkController.getListUserBilling()
        // With no user billing records there is nothing to compare, so the Default-dispatcher work
        // is skipped.
        if (data.isEmpty()) return arrayListOf()
        return withContext(Dispatchers.Default) {
            data.forEach { userBilling ->
                if (!(purchaseIdList.map { it }).contains(userBilling.id)
                    && !(subIdList.map { it }).contains(userBilling.id) && splitToken(
                        userBilling.data
                    ).size == 3
                ) {
                    // Takes the text before the first "-", then the part after its first ":",
                    // reads that as epoch milliseconds and formats it. Any missing piece or bad
                    // number makes `runCatching` yield null, so the entry is still added but with
                    // a null day.
                    val mostRecent = try {
                        runCatching {
                            (userBilling.data?.split("-")?.get(0)?.split(":")?.get(1))?.toDouble()
                                ?.let {
                                    now.format(Date(it.toLong()))
                                }
                        }.getOrNull()
                    } catch (e: Exception) {
                        now.format(Date())
                    }
                    list.add(
                        SdkIapPackageDto(
                            userBilling.id ?: "",
                            mostRecent
                        )
                    )
                }
            }
            list
        }
    }

    /**
     * Reuses a connected processor by only signalling the initial listener. Otherwise it builds a
     * fresh processor and starts connecting, unless a connection attempt is already marked as in
     * progress.
     */
    @JvmStatic
    fun initBilling(context: Context) {
        AdLog.logDebugWithCaller(TAG) { "init start" }
        if (mBillingProcess != null && mBillingProcess?.isConnected() == true) {
            billingInitialListener?.onInitialized()
        } else {
            if (mIsInitializing) return
            // The processor is replaced before the in-progress check below, so a disconnected old
            // instance is dropped here without `release` being called.
            mBillingProcess = BillingProcessor(context, "", object : BillingProcessorListener() {})
            runCatching {
                if (mBillingProcess != null && mBillingProcess?.isConnected() == false) {
                    mIsInitializing = true
                    mBillingProcess?.initialize(object : BillingInitializeListener {
                        override fun onInitializeSuccess() {
                            mIsInitializing = false
                            billingInitialListener?.onInitialized()
                        }

                        override fun onInitializeFailed(error: IKBillingError) {
                            mIsInitializing = false
                        }
                    })

                    // Fallback reset so that an initialize attempt whose callbacks never fire
                    // cannot block later `initBilling` calls forever.
                    CoroutineLauncher.launch(mBillingUiScope) {
                        delay(60000)
                        mIsInitializing = false
                    }
                } else billingInitialListener?.onInitialized()
            }
        }
    }

    // get price by product id
    @JvmStatic
    fun getPricePurchase(
        productId: String, sale: Int = 0, callback: IKBillingValueListener?
    ) {
        // Launches on the UI scope and asks `getPurchaseDetail` for the product. An answer for a
        // different product id is ignored, and an unknown currency is reported as a price failure
        // while still carrying the micros value.
        AdLog.logDebugWithCaller(TAG) { "getPricePurchase:$productId" }
        CoroutineLauncher.launch(mBillingUiScope) {
            getPurchaseDetail(
                productId, callback = object : IKBillingDetailListener<SdkProductDetails> {
                    override fun onDataReceived(productDetails: SdkProductDetails) {
                        if (productDetails.productId == productId) {
                            // A missing price is sent as 0 rather than null, so listeners always
                            // receive a number.
                            val priceMicros = productDetails.price ?: 0L
                            when (val currency = productDetails.getCurrency()) {
                                CurrencyCode.UNKNOW -> {
                                    // The global handler wins: when `mListener` is set, the
                                    // callback passed to this call is never invoked.
                                    if (mListener != null) {
                                        mListener?.failedToGetPrice(
                                            priceMicros, currency, productId, sale
                                        )
                                    } else {
                                        callback?.failedToGetPrice(
                                            priceMicros, currency, productId, sale
                                        )
                                    }
                                }

                                else -> {
                                    if (mListener != null) {
                                        mListener?.pricePurchase(
                                            priceMicros, currency, productId, sale
                                        )
                                    } else {
                                        callback?.pricePurchase(
                                            priceMicros, currency, productId, sale
                                        )

                                    }
                                }
                            }
                        }
                    }

                    // Any error code collapses to a failure with price 0 and null currency; the
                    // code itself is not forwarded.
                    override fun onError(errorOrigin: Int) {
                        if (mListener != null) {
                            mListener?.failedToGetPrice(
                                0L,
                                null,
                                productId, sale
                            )
                        } else {
                            callback?.failedToGetPrice(
                                0L,
                                null,
                                productId, sale
                            )
                        }
                    }
                })
        }
    }

    /**
     * Rounds to whole units with US grouping. For example, 1234567.8 becomes "1,234,568", and -0.4
     * becomes "-0".
     */
    fun formatValue(value: Double): String {
        return try {
            val formatter = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
            formatter.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    // get price by product id
    @JvmStatic
    fun getPricePurchase(productId: String, callback: IKBillingValueListener?) {
        getPricePurchase(productId, 0, callback)
    }

    /**
     * Same dispatch as `getPricePurchase` but without its own launch. The work still runs inside
     * `getPurchaseDetail`'s launched coroutine, so this returns before the price arrives.
     */
    @JvmStatic
    suspend fun getPricePurchaseAsync(
        productId: String, sale: Int = 0, callback: IKBillingValueListener?
    ) {
        AdLog.logDebugWithCaller(TAG) { "getPricePurchase:$productId" }
        getPurchaseDetail(
            productId, callback = object : IKBillingDetailListener<SdkProductDetails> {
                override fun onDataReceived(productDetails: SdkProductDetails) {
                    if (productDetails.productId == productId) {
                        val priceMicros = productDetails.price ?: 0L
                        when (val currency = productDetails.getCurrency()) {
                            CurrencyCode.UNKNOW -> {
                                if (mListener != null) {
                                    mListener?.failedToGetPrice(
                                        priceMicros, currency, productId, sale
                                    )
                                } else {
                                    callback?.failedToGetPrice(
                                        priceMicros, currency, productId, sale
                                    )
                                }
                            }

                            else -> {
                                if (mListener != null) {
                                    mListener?.pricePurchase(
                                        priceMicros, currency, productId, sale
                                    )
                                } else {
                                    callback?.pricePurchase(
                                        priceMicros, currency, productId, sale
                                    )

                                }
                            }
                        }
                    }
                }

                override fun onError(errorOrigin: Int) {
                    if (mListener != null) {
                        mListener?.failedToGetPrice(
                            0L, null, productId, sale
                        )
                    } else {
                        callback?.failedToGetPrice(
                            0L, null, productId, sale
                        )
                    }
                }
            })
    }

    // get price by subscribe product id
    @JvmStatic
    fun getPriceSubscribe(
        productId: String, sale: Int = 0, callback: IKBillingValueListener?
    ) {
        // Uses the subscription price from `getSubsPriceMicros` instead of `price`. Otherwise the
        // routing is the same as `getPricePurchase`, including the precedence of `mListener` over
        // the callback.
        AdLog.logDebugWithCaller(TAG) { "getPriceSubscribe:$productId" }
        getSubscriptionDetail(productId, callback = object :
            IKBillingDetailListener<SdkProductDetails> {
            override fun onDataReceived(productDetails: SdkProductDetails) {
                if (productDetails.productId == productId) {
                    val priceMicros = productDetails.getSubsPriceMicros()
                    when (val currency = productDetails.getCurrency()) {
                        CurrencyCode.UNKNOW -> {
                            if (mListener != null) {
                                mListener?.failedToGetPrice(
                                    priceMicros, currency, productId, sale
                                )
                            } else {
                                callback?.failedToGetPrice(
                                    priceMicros, currency, productId, sale
                                )
                            }
                        }

                        else -> {
                            if (mListener != null) {
                                mListener?.pricePurchase(
                                    priceMicros, currency, productId, sale
                                )
                            } else {
                                callback?.pricePurchase(
                                    priceMicros, currency, productId, sale
                                )

                            }
                        }
                    }
                }
            }

            override fun onError(errorOrigin: Int) {
                if (mListener != null) {
                    mListener?.failedToGetPrice(
                        0L, null, productId, sale
                    )
                } else {
                    callback?.failedToGetPrice(
                        0L, null, productId, sale
                    )
                }
            }
        })
    }

    @JvmStatic
    fun getPriceSubscribe(productId: String, callback: IKBillingValueListener?) {
        getPriceSubscribe(productId, 0, callback)
    }

    /**
     * Only the first product of a successful response is delivered. An OK response with a null or
     * empty list calls neither `onDataReceived` nor `onError`.
     */
    @JvmStatic
    fun getPurchaseDetail(
        productId: String, callback: IKBillingDetailListener<SdkProductDetails>?
    ) {
        CoroutineLauncher.launch(mBillingUiScope) {
            // Exceptions thrown while starting the query are swallowed, and the callback then
            // hears nothing.
            runCatching {
                val processor = mBillingProcess
                processor?.getPurchaseListingDetailsAsync(productId, object :
                    BillingListingDataCallback {
                    override fun onResponse(
                        billingResult: BillingResult, list: MutableList<SdkProductDetails>?
                    ) {
                        if (billingResult.responseCode != BillingResponseCode.OK) {
                            callback?.onError(billingResult.responseCode)
                        } else {
                            if (!list.isNullOrEmpty()) {
                                callback?.onDataReceived(list[0])
                            }
                        }
                    }

                    override fun onFail(errorCode: Int) {
                        callback?.onError(errorCode)
                    }
                })
            }
        }
    }

    /**
     * Calls the processor directly from the caller's coroutine instead of launching on
     * `mBillingUiScope`. A null processor produces no callback at all.
     */
    @JvmStatic
    suspend fun getPurchaseDetailAsync(
        productId: String, callback: IKBillingDetailListener<SdkProductDetails>?
    ) {
        mBillingProcess?.getPurchaseListingDetailsAsync(productId, object :
            BillingListingDataCallback {
            override fun onResponse(
                billingResult: BillingResult, list: MutableList<SdkProductDetails>?
            ) {
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    callback?.onError(billingResult.responseCode)
                } else {
                    if (!list.isNullOrEmpty()) {
                        callback?.onDataReceived(list[0])
                    }
                }
            }

            override fun onFail(errorCode: Int) {
                callback?.onError(errorCode)
            }
        })
    }

    /**
     * Subscription counterpart of `getPurchaseDetail`, with the same first-item-only and
     * silent-empty-list behaviour.
     */
    @JvmStatic
    fun getSubscriptionDetail(
        productId: String,
        callback: IKBillingDetailListener<SdkProductDetails>?
    ) {
        CoroutineLauncher.launch(mBillingUiScope) {
            runCatching {
                val processor = mBillingProcess
                processor?.getSubscriptionListingDetailsAsync(productId, object :
                    BillingListingDataCallback {
                    override fun onResponse(
                        billingResult: BillingResult, list: MutableList<SdkProductDetails>?
                    ) {
                        if (billingResult.responseCode != BillingResponseCode.OK) {
                            callback?.onError(billingResult.responseCode)
                        } else {
                            if (!list.isNullOrEmpty()) {
                                callback?.onDataReceived(list[0])
                            }
                        }
                    }

                    override fun onFail(errorCode: Int) {
                        callback?.onError(errorCode)
                    }
                })
            }
        }
    }

    /**
     * Direct subscription query from the caller's coroutine, with no launch and no exception
     * guard.
     */
    @JvmStatic
    suspend fun getSubscriptionDetailAsync(
        productId: String,
        callback: IKBillingDetailListener<SdkProductDetails>?
    ) {
        mBillingProcess?.getSubscriptionListingDetailsAsync(productId, object :
            BillingListingDataCallback {
            override fun onResponse(
                billingResult: BillingResult, list: MutableList<SdkProductDetails>?
            ) {
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    callback?.onError(billingResult.responseCode)
                } else {
                    if (!list.isNullOrEmpty()) {
                        callback?.onDataReceived(list[0])
                    }
                }
            }

            override fun onFail(errorCode: Int) {
                callback?.onError(errorCode)
            }
        })
    }

    /**
     * Starts the purchase flow without any ownership check. Callers such as `purchase` check
     * ownership first. An exception while starting becomes `BILLING_STARTED_FAIL`.
     */
    @JvmStatic
    fun handlePurchase(activity: Activity, productId: String, listener: IKBillingPurchaseListener? = null) {
        CoroutineLauncher.launch(mBillingUiScope) {
            runCatching {
                mBillingProcess?.purchase(activity, productId, BillingPurchaseResultListener(listener))
            }.onFailure {
                listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_STARTED_FAIL))
            }
        }
    }

    /**
     * When `hasBuyMultipleTime` is true and the product is already owned, the purchase is consumed
     * first, and the flow is restarted on Main 25 ms after the consume callback arrives. Without
     * the flag, an owned product is only reported as already purchased.
     */
    @JvmStatic
    fun purchase(activity: Activity?, productId: String, listener: IKBillingPurchaseListener? = null, hasBuyMultipleTime: Boolean) {
        mBillingProcess?.let { process ->
                if (activity != null) {
                    if (process.isPurchased(productId)) {
                        if (hasBuyMultipleTime) {
                            process.consumePurchaseAsync(productId, object : ConsumeResponseListener {
                                override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                                    CoroutineLauncher.launch(mBillingUiScope, Dispatchers.Main) {
                                        delay(25)
                                        runCatching {
                                            handlePurchase(activity, productId, listener)
                                        }.onFailure {
                                            listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_STARTED_FAIL))
                                        }
                                    }
                                }
                            })
                        } else listener?.onProductAlreadyPurchased(productId)
                    } else handlePurchase(activity, productId, listener)
                } else listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
            }
            ?: listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
    }

    /**
     * Single-purchase variant: an owned product is never bought again, and a missing activity or
     * processor is reported as `BILLING_CONTEXT_NOT_VALID`.
     */
    @JvmStatic
    fun purchase(activity: Activity?, productId: String, listener: IKBillingPurchaseListener? = null) {
        AdLog.logDebugWithCaller(TAG) { "Purchase:$productId" }
        val process = mBillingProcess
        if (process != null && activity != null) {
            if (process.isPurchased(productId)) {
                AdLog.logDebugWithCaller(TAG) { "HAS PURCHASED PRODUCT" }
                listener?.onProductAlreadyPurchased(productId)
            } else {
                AdLog.logDebugWithCaller(TAG) { "PURCHASE PRODUCT" }
                handlePurchase(activity, productId, listener)
            }
        } else {
            AdLog.logDebugWithCaller(TAG) { "BILLING FAIL" }
            listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
        }
    }

    /**
     * Checks `isSubscribed` rather than `isPurchased`, then starts the subscription flow on the UI
     * scope with a `BillingPurchaseResultListener` wrapping the caller's listener.
     */
    @JvmStatic
    fun subscribe(activity: Activity?, productId: String, listener: IKBillingPurchaseListener? = null) {
        AdLog.logDebugWithCaller(TAG) { "Subscribed:$productId" }
        val process = mBillingProcess
        if (process != null && activity != null) {
            if (process.isSubscribed(productId)) {
                AdLog.logDebugWithCaller(TAG) { "HAS SUBSCRIBED PRODUCT" }
                listener?.onProductAlreadyPurchased(productId)
            } else {
                AdLog.logDebugWithCaller(TAG) { "SUBSCRIBED PRODUCT" }
                CoroutineLauncher.launch(mBillingUiScope) {
                    runCatching {
                        mBillingProcess?.subscribe(
                            activity,
                            productId,
                            BillingPurchaseResultListener(listener)
                        )
                    }
                        .onFailure {
                            listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_STARTED_FAIL))
                        }
                }
            }
        } else {
            AdLog.logDebugWithCaller(TAG) { "SUBSCRIBED FAIL" }
            listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
        }
    }

    /**
     * The already-subscribed check uses the new product id. `updateSubscription` is given no
     * result listener, so this listener hears only about those early outcomes or a thrown start.
     */
    @JvmStatic
    fun updateSubscription(activity: Activity?, oldProductId: String, productId: String, listener: IKBillingPurchaseListener? = null) {
        mBillingProcess?.let { process ->
                if (activity != null) {
                    if (process.isSubscribed(productId)) {
                        listener?.onProductAlreadyPurchased(productId)
                    } else {
                        CoroutineLauncher.launch(mBillingUiScope) {
                            runCatching {
                                mBillingProcess?.updateSubscription(activity, oldProductId, productId)
                            }.onFailure {
                                listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_STARTED_FAIL))
                            }
                        }
                    }
                } else listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
            }
            ?: listener?.onBillingFail(productId, IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
    }


    /**
     * Product ids matching `LIFETIME_REGEX` go to `onProductPurchased` and all others to
     * `onProductSubscribed`. Nothing happens when `mListener` is null.
     */
    fun whenProductPurchased(productId: String, details: PurchaseInfo) {
        AdLog.logDebugWithCaller(TAG) { "Ad Cache" }
        CoroutineLauncher.launch(mBillingUiScope) {
            mListener?.let {
                if (productId.isProductType(IAPProductIdType.LIFETIME_REGEX)) it.onProductPurchased(details)
                else it.onProductSubscribed(details)
            }
        }
    }

    /**
     * Only writes a debug log line, from the Default dispatcher.
     */
    suspend fun trackingIAP(productId: String, details: PurchaseInfo) {
        withContext(Dispatchers.Default) {
            AdLog.logDebugWithCaller(TAG) { "trackingIAP:$productId $details" }
        }
    }


    /**
     * Runs `action` on Main and swallows anything it throws, so a faulty callback cannot cancel
     * the scope.
     */
    fun postResult(action: () -> Unit) {
        CoroutineLauncher.launch(mBillingUiScope, Dispatchers.Main) {
            runCatching { action() }
        }
    }

    /**
     * Parses the `sdk_iap_config` remote value as a JSON array of `IKSdkBillingDto` and returns
     * the data of the first entry whose screen matches. A missing or blank value, invalid JSON or
     * no match all give an empty list.
     */
    @JvmStatic
    fun getListConfigData(screen: String): ArrayList<IKSdkBillingDataDto> {
        val iapData = IKSdkController.getRemoteConfigData()["sdk_iap_config"]?.getString()
        return iapData?.let {
            if (iapData.isNotBlank()) {
                runCatching {
                    SDKDataHolder.gson.fromJson<ArrayList<IKSdkBillingDto>?>(
                        it,
                        object : TypeToken<ArrayList<IKSdkBillingDto>?>() {}.type
                    ) ?: arrayListOf()
                }.getOrDefault(arrayListOf()).find { billingDto -> billingDto.screen == screen }?.data
                    ?: arrayListOf()
            } else arrayListOf()
        } ?: arrayListOf()
    }

    /**
     * A null context is answered with false before the service checker is consulted.
     */
    @JvmStatic
    fun isIabServiceAvailable(context: Context?): Boolean {
        context ?: return false
        AdLog.logDebugWithCaller(TAG) { "isIabServiceAvailable: $context" }
        return IabServiceChecker.isAvailable(context)
    }

    /**
     * Reuses the processor's `querySubHistoryAsync` with the in-app type; only the type argument
     * separates this from `querySubHistoryAsync` below.
     */
    @JvmStatic
    fun queryPurchaseHistoryAsync(listener: IKOnQueryHistoryListener) {
        mBillingProcess?.querySubHistoryAsync(listener, BillingClient.SkuType.INAPP)
    }

    @JvmStatic
    fun querySubHistoryAsync(listener: IKOnQueryHistoryListener) {
        mBillingProcess?.querySubHistoryAsync(listener, BillingClient.SkuType.SUBS)
    }

    // check product already purchased or subscribed
    @JvmStatic
    fun isProductPurchased(productId: String) = mBillingProcess?.isPurchased(productId) ?: false

    // check product already purchased or subscribed
    @JvmStatic
    fun isProductSubscribed(productId: String) =
        mBillingProcess?.isSubscribed(productId) ?: false

    fun release() {
        mBillingProcess?.release()
    }

    /**
     * Reports the processor's initialized flag.
     */
    @JvmStatic
    fun checkInitialized(): Boolean {
        return mBillingProcess?.isInitialized() ?: true
    }

    @JvmStatic
    fun removeHandlerListener() {
        mListener = null
    }

    @JvmStatic
    fun isFeatureSupported(summary: String): BillingResult? {
        return mBillingProcess?.isFeatureSupported(summary)
    }

    @JvmStatic
    fun isConnected(): Boolean? {
        return mBillingProcess?.isConnected()
    }

    @JvmStatic
    fun setFirstIapStatusListeners(listener: IKBillingListener?) {
        mFirstIapStatusListener = listener
    }

    @JvmStatic
    fun setBillingInitialListener(listener: IKBillingInitialListener?) {
        billingInitialListener = listener
    }

    /**
     * The handler is wrapped in `ProductInfoHandlerListener` before being stored, so `mListener`
     * never holds the caller's object directly.
     */
    @JvmStatic
    fun setBillingListener(listener: IKBillingHandlerListener) {
        mListener = ProductInfoHandlerListener(listener)
    }

    /**
     * Queries owned subscriptions and in-app purchases and compares them with `IapCache`. It
     * reports success only when a newly acknowledged product appears or failed purchases exist.
     * For example, with cache ["a"] and an acknowledged subscription "b", `isSubListChanged`
     * becomes true and `onBillingSuccess` fires. If only "a" comes back and no failed ids exist,
     * the stale cache is cleared and `onBillingFail` fires.
     */
    suspend fun checkIAPSuspend(
        listener: IKBillingListener?,
        delay: Boolean = false
    ) {
        AdLog.logDebugWithCaller(TAG) { "BEGIN_CHECK_IAP" }

        // These are mutable boxes so the lambdas inside `withContext` can set flags declared
        // outside it.
        var isSubListChanged = Ref.BooleanRef().apply { element = false }
        var isInappListChanged = Ref.BooleanRef().apply { element = false }
        val failPurchaseIds = arrayListOf<SdkIapPackageDto>()
        val listInappId = arrayListOf<String>()
        val listSubsId = arrayListOf<String>()

        // The `delay` parameter shadows the coroutine function, so the wait must be called by its
        // fully qualified name.
        withContext(Dispatchers.Default) {
            // Kiểm tra subscriptions
            if (delay) kotlinx.coroutines.delay(3000)

            val oldList = IapCache.getPurchaseList()

            val subsResponseResult = mBillingProcess?.queryPurchases(BillingClient.SkuType.SUBS)
            // `first` is the query result and `second` the purchase list. Response code 0 is Play
            // Billing's OK, and any other code leaves the subscription list empty.
            if (subsResponseResult?.first?.responseCode?.toString() == "0" && subsResponseResult.second.isNotEmpty()) {
                subsResponseResult.second.forEach {
                    // A purchase counts if it is acknowledged with at least one sku, or if its
                    // first sku is already cached. Only acknowledged purchases missing from the
                    // cache mark the list as changed.
                    val activePurchases = it?.isAcknowledged == true && it.skus?.isNotEmpty() == true
                    val cacheContains = oldList.contains(it?.skus?.get(0) ?: "")

                    if (activePurchases || cacheContains) {
                        it?.skus?.forEach { s -> listSubsId.add(s) }
                        if (!isSubListChanged.element && activePurchases && !cacheContains) isSubListChanged.element = true
                    }
                }
            }
            // Kiểm tra inapps
            val inappResponseResult = mBillingProcess?.queryPurchases(BillingClient.SkuType.INAPP)
            // Same rules as the subscription pass, applied to in-app purchases with the same
            // cached list.
            if (inappResponseResult?.first?.responseCode?.toString() == "0" && inappResponseResult.second.isNotEmpty()) {
                inappResponseResult.second.forEach {
                    val activePurchases = it?.isAcknowledged == true && it.skus?.isNotEmpty() == true
                    val cacheContains = oldList.contains(it?.skus?.get(0) ?: "")

                    if (activePurchases || cacheContains) {
                        it?.skus?.forEach { s -> listInappId.add(s) }
                        if (!isInappListChanged.element && activePurchases && !cacheContains) isInappListChanged.element = true
                    }
                }
            }
        }
        AdLog.logDebugWithCaller(TAG) { "listInappId = $listInappId" }
        AdLog.logDebugWithCaller(TAG) { "listSubsId = $listSubsId" }
        // Records on the server list that match none of the ids found above count as failed
        // purchases.
        failPurchaseIds.addAll(checkFailedPurchase(listSubsId, listInappId))
        val failPurchaseCommonRemoveIds = failPurchaseIds.distinct()
        // The cache is overwritten with the failed-purchase list itself, not with the active ids
        // collected above.
        IapCache.save(failPurchaseIds)

        // Logic kiểm tra trạng thái purchase
        if (isSubListChanged.element || isInappListChanged.element || failPurchaseCommonRemoveIds.isNotEmpty()) {
            listener?.onBillingSuccess()
            AdLog.logDebugWithCaller(TAG) { "ON_BILLING_SUCCESS" }
        } else {
            IapCache.clearStale()
            listener?.onBillingFail()

            AdLog.logDebugWithCaller(TAG) {
                "ON_BILLING_FAIL subs: ${isSubListChanged.element}, inapps: ${isInappListChanged.element}, failed purchase ids: $failPurchaseCommonRemoveIds"
            }
        }
    }


    /**
     * Waits 3 seconds on Main when asked, then hands a `CheckIapCallback` to the processor's
     * owned-purchase load. Nothing happens if no processor exists.
     */
    fun checkIAP(listener: IKBillingListener?, delay: Boolean) {
        AdLog.logDebugWithCaller(TAG) { "checkIAP" }
        // Launch with Main Dispatcher for checkIAP
        CoroutineLauncher.launch(mBillingUiScope, Dispatchers.Main) {
            if (delay) kotlinx.coroutines.delay(3000)

            mBillingProcess?.loadOwnedPurchasesFromGoogleAsync(CheckIapCallback(listener, delay))
        }
    }

    /**
     * Starts the owned-purchase load immediately without waiting. `hasDelay` is only passed on to
     * the callback, and exceptions thrown while starting are swallowed.
     */
    @JvmStatic
    fun reCheckIAP(listener: IKBillingListener?, hasDelay: Boolean = false) {
        AdLog.logDebugWithCaller(TAG) { "reCheckIAP" }
        runCatching {
            mBillingProcess?.loadOwnedPurchasesFromGoogleAsync(CheckIapCallback(listener, hasDelay))
        }
    }
}
