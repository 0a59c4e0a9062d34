/*
 * Application base class that publishes itself in a static holder before the rest of start-up
 * runs, so SDK code can reach the application context without being handed one.
 */
package com.dortalor.android.sdk

import android.content.Context
import com.dortalor.android.sdk.billing.IKBillingController
import com.google.ik_sdk.ads.RemoteSyncRequest
import com.google.ik_sdk.connect.AdState

/**
 * The Application base the app extends: the SDK start-up of [RemoteSyncRequest], then billing when
 * the app's IAP config turns it on; reachable from the SDK through [instance] / [getInstance] /
 * [context]. Rewarded ads stay off unless the app turns them on.
 */
abstract class IKBaseApplication : RemoteSyncRequest() {

    val context: Context
        get() = applicationContext

    override fun enableRewardAd(): Boolean = false

    override fun onCreate() {
        // Set before super.onCreate so code run during the parent's start-up already sees the
        // instance; it stays null until onCreate.
        instance = this
        super.onCreate()
        // Billing starts only after the parent's start-up, and only if AdState's IAP flag is on at
        // that moment.
        if (AdState.enableIAPFunction) IKBillingController.initBilling(this)
    }

    companion object {
        @JvmField
        var instance: IKBaseApplication? = null

        @JvmStatic
        fun getInstance(): IKBaseApplication? = instance

        @JvmStatic
        fun context(): Context? = instance?.applicationContext
    }
}
