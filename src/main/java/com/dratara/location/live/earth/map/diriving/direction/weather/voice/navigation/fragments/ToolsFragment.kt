/*
 * Builds the tools tab inside Main_Activity: a grid of tiles (compass, world clock, level meter,
 * speedometer, live weather, translator) that each open another screen. A tap plays the shared
 * click animation and disables the tile. When the animation ends there are two routes. If
 * AdsConfig.isDirectlyFromSplash and AdsConfig.isFirstClickAdOff are both true, the target opens
 * at once. Otherwise interAd shows an interstitial, and the target opens when the ad is dismissed
 * or fails to show. Either way a fresh interstitial is preloaded for the target's placement.
 * Compass and weather first require fine location permission, and weather also needs a location
 * provider switched on.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.ApplicationClass
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.LevelActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.Main_Activity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.WorldClockActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.TranslatorActivity
import kotlin.math.abs

/**
 * Implements Main_Activity.DrawerListener so the host activity can hide and restore the native ad;
 * the fragment only registers itself in onResume, not when it is constructed.
 */
class ToolsFragment : Fragment(), Main_Activity.DrawerListener {
    /**
     * A single Animation, loaded in onCreateView and shared by every tile. Each click replaces its
     * listener, so the callbacks belong to whichever tile was tapped most recently. It is null
     * until onCreateView runs, which the click handlers' !! relies on.
     */
    private var clickAnim: Animation? = null
    /**
     * Filled in onCreate from the arguments that newInstance writes; nothing shown here reads
     * these two values afterwards.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned in onCreateView. The drawer callbacks read it, and a read before inflation throws
     * UninitializedPropertyAccessException, which their try blocks swallow.
     */
    lateinit var mView: View
    lateinit var tintent: Intent
    /**
     * Started from onActivityResult when the location-settings request coded 999 comes back
     * RESULT_OK. It is only ever set through setCurrentIntent, so if that was never called nothing
     * is launched.
     */
    private var currentIntent: Intent? = null
    /**
     * Only the weather tile's ad callbacks use this; they dismiss it inside try blocks so any
     * exception from dismiss is ignored.
     */
    val dialogLoading: AdDialogLoading = AdDialogLoading.newInstance()

    /**
     * One instance, attached to the activity lifecycle in onCreateView, shows every
     * "mainscr_click_button" interstitial. Preloads in loadNextInter instead build new instances
     * tied to this fragment's lifecycle.
     */
    val interAd = IKInterstitialAd()

    fun getClickAnim(): Animation? {
        return clickAnim
    }

    fun setClickAnim(clickAnim: Animation?) {
        this.clickAnim = clickAnim
    }

    fun getCurrentIntent(): Intent? {
        return currentIntent
    }

    fun setCurrentIntent(currentIntent: Intent?) {
        this.currentIntent = currentIntent
    }

    /**
     * If the fragment was created without newInstance, getArguments() is null and both params stay
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    /**
     * True when either the GPS or the network provider is on: with GPS off and network on it
     * returns true, and only with both off is it false. Only the weather tile reads it, at the end
     * of its animation. requireActivity throws if the fragment is detached.
     */
    private val isLocationEnabled: Boolean
        private get() {
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    /**
     * Start point of the current gesture, written on ACTION_DOWN and read back on ACTION_UP to
     * tell a tap from a scroll.
     */
    var x = 0f
    var y = 0f
    val SCROLL_THRESHOLD = 10f
    /**
     * Watches the scroll view for taps. When a tap lands while
     * AdsConfig.avoid_policy_repeating_inter is "1" and isFirstClickAdOff is still true, it clears
     * both isDirectlyFromSplash and isFirstClickAdOff. After that, tile clicks take the
     * interstitial route instead of the direct one. Any exception while attaching the listener is
     * swallowed.
     */
    fun setdetectTouchnScroll(view: View) {
        try {
            view.setOnTouchListener { v: View?, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.x
                        y = event.y
                    }

                    // On release, the start point saved at ACTION_DOWN is compared with the end
                    // point. Both axes must move less than SCROLL_THRESHOLD (10 px): 4 px
                    // sideways and 200 px down does not pass, since 200 >= 10.
                    MotionEvent.ACTION_UP -> {
                        val x1: Float = x
                        val y1: Float = y
                        val x2 = event.x
                        val y2 = event.y

                        // A touch that barely moved counts as a tap rather than a scroll
                        if (abs(x1 - x2) < SCROLL_THRESHOLD && abs(y1 - y2) < SCROLL_THRESHOLD) {
                            Log.e("PageChange", "dispatchTouchEvent: called")
                            // Only the exact string "1" qualifies; any other value leaves both
                            // flags as they are, even for a tap.
                            if (AdsConfig.avoid_policy_repeating_inter == "1") {
                                if (AdsConfig.isFirstClickAdOff) {
                                    AdsConfig.isDirectlyFromSplash = false
                                    AdsConfig.isFirstClickAdOff = false

                                }
                            }
                        }
                    }
                }

                // Every event is handed to the scroll view's own onTouchEvent, and its result
                // becomes this listener's return value, so scrolling and flinging still work with
                // the listener attached.
                v!!.performClick()
                v.onTouchEvent(event)
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Sets enabled and clickable together. Tiles call it with true when their animation starts and
     * with false just before launching the target. A tile therefore ignores further taps during
     * its animation and, on the ad route, until the ad closes or fails.
     */
    fun isDisableClicks(view: LinearLayout, isDisabled: Boolean) {
        try {
            if (isDisabled) {
                view.setEnabled(false)
                view.setClickable(false)
            } else {
                view.setEnabled(true)
                view.setClickable(true)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * If the host is not Main_Activity the cast throws, the exception is swallowed, and the drawer
     * callbacks never reach this fragment.
     */
    override fun onResume() {
        super.onResume()
        try {
            (getActivity() as Main_Activity).setDrawerListener(this)


        } catch (ignored: Exception) {
        }
    }

    /**
     * Order matters here: the view is inflated first, interAd is attached to a lifecycle before
     * any tile can call showAd, and clickAnim is loaded before any click handler dereferences it
     * with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_tools, container, false)


        val mainActivity = requireActivity() as Main_Activity
        EventsTracking.sendAnalyticsLayout(requireActivity(), "mainscr_gpstoolstab_view")


        // Binds interAd to the activity's lifecycle rather than the fragment's, so its lifetime
        // follows the host activity.
        interAd.attachLifecycle(requireActivity().lifecycle)

        clickAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.clickanim)
        val nScrollView = mView.findViewById<NestedScrollView>(R.id.nScrollView)
        // Lets a plain tap on the scroll view, as opposed to a scroll, clear the first-click ad
        // flags.
        setdetectTouchnScroll(nScrollView)
        val compassLL = mView.findViewById<LinearLayout>(R.id.compassLL)
        // Without ACCESS_FINE_LOCATION the tap only opens the permission dialog; no analytics,
        // animation or ad run.
        compassLL.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
            } else {
                EventsTracking.sendAnalyticsScreen(
                    requireActivity(),
                    "mainscr_compass_click"
                )
                // The listener is set right after the animation is started. Animation callbacks
                // fire later, during drawing, so this tile's listener is already in place by then.
                compassLL.startAnimation(clickAnim)
                clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        isDisableClicks(compassLL, true)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // First-click route: isFirstClickAdOff is cleared here, so only one
                        // qualifying tap skips the interstitial. For example, the first tile tap
                        // after the splash opens the screen directly and the next tap goes through
                        // showAd.
                        if (AdsConfig.isDirectlyFromSplash
                            && AdsConfig.isFirstClickAdOff
                        ) {
                            AdsConfig.isFirstClickAdOff = false

                            // Preloads an interstitial under this screen's placement before
                            // leaving, so one can be ready for the return path.
                            loadNextInter("compassscr_click_back")

                            // The extras are passed to AdmobActivity unchanged, and the same
                            // values appear in both ad callbacks below.
                            val intent = Intent(requireActivity(), AdmobActivity::class.java)
                                .putExtra("activity", 0)
                                .putExtra("lat", 3)
                                .putExtra("lon", 0)
                            isDisableClicks(compassLL, false)
                            startActivity(intent)
                        } else {


                            // Navigation happens only in onAdsShowFail and onAdsDismiss, so the
                            // screen still opens when no ad is available. Both callbacks preload
                            // and re-enable the tile before starting the activity.
                            interAd.showAd(
                                requireActivity(), "mainscr_click_button",
                                object : IKShowAdListener {
                                    override fun onAdsShowFail(error: IKAdError) {
                                        loadNextInter("compassscr_click_back")
                                        val intent =
                                            Intent(requireActivity(), AdmobActivity::class.java)
                                                .putExtra("activity", 0)
                                                .putExtra("lat", 3)
                                                .putExtra("lon", 0)

                                        isDisableClicks(compassLL, false)

                                        startActivity(intent)
                                    }

                                    override fun onAdsDismiss() {
                                        loadNextInter("compassscr_click_back")
                                        val intent =
                                            Intent(requireActivity(), AdmobActivity::class.java)
                                                .putExtra("activity", 0)
                                                .putExtra("lat", 3)
                                                .putExtra("lon", 0)
                                        isDisableClicks(compassLL, false)
                                        startActivity(intent)
                                    }
                                })
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }
        }
        // World clock tile: no permission check; it follows the same animation-then-ad flow and
        // opens WorldClockActivity.
        val worldclockLL = mView.findViewById<LinearLayout>(R.id.worldclockLL)
        worldclockLL.setOnClickListener(View.OnClickListener { view: View? ->
            EventsTracking.sendAnalyticsScreen(
                requireActivity(),
                "mainscr_worldclock_click"
            )
            worldclockLL.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isDisableClicks(worldclockLL, true)
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (AdsConfig.isDirectlyFromSplash
                        && AdsConfig.isFirstClickAdOff
                    ) {
                        AdsConfig.isFirstClickAdOff = false

                        loadNextInter("worldcloclscr_click_back")
                        val intent = Intent(requireActivity(), WorldClockActivity::class.java)
                        isDisableClicks(worldclockLL, false)
                        startActivity(intent)
                    } else {

                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    loadNextInter("worldcloclscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), WorldClockActivity::class.java)
                                    isDisableClicks(worldclockLL, false)
                                    startActivity(intent)
                                }

                                override fun onAdsDismiss() {
                                    loadNextInter("worldcloclscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), WorldClockActivity::class.java)
                                    isDisableClicks(worldclockLL, false)
                                    startActivity(intent)
                                }
                            })
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        })
        // Level meter tile: same flow as the world clock, opening LevelActivity with the
        // "levelmeterscr_click_back" preload.
        val levelMeterLL = mView.findViewById<LinearLayout>(R.id.levelMeterLL)
        levelMeterLL.setOnClickListener(View.OnClickListener { view: View? ->
            EventsTracking.sendAnalyticsScreen(
                requireActivity(),
                "mainscr_levelmeter_click"
            )
            levelMeterLL.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isDisableClicks(levelMeterLL, true)
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (AdsConfig.isDirectlyFromSplash
                        && AdsConfig.isFirstClickAdOff
                    ) {
                        AdsConfig.isFirstClickAdOff = false
                        loadNextInter("levelmeterscr_click_back")
                        val intent = Intent(requireActivity(), LevelActivity::class.java)
                        isDisableClicks(levelMeterLL, false)
                        startActivity(intent)
                    } else {


                        interAd.showAd(requireActivity(),
                            "mainscr_click_button", object :
                                IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    loadNextInter("levelmeterscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), LevelActivity::class.java)
                                    isDisableClicks(levelMeterLL, false)
                                    startActivity(intent)
                                }

                                override fun onAdsDismiss() {
                                    loadNextInter("levelmeterscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), LevelActivity::class.java)
                                    isDisableClicks(levelMeterLL, false)
                                    startActivity(intent)
                                }
                            })
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        })
        // Speedometer tile: also opens AdmobActivity, but with the "activity" and "callfrag"
        // extras instead of the compass's "lat" and "lon".
        val speedometerLL = mView.findViewById<LinearLayout>(R.id.speedometerLL)
        speedometerLL.setOnClickListener(View.OnClickListener { view: View? ->
            EventsTracking.sendAnalyticsScreen(
                requireActivity(),
                "mainscr_speedometer_click"
            )
            speedometerLL.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isDisableClicks(speedometerLL, true)
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (AdsConfig.isDirectlyFromSplash
                        && AdsConfig.isFirstClickAdOff
                    ) {
                        AdsConfig.isFirstClickAdOff = false

                        loadNextInter("speedometerscr_click_back")
                        val intent =
                            Intent(requireActivity(), AdmobActivity::class.java)
                                .putExtra("activity", 4)
                                .putExtra("callfrag", 5)

                        isDisableClicks(speedometerLL, false)
                        startActivity(intent)
                    } else {


                        interAd.showAd(requireActivity(),
                            "mainscr_click_button", object :
                                IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    loadNextInter("speedometerscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), AdmobActivity::class.java)
                                            .putExtra("activity", 4)
                                            .putExtra("callfrag", 5)

                                    isDisableClicks(speedometerLL, false)
                                    startActivity(intent)
                                }

                                override fun onAdsDismiss() {
                                    loadNextInter("speedometerscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), AdmobActivity::class.java)
                                            .putExtra("activity", 4)
                                            .putExtra("callfrag", 5)

                                    isDisableClicks(speedometerLL, false)
                                    startActivity(intent)
                                }
                            })
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        })
        // Weather tile: the permission check happens at tap time, and the provider check happens
        // only when the animation ends.
        val weatherLL = mView.findViewById<LinearLayout>(R.id.weatherLL)
        weatherLL.setOnClickListener(View.OnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
            } else {
                EventsTracking.sendAnalyticsScreen(
                    requireActivity(),
                    "mainscr_liveweather_click"
                )
                weatherLL.startAnimation(clickAnim)
                clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        isDisableClicks(weatherLL, true)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // With location on, the usual first-click-or-ad flow runs. With both
                        // providers off, no ad is shown and the user is sent to system settings
                        // instead.
                        if (isLocationEnabled) {
                            if (AdsConfig.isDirectlyFromSplash
                                && AdsConfig.isFirstClickAdOff
                            ) {
                                AdsConfig.isFirstClickAdOff = false

                                // Preloads inline, without a listener, rather than through
                                // loadNextInter; any exception is ignored so the screen still
                                // opens.
                                try {
                                    IKInterstitialAd(lifecycle).loadAd(
                                        "weatherscr_click_back", null
                                    )
                                } catch (e: Exception) {
                                }
                                isDisableClicks(weatherLL, false)
                                val intent =
                                    Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 1)
                                        .putExtra("lat", 3)
                                        .putExtra("lon", 0)
                                startActivity(intent)
                            } else {
                                interAd.showAd(requireActivity(),
                                    "mainscr_click_button",
                                    object : IKShowAdListener {
                                        override fun onAdsShowFail(error: IKAdError) {
                                            try {
                                                IKInterstitialAd(lifecycle).loadAd(
                                                    "weatherscr_click_back", null
                                                )
                                            } catch (e: Exception) {
                                            }
                                            val intent = Intent(
                                                requireActivity(),
                                                AdmobActivity::class.java
                                            )
                                                .putExtra("activity", 1)
                                                .putExtra("lat", 3)
                                                .putExtra("lon", 0)
                                            isDisableClicks(weatherLL, false)
                                            try {
                                                // The loading dialog is closed before navigating;
                                                // exceptions from dismiss are swallowed.
                                                dialogLoading.dismiss()
                                            } catch (e: java.lang.Exception) {
                                            }
                                            startActivity(intent)
                                        }

                                        override fun onAdsDismiss() {
                                            try {
                                                IKInterstitialAd(lifecycle).loadAd(
                                                    "weatherscr_click_back", null
                                                )
                                            } catch (e: Exception) {
                                            }
                                            val intent = Intent(
                                                requireActivity(),
                                                AdmobActivity::class.java
                                            )
                                                .putExtra("activity", 1)
                                                .putExtra("lat", 3)
                                                .putExtra("lon", 0)
                                            isDisableClicks(weatherLL, false)
                                            try {
                                                dialogLoading.dismiss()
                                            } catch (e: java.lang.Exception) {
                                            }
                                            startActivity(intent)
                                        }
                                    })
                            }
                        } else {
                            Toast.makeText(requireActivity(), "Turn on location", Toast.LENGTH_LONG)
                                .show()
                            // Sets MapsActivity.SETTINGCALLED before the settings screen opens.
                            // The tile is re-enabled here because this branch never reaches the ad
                            // callbacks that would otherwise do it.
                            MapsActivity.SETTINGCALLED = true
                            isDisableClicks(weatherLL, false)

                            val myIntent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            // Opens the system location-source settings page; the weather screen
                            // is not launched from this branch.
                            startActivity(myIntent)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }
        })
        val currencyLL = mView.findViewById<LinearLayout>(R.id.currencyLL)
        currencyLL.setOnClickListener(View.OnClickListener { view: View? -> })
        // Translator tile: same flow as the world clock, opening TranslatorActivity with the
        // "translatorscr_click_back" preload.
        val transLinearLayout = mView.findViewById<LinearLayout>(R.id.translatorLL)
        transLinearLayout.setOnClickListener(View.OnClickListener { view: View? ->
            EventsTracking.sendAnalyticsScreen(
                requireActivity(),
                "mainscr_translator_click"
            )
            transLinearLayout.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isDisableClicks(transLinearLayout, true)
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (AdsConfig.isDirectlyFromSplash
                        && AdsConfig.isFirstClickAdOff
                    ) {
                        AdsConfig.isFirstClickAdOff = false

                        loadNextInter("translatorscr_click_back")

                        val intent =
                            Intent(requireActivity(), TranslatorActivity::class.java)
                        isDisableClicks(transLinearLayout, false)
                        startActivity(intent)
                    } else {


                        interAd.showAd(requireActivity(),
                            "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    loadNextInter("translatorscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), TranslatorActivity::class.java)
                                    isDisableClicks(transLinearLayout, false)
                                    startActivity(intent)
                                }

                                override fun onAdsDismiss() {
                                    loadNextInter("translatorscr_click_back")
                                    val intent =
                                        Intent(requireActivity(), TranslatorActivity::class.java)
                                    isDisableClicks(transLinearLayout, false)
                                    startActivity(intent)
                                }
                            })
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        })
        return mView
    }

    /**
     * Each call builds a new IKInterstitialAd tied to this fragment's lifecycle and loads the
     * given placement. Both load callbacks are empty, so success or failure changes nothing here.
     * Exceptions are swallowed so the caller's navigation always goes ahead.
     */
    fun loadNextInter(screenAd: String) {
        try {
            IKInterstitialAd(lifecycle).loadAd(
                screenAd,
                object : IKLoadAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdLoadFail(error: IKAdError) {
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a high-accuracy request with a 500 ms interval and fastest interval, and asks the
     * settings client whether the device settings satisfy it. Success does nothing. A
     * ResolvableApiException starts the system resolution dialog with request code 999, the code
     * onActivityResult checks, unless the activity is finishing. Any other failure is ignored.
     */
    private fun enableLocationSettings() {
        val locationRequest = LocationRequest.create()
            .setInterval(500)
            .setFastestInterval(500)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(
            requireActivity(),
            object : OnSuccessListener<LocationSettingsResponse?> {
                override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                }
            })
        task.addOnFailureListener(requireActivity(), object : OnFailureListener {
            override fun onFailure(e: Exception) {
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // The isFinishing check keeps the resolution dialog from being launched on
                        // an activity that is closing; any exception from the launch is swallowed.
                        if (!requireActivity().isFinishing) e.startResolutionForResult(
                            requireActivity(),
                            999
                        )
                    } catch (sendEx: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Only request code 999 is handled. RESULT_OK launches currentIntent when it is set and shows
     * "Location enabled"; every other result code shows "Location not enabled". Any exception,
     * such as requireContext on a detached fragment, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        if (999 == requestCode) {
            try {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (currentIntent != null) startActivity((currentIntent)!!)
                        Toast.makeText(requireContext(), "Location enabled", Toast.LENGTH_LONG)
                            .show()
                    }

                    else -> Toast.makeText(
                        requireContext(),
                        "Location not enabled",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the native ad's space in the layout, so the tiles do not
     * shift while the drawer is open.
     */
    override fun onDrawerOpened() {
        try {
            mView.findViewById<TemplateView>(R.id.native_ad).visibility = View.INVISIBLE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Restores the native ad hidden by onDrawerOpened.
     */
    override fun onDrawerClosed() {
        try {
            mView.findViewById<TemplateView>(R.id.native_ad).visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Offers two ways out. The first button requests the location permissions through
     * askForPermission. The second opens this app's details page in system settings, addressed by
     * a "package" URI built from the package name. Both dismiss the dialog first.
     */
    fun noPermissionDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.no_permission)
        dialog.findViewById<View>(R.id.location_permission).setOnClickListener { view: View? ->
            askForPermission()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.go_to_settings).setOnClickListener { view: View? ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            dialog.dismiss()
            startActivity(intent)
        }
        dialog.show()
    }

    /**
     * When fine location is not yet granted, it sets ApplicationClass's
     * currently-showing-interstitial flag to true before asking. The request for both fine and
     * coarse location, with code 420, is sent either way.
     */
    fun askForPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            (requireContext().applicationContext as ApplicationClass).setCurrentlyShowingInterstitial(
                true
            )
        }
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            420
        )
    }

    /**
     * Checks fine location only: a user who granted just coarse location gets false, so the
     * compass and weather tiles still show the permission dialog.
     */
    fun checkPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
                == PackageManager.PERMISSION_GRANTED)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Stores both strings in the arguments bundle under param1 and param2, which onCreate
         * reads back; null arguments are stored as null.
         */
        fun newInstance(param1: String?, param2: String?): ToolsFragment {
            val fragment = ToolsFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
