/*
 * Shows the device's GPS speed on a speedometer view and places ads around the screen. onCreate
 * loads the layout, attaches the interstitial to the lifecycle and calls startApp, which either
 * asks for fine location permission or registers a GPS listener. The permission result, onResume
 * and onPause start and stop those updates, using locationManager to tell whether updates were
 * ever started. Each fix feeds the speed view through locationListener. onStart loads a bottom
 * banner, and leaving by system back or the back button first tries an interstitial and finishes
 * once it is dismissed or fails to show.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd as NativeAd
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

import me.ibrahimsn.lib.Speedometer

import navigation.mapsgpsapp.R

class SpeedoMeterAct : AppCompatActivity() {
    var mInterstitialAd: InterstitialAd? = null
    lateinit var backButton: ImageView
    var nativeAdLayout: NativeAdLayout? = null
    private var nativeAd: NativeAd? = null
    var isResume = false
    private var nativeAdLoader: MaxNativeAdLoader? = null


    var mySpeedometerDialog: Speedometer? = null
    private var locationManager: LocationManager? = null


    val dialogLoading = AdDialogLoading.newInstance()
    private var startstop: TextView? = null
    private var start: Boolean? = false
    private var TAG = "MainActivity"
    private var navigationicon: ImageView? = null

    /**
     * Set by the permission callback; once true, checkPermissions returns true without asking the
     * system again.
     */
    private var permissionRequestGranted = false

    /**
     * With requestPermission false, a missing permission just returns, so onResume and the
     * permission callback never prompt again; only onCreate passes true. locationManager is
     * assigned only after the check passes, and onResume relies on that.
     */
    private fun startApp(requestPermission: Boolean = false) {
        if (!checkPermissions()) {
            if (requestPermission) requestPermission()
            return
        }
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?
        try {
            // Zero minimum time and distance ask for every GPS fix. With no Looper given, fixes
            // arrive on the calling thread's looper, here the main thread, so none can be
            // delivered before onCreate returns and the speed view has been found.
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
        } catch (ex: SecurityException) {
            // Both failures are only logged; the screen stays open and the speed view is never
            // updated.
            Log.d("myTag", "Security Exception, no location available")
        } catch (ex: IllegalArgumentException) {
            Log.d("myTag", "GPS Provider doesn't exist")
        }
    }


    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults:
        IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // The request code is checked first. For the matching code, an empty grantResults
            // makes the index throw, and the empty catch then leaves the flag unchanged and skips
            // startApp.
            permissionRequestGranted =
                requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // Runs on denial too; checkPermissions then fails and, with requestPermission false,
            // no new prompt is shown.
            startApp(false)
        } catch (ex: java.lang.Exception) {
        }
    }

    private fun checkPermissions(): Boolean {
        if (permissionRequestGranted) return true
        val permissionState = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Location.speed is in metres per second and is shown in km/h after rounding, so
            // 13.6 m/s shows as 49. The speed view must already be assigned, or the !! throws.
            mySpeedometerDialog!!.setSpeed(Math.round(location.speed * 3.6f), 1000L)
        }

        // Status and provider changes are ignored, so the view keeps showing its last speed.
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    override fun onResume() {
        super.onResume()

        isResume = true
        // locationManager is non-null only after startApp has passed the permission check once, so
        // this re-registers the listener that onPause removed without prompting.
        if (locationManager != null) startApp(false)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        // Stops GPS updates while the screen is not in front; onResume restores them.
        locationManager?.removeUpdates(locationListener)
    }

    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")

        // finish is called only from the dismiss and show-failure callbacks, so the activity stays
        // open while the ad is on screen.
        interAd.showAd(this, "speedometerscr_click_back", object : IKShowAdListener {
            override fun onAdsShowed() {
                super.onAdsShowed()
                try {
                    // Once the ad is showing, the loading dialog is closed; any exception from
                    // closing it is ignored.
                    dialogLoading.closeDialogNow()
                    dialogLoading.dismiss()
                } catch (_: Exception) {
                }

            }

            override fun onAdsDismiss() {
                finish()
            }

            override fun onAdsShowFail(error: IKAdError) {
                finish()
            }
        })
    }

    private fun hideNavigationBar() {
        val window = this.window
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                val controllerCompat = window.insetsController
                if (controllerCompat != null) {
                    controllerCompat.hide(WindowInsets.Type.navigationBars())
                    controllerCompat.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


     /**
      * Attached to the lifecycle in onCreate, before onBackPressed can call showAd on it.
      */
     val interAd = IKInterstitialAd()


    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the banner is requested again each time the screen comes back
        // to the front. The null-safe call skips loading when the layout has no such view.
        val bottomView = findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)
        bottomView?.loadAd("speedometerscr_banner_bottom", object : IKShowWidgetAdListener {
            override fun onAdShowed() {
            }

            override fun onAdShowFail(error: IKAdError) {

                try {
                    // GONE removes the failed banner from layout, so it takes up no space.
                    bottomView.visibility = View.GONE
                } catch (e: Exception) {

                }
            }
        })
    }

    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_speedometer)
        EventsTracking.sendAnalyticsScreen(this, "speedometer_view")

        // Attaching before any showAd call lets the ad follow this activity's lifecycle.
        interAd.attachLifecycle(lifecycle)
        backButton = findViewById(R.id.backButton)

        // The button logs its own event and then takes the system back path, so it also logs
        // Sytem_BackButton_Click and tries the interstitial.
        backButton.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this@SpeedoMeterAct, "speedometer_back_click")
            onBackPressed()
        }
        // true lets this first start prompt for permission; if it is granted, the permission
        // callback starts the updates.
        startApp(true)

        mySpeedometerDialog = findViewById(R.id.speedView)
    }


    private fun showInterstitial() {
        if (mInterstitialAd != null) {
            val pd = ProgressDialog(this)
            pd.setMessage("Loading Ad")
            pd.show()
            pd.setCancelable(false)
            Handler().postDelayed(Runnable {
                pd.dismiss()
                // Show the ad if it's ready.
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.adListener =
                        object : AdListener() {
                            override fun onAdClosed() {
                                // Clear the reference so the ad isn't shown a second time.
                                mInterstitialAd = null
                                finish()
                            }

                            override fun onAdFailedToLoad(errorCode: Int) {
                                // Clear the reference so the ad isn't shown a second time.
                                mInterstitialAd = null
                            }

                            override fun onAdOpened() {
                            }
                        }

                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.show()
                    }
                }
            }, 500)
        } else {

            finish()
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult, so only this screen's location request can set
         * the granted flag.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }
}
