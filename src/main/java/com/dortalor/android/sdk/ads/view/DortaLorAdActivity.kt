/*
 * Shows a full-screen ad whose data arrives through the intent extras as an AdDataBinder under the
 * key "full_screen_ads". Video formats get a VastAdView fragment and a sensor orientation that
 * matches the current one. Other formats have their ad view placed in a centered container, with
 * close and back routed through closeLocked. When no data arrives, the close button dismisses at
 * once.
 */
package com.dortalor.android.sdk.ads.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.dortalor.android.sdk.ads.R
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.ActivityAdListener
import com.dortalor.sdk.ads.AdConfig
import com.dortalor.sdk.ads.AdDataBinder
import com.dortalor.sdk.ads.AdLog
import com.dortalor.sdk.ads.BackPressCallback
import com.dortalor.sdk.ads.CloseCountdownThread
import com.dortalor.sdk.ads.InterstitialBinding
import com.dortalor.sdk.ads.VastAdView
import com.dortalor.sdk.ads.dpToPx

class DortaLorAdActivity : AppCompatActivity() {
    lateinit var binding: InterstitialBinding
    @JvmField
    var adData: AdConfig? = null
    @JvmField
    var closeLocked = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because Android requires window features to be
        // requested before any content exists, and an app's activity callbacks may install it there.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK
        supportActionBar?.hide()

        // The orientation is set before the content view is inflated, and the outer runCatching
        // means a missing binder here only skips this step. The binder is read again below. For
        // example, a video opened while the device is in landscape gets SENSOR_LANDSCAPE, so it
        // can turn between the two landscape sides but not to portrait.
        runCatching {
            val data = runCatching {
                intent.extras!!.getBinder("full_screen_ads") as AdDataBinder
            }.getOrNull()?.data
            if (data?.format == DortaLorAdFormat.VIDEO.value) {
                requestedOrientation = when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
            } else {
                // Any failure from setting the orientation is ignored, and the activity continues
                // in whatever orientation it already has.
                runCatching {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
            }
        }

        binding = InterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A failed read or cast becomes null here rather than an exception.
        adData = runCatching {
            intent.extras!!.getBinder("full_screen_ads") as AdDataBinder
        }.getOrNull()?.data

        // On this path onAdShowed is never called, and the close button uses the unguarded
        // handler, so one tap dismisses.
        if (adData == null) {
            AdLog.log("ikAds: null")
            closeLocked = false
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            binding.interIKAdCloseContainer.setOnClickListener(::onCloseClick)
            return
        }

        if (adData?.format == DortaLorAdFormat.VIDEO.value) {
            binding.webViewContainer.visibility = View.GONE
            binding.mainFrameLayoutContainer.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(
                R.id.mainFrameLayoutContainer, VastAdView(), VastAdView::class.java.name
            ).commitAllowingStateLoss()
        } else {
            // If the view is missing, the failure is reported, but execution continues: the back
            // handling, close button, countdown and the onAdShowed call below all still run.
            val view = adData?.adView
            if (view == null) {
                adData?.fullScreenCallback?.onAdFailedToShow()
            } else {
                // The ad is 320dp wide and as tall as its content, centered in the container.
                val params = FrameLayout.LayoutParams(dpToPx(320), ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER

                binding.webViewContainer.visibility = View.VISIBLE
                binding.mainFrameLayoutContainer.visibility = View.GONE
                binding.webViewContainer.addView(view, params)
                view.setAdListener(ActivityAdListener(this))
            }

            // API 33 and newer use the platform back dispatcher. Older versions use the AndroidX
            // dispatcher, whose callback is tied to this activity's lifecycle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) { onBackPressedDismiss() }
            } else {
                onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
            }
            binding.interIKAdCloseContainer.setOnClickListener(::onCloseAllowedClick)
            binding.interIKAdCloseContainer.visibility = View.VISIBLE

            // The countdown thread receives this activity, which exposes closeLocked as a plain
            // field.
            val thread = CloseCountdownThread(this)
            thread.start()
        }

        // Fires for both the video path and the non-video path.
        adData?.fullScreenCallback?.onAdShowed()
    }

    /**
     * Dismisses without checking closeLocked, and is wired only on the no-data path.
     */
    fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        adData?.fullScreenCallback?.onAdDismissed()
        finish()
    }

    fun onCloseAllowedClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (closeLocked) return
        adData?.fullScreenCallback?.onAdDismissed()
        finish()
    }

    fun onBackPressedDismiss() {
        if (closeLocked) return
        adData?.fullScreenCallback?.onAdDismissed()
        finish()
    }

    companion object {
        @Suppress("unused")
        const val NO_FLAGS = 0
    }
}
