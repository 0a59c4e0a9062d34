/*
 * Shows a two-column grid of nearby place categories, each a title with an icon, plus a banner ad
 * at the bottom. onCreate builds the title and icon lists, passes them to placesadapter and sizes
 * each cell by the adapter's view type. onStart loads the banner each time the screen becomes
 * visible and hides it if the load fails. Both back routes end in finish, and each logs an
 * analytics event first.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.InterstitialAd
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.placesadapter
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R

class NearbyPlaceAct : AppCompatActivity() {
    var mInterstitialAd: InterstitialAd? = null
    var nativeAdLayout: NativeAdLayout? = null

    private var TAG = "MainActivity"
    lateinit var container: ShimmerFrameLayout
    lateinit var mAdView: RelativeLayout

    /**
     * Set in onCreate; since it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var back: ImageView
    private var navigationicon: ImageView? = null

    /**
     * Does not call super, so no other back handling runs; the screen closes through finish after
     * logging the system back event.
     */
    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen requests a banner again; if the
        // layout has no view with this id, findViewById gives null and the ad step is skipped.
        findViewById<IkmWidgetAdView>(R.id.nearbyplacescr_banner_bottom)?.also { ikmWidgetAdView ->
            ikmWidgetAdView.loadAd("nearbyplacescr_banner_bottom",
                adListener = object : IKShowWidgetAdListener {
                    override fun onAdShowed() {}

                    // A failed banner is made INVISIBLE rather than GONE, so its space in the
                    // layout stays reserved; any exception from changing visibility is swallowed.
                    override fun onAdShowFail(error: IKAdError) {
                        try {
                            ikmWidgetAdView.visibility = View.INVISIBLE
                        } catch (_: Exception) {
                        }
                    }
                }
            )
        }
    }

    private fun hideNavigationBar() {
        val window = window
        try {
            // From API 30 the insets controller hides only the navigation bar and lets a swipe
            // show it for a moment. Older versions use the deprecated flags, where FULLSCREEN also
            // hides the status bar. Any exception is caught and ignored, leaving the bars as they
            // were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    controller.hide(WindowInsets.Type.navigationBars())
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        } catch (_: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_place)
        EventsTracking.sendAnalyticsScreen(this, "nearbyplace_view")

        back = findViewById(R.id.backButton)
        // This path logs nearbyplace_back_click and then, through onBackPressed, also logs the
        // system back event, so one tap sends two events.
        back.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "nearbyplace_back_click")
            onBackPressed()
        }
        // Both lists hold 27 entries in the same order, so each icon sits at the same index as its
        // title; a new category must go into both lists at the same position.
        val titles = listOf("Airport", "Railway Station", "Bus Stop", "Bank", "ATM", "Currency", "Masjid", "Hospital", "Dentist", "Doctor", "Ambulance", "Fire Station", "Rescue Center","Museum","Park","Pharmacy","Shopping Mall","School","Petrol Station","Auto Mechanic","Bowling","Collage","Shoe Store","Medical College","Jewelery Store","University","Zoo")

        val images = listOf(
            R.drawable.airoplane,
            R.drawable.railway_station,
            R.drawable.bus_stop,
            R.drawable.bank,
            R.drawable.atm,
            R.drawable.currency,
            R.drawable.masjid,
            R.drawable.hospital,
            R.drawable.dentist,
            R.drawable.doctor,
            R.drawable.ambolance,
            R.drawable.fire_stattion,
            R.drawable.call_center,
            R.drawable.museum,
            R.drawable.park,
            R.drawable.pharmacy,
            R.drawable.shopping_mall,
            R.drawable.school,
            R.drawable.petrol_pump,
            R.drawable.auto_machanic,
            R.drawable.bowling,
            R.drawable.collage,
            R.drawable.shoe_store,
            R.drawable.medical_colleg,
            R.drawable.jewelery_store,
            R.drawable.university,
            R.drawable.zoo
        )

        // Initialize the adapter
        val adapter = placesadapter(titles, images, this)

        val recyclerView = findViewById<RecyclerView>(R.id.places_grid)

        // Create a GridLayoutManager with span count 2
        val layoutManager = GridLayoutManager(this, 2)

        // View type 1 spans the full row, view type 2 takes one column
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With two columns, type 2 items at positions 0 and 1 get span 1 each and share a
                // row, while a type 1 item gets span 2 and fills a row alone.
                return when (adapter.getItemViewType(position)) {
                    1 -> 2
                    2 -> 1
                    else -> -1
                }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }
}
