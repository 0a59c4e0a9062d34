/*
 * Hosts a map screen whose title, analytics names and ad placements are picked from the "callfrag"
 * intent extra, and puts a MapsFragment into the container on first creation. onCreate reads that
 * extra, sets up the Places client from the manifest's google_maps_key metadata, restores the
 * saved location and camera, and creates the fused location client, all kept in public fields.
 * onStart loads a banner only when onCreate set a screenName. Back presses go through an
 * interstitial whose listener finishes the activity. lastTime, set in onCreate, lets shouldShowAd
 * allow ads only 45 seconds after creation.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.MapsFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R

class MapsActivity : AppCompatActivity()
{
    var nativeAdLayout: NativeAdLayout? = null
    var toolbar: TextView? = null
    private var navigationicon: ImageView? = null
    /**
     * Screen selector copied from the "callfrag" extra in onCreate; an absent extra gives 1, the
     * Find Route screen.
     */
    var callFrag = 0
    /**
     * Fixed fallback coordinates handed out by getDefaultLocation; this class does not read it
     * itself.
     */
    private val defaultLocation = LatLng(-33.8523341, 151.2106085)
    /**
     * Minimum gap in milliseconds (45000, so 45 seconds) between lastTime and now before
     * shouldShowAd returns true.
     */
    private val TIME_ALPHA = 45000L

    fun getDefaultLocation(): LatLng {
        return defaultLocation
    }



    /**
     * Swaps whatever is in R.id.container for the given fragment with slide animations and records
     * the transaction on the back stack; commit schedules the change rather than running it at
     * once.
     */
    fun setfragment(fragmentPage: Fragment)
    {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(R.id.container, fragmentPage)
            .addToBackStack(null)
            .addToBackStack(fragmentPage::class.java.name)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        val inflater = menuInflater
        inflater.inflate(R.menu.bottom_menu, menu)
        return true
    }

    /**
     * True when either the GPS or the network provider is on, so a device with only network
     * location still counts as enabled.
     */
    private fun isLocationEnabled(): Boolean
    {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private var mLocationRequest: LocationRequest? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    var hundred_check: Boolean? = false
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var placesClient: PlacesClient
    /**
     * Both fields are filled only from saved state in onCreate and stay null on a fresh start.
     */
    var cameraPosition: CameraPosition? = null
    var lastKnownLocation: Location? = null

    companion object
    {
        val TAG = "means"
        const val DEFAULT_ZOOM = 15
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

        const val KEY_CAMERA_POSITION = "camera_position"
        const val KEY_LOCATION = "location"

        // Value 0 used as a when branch for callFrag; it sets only the title, so screenName stays
        // "null" and no banner loads.
        const val overview = 0
        const val M_MAX_ENTRIES = 5
        // Companion state is shared by every instance for the life of the process, not reset per
        // activity.
        var locationPermissionGranted = false

        // onResume clears MAPCALL after seeing it true; SETTINGCALLED is only logged here.
        var SETTINGCALLED = false
        var MAPCALL = false
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)


        // interAd is created when the activity is constructed, so it already exists here;
        // attaching binds the ad to this activity's lifecycle.
        interAd.attachLifecycle(lifecycle)

        Log.e("There", "Mainact onCreate")
        // Starts the window checked by shouldShowAd; until this runs lastTime is 0 and
        // shouldShowAd returns false.
        lastTime = System.currentTimeMillis()

        this.toolbar = findViewById(R.id.toolbarTv)

        callFrag = intent.getIntExtra("callfrag", 1)

        val appInfo = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        val value = appInfo.metaData["google_maps_key"]
        // If the metadata key is missing, value is null and toString() yields the text "null",
        // which is then passed as the key.
        val apiKey: String = value.toString()

        // Initialize the SDK
        Places.initialize(applicationContext, apiKey)
        // Create a new PlacesClient instance
        placesClient = Places.createClient(applicationContext)

        // Restore the state saved before a configuration change.
        if (savedInstanceState != null)
        {
            lastKnownLocation = savedInstanceState.getParcelable(KEY_LOCATION)
            cameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION)
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        navigationicon = findViewById<ImageView>(R.id.backButton)
        // Logs "<currentScreen>_back_click" and then reuses onBackPressed, so the icon and system
        // back share one ad flow; with callFrag 2 the event is "trafficview_back_click".
        navigationicon?.setOnClickListener()
        {
            EventsTracking.sendAnalyticsScreen(this, "${currentScreen}_back_click")
            onBackPressed()

        }



        // Example: callFrag 3 sets the title and currentScreen but leaves screenName at "null", so
        // onStart hides the banner.
        when(callFrag)
        {
            1 ->
            {
                toolbar?.text = "Find Route"
                screenName = "findroutescr_bottom"
                currentScreen = "findroute"
                EventsTracking.sendAnalyticsScreen(this, "findroute_view")
            }
            2 ->
            {
                toolbar?.text = "Traffic View"
                screenName = "trafficviewscr_bottom"
                currentScreen = "trafficview"
                EventsTracking.sendAnalyticsScreen(this, "trafficview_view")
            }
            3 ->
            {
                toolbar?.text = "Share Location"
                currentScreen = "sharelocationscr"
                EventsTracking.sendAnalyticsScreen(this, "sharelocationscr_view")
            }
            overview ->
            {
                toolbar?.text = "Current Location"
            }
            4 ->
            {
                toolbar?.text = "Satellite Map"
                screenName = "satellitemapscr_bottom"
                currentScreen = "satellitescr"
                EventsTracking.sendAnalyticsScreen(this, "satellitescr_view")
            }
        }

        // After a configuration change the FragmentManager restores the existing fragment itself,
        // so adding another here would stack a second MapsFragment.
        if (savedInstanceState == null)
        {
            val mapsFragment = MapsFragment()
            setfragment(mapsFragment)
        }


    }

    /**
     * Uses the text "null" as a marker for no banner placement; onCreate overwrites it for
     * callFrag 1, 2 and 4 only.
     */
    var screenName = "null"
    override fun onStart()
    {
        super.onStart()

        // Compares against the literal string "null", not a null reference.
        if (screenName == "null")
        {
            findViewById<IkmWidgetAdView>(R.id.bannerIkAd)!!.setVisibility(View.GONE)
        }
        else
        {
            findViewById<IkmWidgetAdView>(R.id.bannerIkAd)?.loadAd(screenName, object : IKShowWidgetAdListener
            {
                override fun onAdShowed()
                {

                }

                // On banner failure the shared loading dialog is closed, and exceptions are
                // swallowed, such as those from dismissing a dialog that is not showing.
                override fun onAdShowFail(error: IKAdError)
                {
                    try {
                        dialogLoading.closeDialogNow()
                        dialogLoading.dismiss()
                    }catch (e:Exception)
                    {

                    }
                }
            })
        }

    }

    private fun hideNavigationBar() {
        val window = window
        try {
            // API 30 and above hide the navigation bar through the insets controller, and older
            // versions use the deprecated system UI flags; any exception is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.navigationBars())
                    insetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends a plain-text ACTION_SEND intent straight to startActivity without a chooser.
     */
    private fun shareApp()
    {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.facebook.ads")
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    private var lastTime = 0L

    /**
     * Example: lastTime 10000 and now 40000 gives 30000, under 45000, so false; at now 56000 the
     * gap is 46000, so true.
     */
    fun shouldShowAd(): Boolean {
        if (lastTime == 0L)
        {
            return false
        }
        Log.d("sjdhkjsdhfk", (System.currentTimeMillis() - lastTime >= TIME_ALPHA).toString())
        return System.currentTimeMillis() - lastTime >= TIME_ALPHA
    }

    /**
     * Prefix for the back-click event; callFrag 0 keeps this default.
     */
    private var currentScreen = "satellitescr"

    val interAd = IKInterstitialAd()
    /**
     * One dialog instance shared by the banner failure and interstitial callbacks, and handed to
     * other code through getDialogLoading.
     */
    private val dialogLoading: AdDialogLoading = AdDialogLoading.newInstance()

    fun getDialogLoading(): AdDialogLoading {
        return dialogLoading
    }

    /**
     * Skips the default back handling, so the fragment back stack is not popped here. The activity
     * ends only through finish in the dismiss or fail callback. The placement comes from the
     * toolbar title, so "Current Location" falls through to "findroutescr_click_back".
     */
    override fun onBackPressed()
    {
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
        interAd.showAd(this, if(toolbar?.text == "Satellite Map") "satellitemapscr_click_back"
        else if(toolbar?.text == "Share Location") "sharelocationscr_click_back"
        else if(toolbar?.text == "Traffic View") "trafficviewscr_click_back"
        else "findroutescr_click_back",object : IKShowAdListener
        {
            override fun onAdsShowFail(error: IKAdError) {
                finish()
            }

            override fun onAdsDismiss() {
                finish()
            }

            // Once the interstitial is on screen the loading dialog is no longer needed, so it is
            // closed and any exception is swallowed.
            override fun onAdsShowed() {
                super.onAdsShowed()
                try {
                    dialogLoading.closeDialogNow()
                    dialogLoading.dismiss()
                }catch (e:Exception)
                {

                }
            }

        })

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        Log.e("There", "onRequestPermissionsResult here")
        // Cleared first, so an unrelated request code or an empty grantResults from a cancelled
        // dialog leaves it false.
        locationPermissionGranted = false

        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                locationPermissionGranted = true
                // Restart the activity so it starts again with location access.
                val intent = intent
                finish()
                startActivity(intent)
            }

        }
    }

    fun getTik(): Long {
        return tik
    }

    fun setTik(tik: Long) {
        this.tik = tik
    }

    /**
     * Set when the activity is constructed; this class only reads and writes it through getTik and
     * setTik.
     */
    private var tik: Long = System.currentTimeMillis()

    override fun onResume()
    {
        Log.e("MapsActivity ", "onResume : 292 : SETTINGCALLED: " + SETTINGCALLED + " : MAPCALL " + MAPCALL)
        // MAPCALL is taken once: the first resume after it is set to true clears it.
        if (MAPCALL)
        {

            Log.e("MapsActivity ", "onResume : 300 ")
            MAPCALL = false
        }


        super.onResume()
    }

    /**
     * When the permission is already held, only the flag is set. Otherwise the request uses code
     * 1, and the answer arrives in onRequestPermissionsResult.
     */
    private fun getLocationPermission()
    {
        Log.e("There", "getLocationPermission here")
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            locationPermissionGranted = true
        }
        else
        {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }
    /**
     * Assigned in onCreate from LocationServices; accessing it earlier throws.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var container: ShimmerFrameLayout
}
