package com.dortalor.android.sdk

import android.content.Context
import com.google.ik_sdk.ads.RemoteSyncRequest

/**
 * The Application base the app extends: the SDK start-up of [RemoteSyncRequest], reachable from the
 * SDK through [instance] / [getInstance] / [context]. Rewarded ads stay off unless the app turns
 * them on.
 */
abstract class IKBaseApplication : RemoteSyncRequest() {

    val context: Context
        get() = applicationContext

    override fun enableRewardAd(): Boolean = false

    override fun onCreate() {
        instance = this
        super.onCreate()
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
