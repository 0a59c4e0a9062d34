/*
 * Shows a compass screen that turns a dial with the device heading and works out a bearing from
 * the user's GPS position toward a fixed coordinate. onCreate loads a banner, wires the buttons
 * and calls setupCompass, which either trusts a saved permission flag or asks for location
 * permission, then creates a Compass whose listener drives the dial animation on each azimuth
 * update. The permission flag and the computed bearing live in SharedPreferences through the
 * Save/Get helpers, so fetch_GPS stores the bearing and getBearing reuses it instead of
 * recomputing. The Compass sensor is started and stopped from the lifecycle callbacks, and leaving
 * the screen runs an interstitial ad before finish.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.compass

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.app.Dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.GPSTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

import navigation.mapsgpsapp.R

import java.io.IOException
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

class CompassActivity : AppCompatActivity() {
    var prefs : SharedPreferences? = null
    private var tvAngle: TextView? = null
    private var compass_layout : RelativeLayout? = null
    /**
     * Last azimuth applied to the dial; each new rotation animates from its negative, so it must
     * be updated after every animation is built.
     */
    private var currentAzimuth = 0f
    lateinit var dialog: Dialog
    lateinit var  helpBtn: ImageView
    lateinit var  backButton: ImageView

    /**
     * When true, adjustGambarDial stops writing the numeric angle into tvAngle.
     */
    private var checked = false
    private var tvYourLocation: TextView? = null
    private var compass: Compass? = null
    /**
     * Request code matched in onRequestPermissionsResult to recognise the location request made in
     * setupCompass.
     */
    private val RC_Permission = 1221
    // gps
    var gps: GPSTracker? = null
    private val logTag = "MainActivity"
    /**
     * Hides the navigation bar, using the insets controller on API 30+ and the older system UI
     * flags below it; any failure is swallowed and leaves the bars unchanged.
     */
    private fun hideNavigationBar() {
        val window = window
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    controller.hide(WindowInsets.Type.navigationBars())
                    // Swipe brings the bars back only briefly, after which they hide again.
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (_: Exception) {
        }
    }

    val interAd = IKInterstitialAd()
    val dialogLoading = AdDialogLoading.newInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)

        EventsTracking.sendAnalyticsScreen(this,"compass_view")
        // Ties the interstitial to this activity's lifecycle before onBackPressed shows it.
        interAd.attachLifecycle(this.lifecycle)
        val view= findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)
        if (view != null) {
            view.loadAd("compassscr_banner_bottom", object : IKShowWidgetAdListener {
                override fun onAdShowFail(adError: IKAdError) {
                    // Ẩn layout quảng cáo khi hiển thị thất bại
                    try {
                        // INVISIBLE rather than GONE, so the banner's space in the layout is kept.
                        view.visibility = View.INVISIBLE
                    } catch (_: Exception) { }
                }
                override fun onAdShowed() {
                    // Không cần xử lý
                }
            })
        }

       backButton = findViewById(R.id.backButton)
       helpBtn = findViewById(R.id.helpBtn)
        helpBtn.setOnClickListener {
            setDialogC()
        }
        backButton.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"compass_back_click")
            onBackPressed()
        }
        // prefs must be set here before setupCompass, because every Save/Get helper dereferences
        // it with !!.
        prefs = this.getSharedPreferences("", Context.MODE_PRIVATE)
        // getBearing reads this tracker's location when a bearing is already saved.
        gps = GPSTracker(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        tvAngle = findViewById(R.id.angle)
        compass_layout = findViewById(R.id.compass)
        tvYourLocation = findViewById(R.id.your_location)
        // If setup throws here, the Compass below is never created. The
        // sensor start and stop calls then do nothing.
        try {
            setupCompass()
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {
        // Send analytics for back press
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")

        // The activity closes only once the ad flow ends, whether the ad is dismissed or fails to
        // show; the toolbar back button takes this same path.
        interAd.showAd(this, "mainscr_click_button", object : IKShowAdListener {
            override fun onAdsShowFail(adError: IKAdError) {
                this@CompassActivity.finish()
            }
            override fun onAdsDismiss() {
                this@CompassActivity.finish()
            }
        })
    }
    /**
     * Start and stop calls are paired across onStart/onResume and onPause/onStop, so the sensor is
     * restarted on each return to the foreground and stopped when leaving it.
     */
    override fun onStart() {
        super.onStart()
        Log.d(logTag, "start compass")
        // start sensor when came in
        compass?.start(this)
    }

    override fun onPause() {
        super.onPause()
        compass?.stop() // stop sensor to save power
    }

    override fun onResume() {
        super.onResume()
        compass?.start(this) // start sensor when resumed
    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag, "stop compass")
        // stop sensor to save resources
        compass?.stop()
        // The tracker is released and cleared here; fetch_GPS builds a new one when it runs.
        if (gps != null) {
            gps!!.stopUsingGPS()
            gps = null
        }
    }

    companion object {
        @Volatile
        private var instance: CompassActivity? = null
        private val TAG = "CompassActivity"
        fun getInstance(): CompassActivity {
            return instance ?: synchronized(this) {
                instance ?: CompassActivity().also { instance = it }
            }
        }
    }

    /**
     * Sets the toolbar title colour from the "toolbar_title_color" extra, e.g. "#FF0000", falling
     * back to white; an unparsable colour throws inside the try and is only printed, leaving the
     * title colour as it was.
     */
    private fun setUserChanges(receivedData: Intent) {
        try {
            val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
            val title_color: Int
            if (receivedData.extras != null) {
                if (receivedData.extras!!.containsKey("toolbar_title_color")) {
                    val value = receivedData.getStringExtra("toolbar_title_color")!!
                    title_color = Color.parseColor(value)
                } else {
                    // White as an ARGB int becomes an eight-digit hex string, which parseColor
                    // accepts in #AARRGGBB form.
                    title_color = Color.parseColor(
                        "#" + Integer
                            .toHexString(ContextCompat.getColor(this, android.R.color.white))
                    )
                }
            } else {
                title_color = Color.parseColor(
                    "#" + Integer
                        .toHexString(ContextCompat.getColor(this, android.R.color.white))
                )
            }
            toolbar.setTitleTextColor(title_color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With the permission flag saved, only the bearing check runs; otherwise placeholder text is
     * shown and location is requested, with the answer arriving later in
     * onRequestPermissionsResult.
     */
    @Throws(IOException::class)
    private fun setupCompass() {
        if (GetBoolean("permission_granted")) {
            getBearing();
        } else {
            tvAngle!!.text = getResources().getString(R.string.msg_permission_not_granted_yet);
            tvYourLocation!!.text = getResources().getString(R.string.msg_permission_not_granted_yet);
            // Below API 23 location permissions are granted at install time, so the fix is fetched
            // straight away.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION), RC_Permission)
            }else {
                fetch_GPS();
            }
        }
        // The Compass is created whether or not permission is granted, so the dial turns even
        // without a location.
        compass = Compass(this)
        // Dial first, then arrow: adjustGambarDial reads and then overwrites currentAzimuth before
        // adjustArrowQiblat runs.
        val cl: Compass.CompassListener = Compass.CompassListener { azimuth ->
            adjustGambarDial(azimuth)
            adjustArrowQiblat(azimuth)
        }
        compass!!.setListener(cl)
    }

    fun adjustGambarDial(azimuth: Float) {
        // Rotating by the negative azimuth keeps north on the dial pointing north; e.g. moving
        // from 30 to 45 turns the dial from -30° to -45° about its centre.
        val an: Animation = RotateAnimation(-currentAzimuth, -azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f)
        currentAzimuth = azimuth
        val b = azimuth.toInt()
        if (!checked) {
            tvAngle!!.text = b.toString()
        }
        an.duration = 500
        an.repeatCount = 0
        // fillAfter keeps the dial at its end angle instead of snapping back when the 500 ms
        // animation finishes.
        an.fillAfter = true
        compass_layout!!.startAnimation(an)
    }

    /**
     * Builds a rotation offset by the saved bearing, so with a bearing of 90 and a previous
     * azimuth of 10 it would start at 80°.
     */
    fun adjustArrowQiblat(azimuth: Float) {
        val qiblat_derajat = GetFloat("kiblat_derajat")
        val an = RotateAnimation(-currentAzimuth + qiblat_derajat,
            -azimuth,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)
        currentAzimuth = azimuth
        an.duration = 500
        an.repeatCount = 0
        an.fillAfter = true
    }

    @Throws(IOException::class)
    fun getBearing(): Unit? {
        // A stored value above this threshold means fetch_GPS already saved a bearing; GetFloat
        // returns 0 for a missing key, which sends control to fetch_GPS.
        if (GetFloat("kiblat_derajat") > 0.0001) {
            // Jika nilai sudut bukan 0 maka tidak perlu mencari lgi
            var location = ""
            val g = gps!!
            if (g.location != null) {
                location = try {
                    getlocation(g.location.latitude, g.location.longitude)
                } catch (_: Exception) {
                    getResources().getString(R.string.unable_to_get_your_location)
                }
            } else {
                location = getResources().getString(R.string.unable_to_get_your_location)
            }
            tvYourLocation!!.text = location
        } else {
            fetch_GPS(); //MENCARI LAGI LOKASi
        }
        return Unit
    }
    /**
     * Reverse-geocodes one result and returns its first address line; Geocoder throws IOException
     * on network failure, and an empty result list throws at the index, both left to the caller's
     * catch.
     */
    @Throws(IOException::class)
    private fun getlocation(lat: Double, lon: Double): String {
        val geocoder = Geocoder(applicationContext, Locale.getDefault())
        val source_addresses = geocoder.getFromLocation(lat, lon, 1)!!

        var SourceAddress = source_addresses.filterNotNull().toMutableList()

        val return_addres_1 = SourceAddress[0].getAddressLine(0)

        Log.i("TAG", "source adress: $return_addres_1")

        return return_addres_1 //Returned address.
    }

    /**
     * Any single grant, fine or coarse, counts as permission; an empty result from a cancelled
     * dialog matches nothing, so it shows the toast and closes the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == RC_Permission) { // If request is cancelled, the result arrays are empty.
            // Either fine or coarse location being granted is accepted.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                SaveBoolean("permission_granted", true)
                tvAngle!!.text = getResources().getString(R.string.msg_permission_granted);
                tvYourLocation!!.text = getResources().getString(R.string.msg_permission_granted);
                fetch_GPS()
            } else {
                Toast.makeText(applicationContext, getResources().getString(R.string.toast_permission_required),
                    Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Writes asynchronously with apply; a null value throws at the !! before anything is stored.
     */
    fun SaveBoolean(s: String?, bbb: Boolean?) {
        val _ed = prefs!!.edit()
        _ed.putBoolean(s, bbb!!)
        _ed.apply()
    }

    fun GetBoolean(s: String?): Boolean {
        return prefs!!.getBoolean(s, false)
    }

    fun SaveFloat(s: String?, bbb: Float?) {
        val _ed = prefs!!.edit()
        _ed.putFloat(s, bbb!!)
        _ed.apply()
    }

    /**
     * Returns 0 when the key was never saved, which getBearing treats as no bearing yet.
     */
    fun GetFloat(s: String?): Float {
        return prefs!!.getFloat(s, 0f)
    }


    /**
     * Returns true without adding items, so the options menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a fresh tracker, shows the address, then computes and saves the bearing; any
     * exception, including a geocoding failure, ends the method through the outer catch before the
     * bearing is saved.
     */
    fun fetch_GPS() {
        try {
            gps = GPSTracker(this@CompassActivity)
            if (gps!!.canGetLocation()) {
                val latitude = gps!!.latitude
                val longitude = gps!!.longitude
                var location = ""
                val g = gps
                if (g!!.location != null) {
                    location = getlocation(g.location.latitude, g.location.longitude)
                } else {
                    location = getResources().getString(R.string.unable_to_get_your_location)
                }
                tvYourLocation!!.text = location
                Log.e("TAG", "GPS is on")
                // Coordinates within 0.001 of both zero are treated as no fix yet, and no bearing
                // is saved.
                if (Math.abs(latitude) < 0.001 && Math.abs(longitude) < 0.001) {
                    tvAngle!!.text = getResources().getString(R.string.location_not_ready);
                    tvYourLocation!!.text = getResources().getString(R.string.location_not_ready);
                } else {
                    val Kaaba_Latitude = 21.422487
                    val Kaaba_Longitude = 39.826206
                    val latKakbah = Math.toRadians(Kaaba_Latitude)
                    val myLat = Math.toRadians(latitude)
                    val longDiff = Math.toRadians(Kaaba_Longitude - longitude)
                    // Initial great-circle bearing from the current position to the fixed point,
                    // measured clockwise from north, with atan2 giving a result between -180 and
                    // 180 degrees.
                    val secondArgument = Math.atan2(sin(longDiff) * cos(latKakbah), cos(myLat) * sin(latKakbah) - sin(myLat) * cos(latKakbah) * cos(longDiff));
                    val dgrd = Math.toDegrees(secondArgument);
                    // Normalises to 0–360: -45 becomes 315, while 100 stays 100.
                    val Qibla = (dgrd + 360) % 360
                    SaveFloat("kiblat_derajat", Qibla.toFloat())
                }
            } else {
                // With location unavailable, the tracker's settings prompt is shown and both
                // labels ask the user to enable location.
                gps!!.showSettingsAlert()
                tvAngle!!.text = getResources().getString(R.string.pls_enable_location);
                tvYourLocation!!.text = getResources().getString(R.string.pls_enable_location);
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Each call builds a new full-screen dialog and replaces the field, so the cancel listener
     * dismisses only the dialog just shown.
     */
    fun setDialogC() {
        dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // window features must be requested before the content is set
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.compass_calibration_dilaog)
        val cancel: TextView = dialog.findViewById(R.id.cancel)
        cancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.show()
    }
}
