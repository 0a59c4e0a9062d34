/*
 * Process-wide settings the app fills in and the SDK's ad code reads back through the getters;
 * every value lives as long as the process. Activity lifecycle callbacks are both remembered here
 * and registered on the running application, so they can later be unregistered together. Network
 * callbacks are not stored here at all: they go straight into AdState's shared list, and
 * reloadNetworkState is passed on to AdState as well.
 */
package com.dortalor.android.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.dortalor.android.sdk.listener.SDKLifecycleCallbackAdapter
import com.dortalor.android.sdk.listener.keep.OnUserAttributionChangedListener
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import com.google.android.ump.UserMessagingPlatform
import com.google.ik_sdk.connect.AdState

/**
 * The options the app sets on the SDK: resume ads and the screens that allow them, the app-open
 * callback, show time-outs, preload switches and the callbacks it registers.
 */
object IKSdkOptions {
    /**
     * Time-outs are in milliseconds, each paired with its enable flag: 25_000 is 25 seconds for an
     * open ad, and 30_000 is 30 seconds for an interstitial.
     */
    var mEnableTimeOutShowOpenAd = true
    var mTimeOutShowOpenAd = 25_000L
    var mEnableTimeOutShowInterstitialAd = true
    var mTimeOutShowInterstitialAd = 30_000L
    var enablePreloadInterAd = true
    var enablePreloadReward = true

    private var appOpenAdsCallback: IKAppOpenAdCallback? = null
    private var applicationLifecycleCallback: SDKLifecycleCallbackAdapter? = null
    private var attributionChangedListener: OnUserAttributionChangedListener? = null
    /**
     * Kept so clearActivityLifecycleCallbacks can unregister every callback added here; a callback
     * added twice is listed twice and registered twice.
     */
    private val activityLifecycleCallbacks = ArrayList<Application.ActivityLifecycleCallbacks>()
    /**
     * A set, so adding the same activity class twice has no extra effect; lookups match the exact
     * class, so a subclass of a listed activity is not allowed unless added itself.
     */
    private val activityEnableShowResumeAd = HashSet<Class<*>>()
    private var enableShowResumeAds = false
    private var enableShowLoadingResumeAds = false

    fun setAppOpenAdsCallback(callback: IKAppOpenAdCallback?) {
        appOpenAdsCallback = callback
    }

    fun removeAppOpenAdsCallback() {
        appOpenAdsCallback = null
    }

    fun getAppOpenAdsCallback(): IKAppOpenAdCallback? = appOpenAdsCallback

    fun setApplicationLifecycleCallback(callback: SDKLifecycleCallbackAdapter?) {
        applicationLifecycleCallback = callback
    }

    fun clearApplicationLifecycleCallback() {
        applicationLifecycleCallback = null
    }

    fun addActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        activityLifecycleCallbacks.add(callbacks)
        // If no application instance exists yet, the callback is only remembered here; nothing in
        // this object registers it later.
        IKBaseApplication.instance?.registerActivityLifecycleCallbacks(callbacks)
    }

    fun removeActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        // Removal works even if no application exists; unregistering a callback the application
        // never had has no effect.
        activityLifecycleCallbacks.remove(callbacks)
        IKBaseApplication.instance?.unregisterActivityLifecycleCallbacks(callbacks)
    }

    fun clearActivityLifecycleCallbacks() {
        // Iterates over a copy because removeActivityLifecycleCallbacks removes from the list
        // during the loop.
        activityLifecycleCallbacks.toList().forEach { removeActivityLifecycleCallbacks(it) }
    }

    fun setOnAttributionChangedListener(listener: OnUserAttributionChangedListener?) {
        attributionChangedListener = listener
    }

    fun setEnableShowLoadingResumeAds(enable: Boolean) {
        enableShowLoadingResumeAds = enable
    }

    fun isEnableShowLoadingResumeAds(): Boolean = enableShowLoadingResumeAds

    fun setEnableShowResumeAds(enable: Boolean) {
        enableShowResumeAds = enable
    }

    fun isEnableShowResumeAds(): Boolean = enableShowResumeAds

    fun addActivityEnableShowResumeAd(vararg activity: Class<*>) {
        activityEnableShowResumeAd.addAll(activity)
    }

    fun removeActivityEnableShowResumeAd(vararg activity: Class<*>) {
        // Classes not in the set are ignored.
        activityEnableShowResumeAd.removeAll(activity.toSet())
    }

    fun clearActivityEnableShowResumeAd() {
        activityEnableShowResumeAd.clear()
    }

    fun isActivityEnableShowResumeAd(activity: Class<*>): Boolean = activity in activityEnableShowResumeAd

    /**
     * Shows the consent privacy options, then runs [callback]; without an activity it runs at once.
     */
    fun pxc(activity: Activity?, callback: () -> Unit) {
        // With no activity there is no form to show, so the callback runs at once, on the caller's
        // thread.
        if (activity == null) {
            callback()
            return
        }
        // The callback runs when the form is dismissed, whatever its outcome; any form error is
        // not passed on.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { callback() }
    }

    fun addOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        // addIfAbsent keeps one entry per callback, so registering the same callback twice still
        // delivers each event to it once.
        AdState.networkCallbacks.addIfAbsent(callback)
    }

    fun removeOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        AdState.networkCallbacks.remove(callback)
    }

    fun clearOnNetworkConnectivityCallback() {
        AdState.networkCallbacks.clear()
    }

    fun reloadNetworkState(context: Context) {
        AdState.reloadNetworkState(context)
    }
}
