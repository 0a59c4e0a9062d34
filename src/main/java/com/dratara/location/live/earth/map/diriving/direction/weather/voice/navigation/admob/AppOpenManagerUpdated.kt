/*
 * Tracks which activity is in front through per-activity lifecycle callbacks, and reacts when the
 * whole app returns to the foreground to decide whether an app-open ad may appear. Building the
 * object registers both observers at once, so no setup call is needed. Activity callbacks keep
 * currentActivity and lastActivity current, and the process-level onResume reads them to skip the
 * ad screen, the splash screen and any running interstitial. showAd ties a caller's loading dialog
 * to the ad's full-screen outcomes and shows the stored ad only when no interstitial is flagged
 * and the connection check passes.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.ApplicationClass
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.SplashAct
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig

import navigation.mapsgpsapp.R

class AppOpenManagerUpdated(private val context: Context, private val appClass: ApplicationClass):
    Application.ActivityLifecycleCallbacks ,
    LifecycleObserver {

    /**
     * Must be non-null when showAd runs; it is set back to null once the ad is dismissed.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Activity that the ad and the loading dialog attach to; it is set on start, resume and pause,
     * and cleared on destroy.
     */
    private var currentActivity: Activity? = null
    private var lastActivity: Activity? = null

    init {
        appClass.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner sends ON_RESUME when the app as a whole comes back to the
        // foreground, not on each activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * AD REQUEST
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun loadAndShowAd() {
    }

    /**
     * SHOW AD METHOD
     */
    fun showAd(dialog: Dialog) {

        val resumeCallBack = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("OpenAppAd", "Ad Dismissed")
                // Once dismissed, the ad is dropped, so showAd cannot run again until appOpenAd is
                // assigned anew.
                appOpenAd = null
                Log.d("OpenAppAd", if (appOpenAd != null) "not null" else "null")
                Log.d("OpenAppAd", lastActivity!!.localClassName)
                // The dialog is closed on dismissal, failure and display alike, so a shown overlay
                // does not outlive the ad attempt.
                dialog.dismiss()

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                dialog.dismiss()

            }

            override fun onAdShowedFullScreenContent() {
                dialog.dismiss()
            }
        }

        // The callback is attached before show so every outcome of this display reaches it.
        appOpenAd!!.fullScreenContentCallback = resumeCallBack
        // If an interstitial is flagged or there is no connection, nothing is shown and the dialog
        // is left as it is.
        if (!appClass.isCurrentlyShowingInterstitial) {
            if (ApplicationClass.checkConnection(context)) {
                appOpenAd!!.show(currentActivity!!)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        Log.d("OpenAppAd", "Ad Dismissed")
        // The flag is compared as the string "1"; each activity resume then sets both flags to
        // true.
        if (AdsConfig.avoid_policy_openad_inter == "1") {
            AdsConfig.isDirectlyFromSplash = true
            AdsConfig.isFirstClickAdOff = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        lastActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
        lastActivity = activity
    }

    /**
     * Destroying any activity clears both references, even while another activity is still in
     * front.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
        lastActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.d("onresumeTAg", "on resume called")
        // ShowForceAppOpen is used once: reading it as true also clears
        // isCurrentlyShowingInterstitial.
        if (AdsConfig.ShowForceAppOpen) {
            AdsConfig.ShowForceAppOpen = false
            (context.applicationContext as ApplicationClass).isCurrentlyShowingInterstitial =
                false;
        }

        try {
            // When currentActivity is null this throws, the catch below swallows it, and the
            // method returns without doing anything.
            Log.d("onResume: ", currentActivity!!.localClassName)
            // if ad shown dont show openap ad
            if (currentActivity != null) {
                // No ad is attempted while the SDK's AdActivity or the splash screen is in front.
                if (!currentActivity!!.localClassName.contentEquals("com.google.android.gms.ads.AdActivity") &&
                    currentActivity !is SplashAct
                ) {

                    if (!(context.applicationContext as ApplicationClass).isCurrentlyShowingInterstitial) {
                        loadAndShowAd()
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun showLoadingDialog(): Dialog {
        // The dialog is built on the current activity with a full-screen overlay theme and cannot
        // be cancelled; the caller must show it, and showAd's callback closes it.
        val dialog = Dialog(currentActivity!!, android.R.style.ThemeOverlay)
        dialog.setContentView(R.layout.resuming_dialog)
        dialog.setCancelable(false)
        return dialog
    }

}
