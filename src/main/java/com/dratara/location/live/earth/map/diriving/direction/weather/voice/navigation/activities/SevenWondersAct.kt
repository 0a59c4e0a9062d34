/*
 * Shows seven landmarks, each with a name, a drawable and coordinates, in a two-column grid backed
 * by FamousPlacesAdapter. The interstitial ad is bound to the activity lifecycle in onCreate. On
 * back press that ad is shown, and the activity finishes only when the ad is dismissed or fails to
 * show. A bottom widget ad is loaded on every onStart and collapses if it fails. The screen view
 * and the back-button tap are both sent through EventsTracking.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.FamousPlacesAdapter
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.FamousPlacesModel
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R

class SevenWondersAct : AppCompatActivity() {
    /**
     * API 30 and up hide the navigation bar through WindowInsetsController and let a swipe reveal
     * it temporarily; older versions fall back to the deprecated systemUiVisibility flags with
     * immersive sticky. Any exception leaves the bars unchanged.
     */
    private fun hideNavigationBar() {

        val window = this.window
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.hide(WindowInsets.Type.navigationBars())
                window.insetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {

                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            }
        } catch (e: Exception) {

        }
    }

    /**
     * The interstitial is created with the activity but must have attachLifecycle called, as
     * onCreate does, before showAd is used.
     */
    private val interAd = IKInterstitialAd()
    override fun onStart() {
        super.onStart()
        // The lookup is nullable, so a layout without this view loads nothing. Because onStart
        // runs on every return to the foreground, loadAd is repeated each time.
        val adViews = findViewById<IkmWidgetAdView?>(R.id.mainscr_bottom)
        adViews?.loadAd("sevenwonderscr_bottom", object : IKShowWidgetAdListener {
            override fun onAdClick() {
                super.onAdClick()
            }

            override fun onAdShowFail(errorAd: IKAdError) {
                try {
                    // Hiding the widget with GONE on failure removes its space from the layout
                    // instead of leaving a blank area.
                    adViews.visibility = View.GONE
                } catch (e: java.lang.Exception) {
                }
            }

            override fun onAdShowed() {

            }

        })
    }

    fun getInterAd(): IKInterstitialAd {
        return interAd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seven_wonders)
        // Attaching here, right after setContentView, ties the interstitial to this activity
        // before any back press can call showAd.
        interAd.attachLifecycle(this.lifecycle)
        EventsTracking.sendAnalyticsScreen(this, "sevenworlder_view")
        val recyclerView: RecyclerView = findViewById(R.id.seven_wonders_rv)
        findViewById<View>(R.id.backButton).setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "sevenworlder_back_click")
            onBackPressed()
        }
        // List order is display order; whichever entry is last, here the Christ statue, becomes
        // the full-width cell.
        val series = ArrayList<FamousPlacesModel>()
        series.add(
            FamousPlacesModel(
                "Petra", R.drawable.petra, LatLng(30.328686600375235, 35.44434601787428)
            )
        )
        series.add(
            FamousPlacesModel(
                "Great Wall of China",
                R.drawable.greatwall,
                LatLng(40.43204530, 116.5703826)
            )
        )

        series.add(
            FamousPlacesModel(
                "Taj Mahal",
                R.drawable.tajmahal,
                LatLng(27.175354762456067, 78.04211001153453)
            )
        )
        series.add(
            FamousPlacesModel(
                "The Colosseum",
                R.drawable.colosseum,
                LatLng(41.89021017922439, 12.49224162714982)
            )
        )
        series.add(
            FamousPlacesModel(
                "The Machu Picchu",
                R.drawable.machupicchu,
                LatLng(-13.162974039594113, -72.54494144432509)
            )
        )
        series.add(
            FamousPlacesModel(
                "Chichen Itza", R.drawable.itza, LatLng(20.68298933192752, -88.56864452883633)
            )
        )
        series.add(
            FamousPlacesModel(
                "Chirst The Redeemer",
                R.drawable.chrieststatuee,
                LatLng(-22.95176286828184, -43.21046569222789)
            )
        )


        val adapter = FamousPlacesAdapter(this, series, true, false)

        recyclerView.adapter = adapter
        val layoutManager =
            GridLayoutManager(this, 2) // 2 is the number of columns
        // With seven items and two columns, positions 0 to 5 fill three rows of two. Position 6
        // returns a span of 2, so it fills the fourth row alone instead of sitting in half a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The last item spans the full width
                return if (position == series.size - 1) {
                    2
                } else {
                    1
                }
            }
        }

        recyclerView.layoutManager = layoutManager


    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * The loading dialog is created with the activity and closed from onAdsShowed once the
     * interstitial is on screen.
     */
    private val dialogLoading = AdDialogLoading.newInstance()


    fun getDialogLoading(): AdDialogLoading {
        return dialogLoading
    }

    /**
     * super.onBackPressed is never called; the activity closes only through finish() in the fail
     * or dismiss callbacks of the interstitial.
     */
    override fun onBackPressed() {

        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")

        interAd.showAd(this, "sevenwonderscr_click_back", object : IKShowAdListener {
            override fun onAdsShowTimeout() {
                super.onAdsShowTimeout()
            }

            override fun onAdsShowFail(errorAd: IKAdError) {
                finish()


            }

            override fun onAdsDismiss() {
                finish()


            }

            // Once the ad is visible, the loading dialog is both force-closed and dismissed, and
            // any exception from either call is ignored.
            override fun onAdsShowed() {
                super.onAdsShowed()
                try {
                    getDialogLoading().closeDialogNow()

                    getDialogLoading().dismiss()

                } catch (e: java.lang.Exception) {
                }
            }
        })

    }
}
