/*
 * Shares one instance across the process to drive a Facebook Audience Network interstitial
 * together with a loading layout supplied by the caller and an AdCallback. showInterstitial checks
 * whether an ad is held. If one is, it shows the layout and schedules the ad one second later on
 * the main thread; if not, it reports onAdClosed(false) at once. setCallbackListener has to be
 * called before showInterstitial.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd

import kotlin.jvm.JvmStatic

class InterstitialAdManager private constructor(private val context: Context) {
    /**
     * This field decides whether showInterstitial goes ahead, while mInterstitialAd is the object
     * whose show() is called.
     */
    private var mInterstitiaAd: Ad? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var mLoadingAdLay: LinearLayout? = null
    private var adCallback: AdCallback? = null
    private var logTag: String = "MainActivity"
    var isLoading: Boolean = false
    var isnative = false
    var isbanner = false
     var nativeAd: NativeAd? = null
    var nativebanerAd: NativeBannerAd? = null
    var nativeAdLayout: NativeAdLayout? = null


    fun setCallbackListener(callback: AdCallback?) {
        this.adCallback = callback
    }

    fun loadInterstitial() {
        // Runs only when no ad is held and no load is in progress; here it just logs.
        if (mInterstitiaAd == null && !isLoading) {
            Log.d(logTag, "adRequest")
        }
    }

    fun showInterstitial(activity: Activity?, loadingAdLay: LinearLayout) {
        mLoadingAdLay = loadingAdLay
        if (mInterstitiaAd != null) {
            if (loadingAdLay != null) {
                loadingAdLay.visibility = View.VISIBLE
            }
            showLoadingAdLay(activity)
        } else {
            // With no ad held, the caller hears right away that nothing was shown.
            adCallback!!.onAdClosed(false)
        }
    }

    private fun showLoadingAdLay(activity: Activity?) {
        try {
            // Show the ad after a 1 second delay
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null) {
                  mInterstitialAd!!.show()
                }
            }, 1000)
        } catch (e: Exception) {
            e.message
        }
    }

    interface AdCallback {
        fun onAdClosed(shown: Boolean)
    }

    companion object {
        private var _instance: InterstitialAdManager? = null
        @JvmStatic
        fun Instance(context: Context): InterstitialAdManager? {
            if (_instance == null) {
                // Only the application context is kept, and the first caller's context serves
                // every later call.
                _instance = InterstitialAdManager(context.applicationContext)
            }
            return _instance
        }

        private val TAG = InterstitialAdManager::class.java.name
    }
}
