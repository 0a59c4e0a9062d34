/*
 * Builds the home tab. It inflates a layout with eight feature buttons and gives each one a flow:
 * check permission and location services, play a shared click animation, then open the target
 * screen. The screen opens either straight away or from the callbacks of a shared interstitial
 * object. Process-wide flags in AdsConfig choose between those two routes, and a tap on the scroll
 * area can clear them. The fragment also listens to the host's drawer to hide and show a native ad
 * view, and it holds helpers for permission requests and location-settings resolution.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.fragment.app.Fragment

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.ApplicationClass
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.AreaActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.Main_Activity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.SevenWondersAct
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.StreetviewActivity

/**
 * Home-tab fragment that Main_Activity notifies about drawer changes. The host must be
 * Main_Activity: onCreateView casts requireActivity() to it without a guard, and onResume
 * registers this fragment through it.
 */
class MainFragment : Fragment(), Main_Activity.DrawerListener {
    /**
     * Root view assigned in onCreateView. It is lateinit, so the drawer callbacks reach it only
     * inside try blocks, where an access before inflation throws and is swallowed.
     */
    lateinit var mView: View
    private var mParam1: String? = null
    private var mParam2: String? = null
    /**
     * A single animation loaded in onCreateView and started by all eight buttons. Each click
     * replaces the animation's one listener through setAnimationListener, so the end callback that
     * runs is the one from the most recent click.
     */
    var clickAnim: Animation? = null
    /**
     * Started by onActivityResult when the settings resolution with code 999 comes back as
     * RESULT_OK. When it is null, nothing is launched and only the toast shows.
     */
    var currentIntent: Intent? = null
    lateinit var tintent: Intent
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * One loading dialog per fragment. Every ad callback dismisses it inside a try, so a dismiss
     * that throws cannot stop the navigation that follows.
     */
    val dialogLoading = AdDialogLoading.newInstance()
    /**
     * Position of the last ACTION_DOWN on the scroll view, in view pixels. setdetectTouchnScroll
     * compares it with the ACTION_UP position.
     */
    var x: Float = 0.0f
    var y: Float = 0.0f
    /**
     * Largest movement, in pixels on each axis, for which a press still counts as a tap rather
     * than a scroll.
     */
    val SCROLL_THRESHOLD = 10f

    /**
     * Interstitial object shared by every button. onCreateView attaches it to the activity
     * lifecycle, and each click flow calls showAd on it with the same placement key,
     * mainscr_click_button.
     */
    val interAd= IKInterstitialAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without newInstance; in that case both
        // params stay null.
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }

    }

    /**
     * True when either the GPS or the network provider is switched on, so one enabled source is
     * enough for the buttons to go ahead. The value is read fresh each time a click animation
     * ends, so a change made in system settings is seen on the next click.
     */
    private val isLocationEnabled: Boolean
        get() {
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The || short-circuits, so the network provider is queried only when GPS is off.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }


    /**
     * Watches raw touches on the given view to tell taps from scrolls. If installing the listener
     * throws, the exception is ignored and the view is left without the listener.
     */
    fun setdetectTouchnScroll(view: View) {
        try {
            // performClick is called for every event that passes through this listener, not only
            // for taps. ACTION_MOVE events are not tracked; only the start and end points are
            // compared.
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.x
                        y = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        // The press counts as a tap when both axes moved less than
                        // SCROLL_THRESHOLD. Example: down at (100, 100), up at (105, 300) gives a
                        // y change of 200, so it is a scroll, not a tap.
                        if (Math.abs(x - event.x) < SCROLL_THRESHOLD && Math.abs(y - event.y) < SCROLL_THRESHOLD) {
                            // Logged on every tap, whatever the flags below hold.
                            Log.e("PageChange", "dispatchTouchEvent: called")
                            // A tap has an effect only when this AdsConfig field equals the string
                            // "1". Clearing isDirectlyFromSplash and isFirstClickAdOff makes the
                            // first-click shortcut condition false in every button below, so later
                            // clicks go through interAd.showAd instead.
                            if (AdsConfig.avoid_policy_repeating_inter == "1") {
                                if (AdsConfig.isFirstClickAdOff) {
                                    AdsConfig.isDirectlyFromSplash = false
                                    AdsConfig.isFirstClickAdOff = false
                                }
                            }
                        }
                    }
                }
                v.performClick()
                // This call is the lambda's value, so the event counts as consumed only when the
                // view itself handled it, and normal scrolling keeps working.
                v.onTouchEvent(event)
            }

        } catch (ex: Exception) {
        }
    }

    /**
     * Sets isEnabled and isClickable together from one flag. Click flows call it with true when
     * their animation starts, and with false on each of their exit paths so the button can be
     * pressed again. Exceptions are ignored.
     */
    private fun isDisableClicks(view: LinearLayout, isDisabled: Boolean) {
        try {
            if (isDisabled) {
                view.isEnabled = false
                view.isClickable = false
            } else {
                view.isEnabled = true
                view.isClickable = true
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Registers this fragment again on each resume, so drawer callbacks reach the current
     * instance. If the host is missing or is not Main_Activity, the cast or !! throws and the
     * error is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            (activity as Main_Activity?)!!.setDrawerListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_main, container, false)
        // This cast throws if the host is any other activity, and it is not wrapped in a try.
        val activity = requireActivity() as Main_Activity
        // Logged each time the view is created, so coming back to the tab after its view was
        // destroyed logs the screen again.
        EventsTracking.sendAnalyticsLayout(requireActivity(), "mainscr_hometab_view")
        // Attaches the shared ad object to the activity lifecycle before any button can call
        // showAd on it.
        interAd.attachLifecycle(requireActivity().lifecycle)
        val nearbyPlacesLL: LinearLayout = mView.findViewById(R.id.nearbyPlacesLL)
        val liveCamBtn: LinearLayout = mView.findViewById(R.id.liveCamBtn)
        val addressfinderLL: LinearLayout = mView.findViewById(R.id.addressfinderLL)
        val streetll: LinearLayout = mView.findViewById(R.id.streetll)
        val satlitemapBtn: LinearLayout = mView.findViewById(R.id.satlitemapBtn)
        val areaLl: LinearLayout = mView.findViewById(R.id.areaLl)
        val trafficmapBtn: LinearLayout = mView.findViewById(R.id.trafficmapBtn)
        val routefinderBtn: LinearLayout = mView.findViewById(R.id.routefinderBtn)
        // Loaded once per view creation; every button below starts this same Animation object.
        clickAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.clickanim)
       // The layout must contain nScrollView; the !! makes a missing view fail here.
       var scrollView: View? = mView.findViewById(R.id.nScrollView)
        setdetectTouchnScroll(scrollView!!)

        dialogLoading.closeDialogNow()

        sharedPreferences = requireActivity().getSharedPreferences(
            "com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation",
            Context.MODE_PRIVATE
        )


        // Route finder. Every button below follows the same steps. Without fine location
        // permission, the user sees the permission dialog and nothing else happens. Otherwise the
        // click is logged, the shared animation plays, and the button is disabled when the
        // animation starts. All further work waits for onAnimationEnd.
        routefinderBtn.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_routefinder_click")
            // startAnimation only schedules the animation for a later frame, so the listener set
            // on the next line is in place before onAnimationStart fires.
            routefinderBtn.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation?) {
                    isDisableClicks(routefinderBtn, true)
                }

                override fun onAnimationRepeat(arg0: Animation?) {}
                override fun onAnimationEnd(arg0: Animation?) {
                    // Location state is checked when the animation ends, not at the moment of the
                    // click.
                    if (isLocationEnabled) {
                        // First-click shortcut. While both AdsConfig flags are true, the screen
                        // opens without showing the interstitial. isFirstClickAdOff is cleared at
                        // once, so only one click, on any of the buttons, takes this route.
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            try {
                                // Creates a new IKInterstitialAd bound to this fragment's
                                // lifecycle and asks it to load under findroutescr_click_back,
                                // with no listener; the instance is not kept here. Any exception
                                // is ignored, so navigation still happens.
                                IKInterstitialAd(lifecycle).loadAd("findroutescr_click_back", null)
                            } catch (ex: Exception) {
                            }
                            // Each button that goes to AdmobActivity sends its own pair of extras:
                            // route finder 2/1, traffic 2/2, address finder 2/3, satellite 2/4 and
                            // nearby places 3/1.
                            val i = Intent(requireActivity(), AdmobActivity::class.java)
                                .putExtra("activity", 2)
                                .putExtra("callfrag", 1)
                            // Re-enabled before leaving so the button works when the user comes
                            // back to this screen.
                            isDisableClicks(routefinderBtn, false)
                            startActivity(i)
                            // Leaves onAnimationEnd so the interstitial path below is skipped.
                            return
                        }

                        // Normal path. The target screen is started only from the ad callbacks,
                        // either when the ad fails to show or after it is dismissed, so navigation
                        // waits for the ad. Both callbacks do the same work: queue the
                        // back-navigation load, re-enable the button, dismiss the loading dialog
                        // and start AdmobActivity with the same extras.
                        interAd.showAd(
                            requireActivity(), "mainscr_click_button", object :IKShowAdListener{
                                override fun onAdsShowFail(error: IKAdError) {
                                    // Covers the case where no ad could be shown; the user still
                                    // reaches the screen.
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd("findroutescr_click_back", null)
                                    } catch (ex: Exception) {
                                    }
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 1)
                                    isDisableClicks(routefinderBtn, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }

                                // Runs after the user closes the ad and takes the same steps as
                                // the failure path.
                                override fun onAdsDismiss() {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd("findroutescr_click_back", null)

                                        isDisableClicks(routefinderBtn, false)
                                    } catch (ex: Exception) {
                                    }
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 1)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        // Location services are off. The code shows a toast, sets
                        // AdsConfig.ShowForceAppOpen, re-enables the button and opens the system
                        // location settings. The other location-gated buttons set
                        // MapsActivity.SETTINGCALLED at this point instead.
                        Toast.makeText(requireActivity(),
                            getString(R.string.turn_on_location),
                            Toast.LENGTH_LONG).show()
                        AdsConfig.ShowForceAppOpen = true
                        isDisableClicks(routefinderBtn, false)
                        // The click is not retried when the user returns from settings, so the
                        // user has to press the button again.
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Traffic map. Same flow as the route finder, with the load key trafficviewscr_click_back
        // and callfrag 2.
        trafficmapBtn.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_trafficmap_click")
            trafficmapBtn.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(trafficmapBtn, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isLocationEnabled) {
                        // Clearing the flag here also turns off the shortcut for every other
                        // button, because all of them read the same AdsConfig fields.
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            try {
                                IKInterstitialAd(lifecycle).loadAd("trafficviewscr_click_back" , null)
                            } catch (ex: java.lang.Exception) {
                            }
                            val i = Intent(
                                requireActivity(),
                                AdmobActivity::class.java
                            )
                                .putExtra("activity", 2)
                                .putExtra("callfrag", 2)
                            isDisableClicks(trafficmapBtn, false)
                            startActivity(i)
                            return
                        }
                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object :IKShowAdListener{
                                override fun onAdsShowFail(error: IKAdError) {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd("trafficviewscr_click_back", null)
                                    } catch (ex: Exception) {
                                    }
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 2)
                                    isDisableClicks(trafficmapBtn, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: Exception) {
                                    }
                                    startActivity(i)
                                }

                                override fun onAdsDismiss() {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd("trafficviewscr_click_back", null)
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 2)
                                    isDisableClicks(trafficmapBtn, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        // Literal toast text here, while the route finder uses the
                        // turn_on_location string resource.
                        Toast.makeText(requireActivity(),
                            "Turn on location",
                            Toast.LENGTH_LONG).show()
                        MapsActivity.SETTINGCALLED = true
                        isDisableClicks(trafficmapBtn, false)
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Area measurement. Same permission, location and ad gating as above, but the target is
        // AreaActivity, opened directly with no extras. The load key is
        // areameasurementscr_click_back.
        areaLl.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_areameasurement_click")
            areaLl.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(areaLl, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isLocationEnabled) {
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            try {
                                IKInterstitialAd(lifecycle).loadAd("areameasurementscr_click_back", null)
                            } catch (ex: java.lang.Exception) {
                            }
                            // No extras are added: AreaActivity is opened directly rather than
                            // through AdmobActivity.
                            val i = Intent(
                                requireActivity(),
                                AreaActivity::class.java
                            )
                            isDisableClicks(areaLl, false)
                            startActivity(i)
                            return
                        }

                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd(
                                            "areameasurementscr_click_back",
                                            null
                                        )
                                    } catch (ex: Exception) {
                                    }
                                    val i = Intent(requireActivity(), AreaActivity::class.java)
                                    isDisableClicks(areaLl, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: Exception) {
                                    }
                                    startActivity(i)
                                }

                                override fun onAdsDismiss() {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd(
                                            "areameasurementscr_click_back",
                                            null
                                        )
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    val i = Intent(requireActivity(), AreaActivity::class.java)
                                    isDisableClicks(areaLl, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        Toast.makeText(requireActivity(),
                            "Turn on location",
                            Toast.LENGTH_LONG).show()
                        MapsActivity.SETTINGCALLED = true
                        isDisableClicks(areaLl, false)
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Satellite map. Same flow as the route finder, with the load key
        // satellitemapscr_click_back and AdmobActivity with callfrag 4.
        satlitemapBtn.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_satellite_click")
            satlitemapBtn.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(satlitemapBtn, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isLocationEnabled) {
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            try {
                                IKInterstitialAd(lifecycle).loadAd("satellitemapscr_click_back", null)
                            } catch (ex: java.lang.Exception) {
                            }
                            val i = Intent(
                                requireActivity(),
                                AdmobActivity::class.java
                            )
                                .putExtra("activity", 2)
                                .putExtra("callfrag", 4)
                            isDisableClicks(satlitemapBtn, false)
                            startActivity(i)
                            return
                        }

                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd(
                                            "satellitemapscr_click_back",
                                            null
                                        )
                                    } catch (ex: Exception) {
                                    }
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 4)
                                    isDisableClicks(satlitemapBtn, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: Exception) {
                                    }
                                    startActivity(i)
                                }

                                override fun onAdsDismiss() {
                                    try {
                                        IKInterstitialAd(lifecycle).loadAd(
                                            "satellitemapscr_click_back",
                                            null
                                        )
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 4)
                                    isDisableClicks(satlitemapBtn, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        Toast.makeText(requireActivity(),
                            "Turn on location",
                            Toast.LENGTH_LONG).show()
                        MapsActivity.SETTINGCALLED = true
                        isDisableClicks(satlitemapBtn, false)
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Seven wonders. Unlike the other buttons, this one checks neither permission nor location
        // services. onAnimationEnd therefore always takes either the first-click shortcut or the
        // interstitial, and both lead to SevenWondersAct.
        liveCamBtn.setOnClickListener { view: View? ->
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_sevenwonders_click")
            liveCamBtn.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(liveCamBtn, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                        AdsConfig.isFirstClickAdOff = false
                        try {
                            // Load key sevenwonderscr_click_back; as with the other buttons, a
                            // failure here is ignored.
                            IKInterstitialAd(lifecycle).loadAd("sevenwonderscr_click_back", null)
                        } catch (ex: java.lang.Exception) {
                        }
                        val i = Intent(
                            requireActivity(),
                            SevenWondersAct::class.java
                        )
                        isDisableClicks(liveCamBtn, false)
                        startActivity(i)
                        return
                    }

                    interAd.showAd(
                        requireActivity(), "mainscr_click_button",
                        object : IKShowAdListener {
                            override fun onAdsShowFail(error: IKAdError) {
                                try {
                                    IKInterstitialAd(lifecycle).loadAd(
                                        "sevenwonderscr_click_back",
                                        null
                                    )
                                } catch (ex: Exception) {
                                }
                                val i = Intent(requireActivity(), SevenWondersAct::class.java)
                                isDisableClicks(liveCamBtn, false)
                                try {
                                    dialogLoading.dismiss()
                                } catch (ex: java.lang.Exception) {
                                }
                                startActivity(i)
                            }

                            override fun onAdsDismiss() {
                                try {
                                    IKInterstitialAd(lifecycle).loadAd(
                                        "sevenwonderscr_click_back",
                                        null
                                    )
                                } catch (ex: java.lang.Exception) {
                                }
                                val i = Intent(requireActivity(), SevenWondersAct::class.java)
                                isDisableClicks(liveCamBtn, false)
                                try {
                                    dialogLoading.dismiss()
                                } catch (ex: java.lang.Exception) {
                                }
                                startActivity(i)
                            }
                        }
                    )

                }
            })
        }

        // Nearby places. There is no permission check, but location services must be on. None of
        // its paths loads a back-navigation ad. AdmobActivity receives activity 3 and callfrag 1.
        nearbyPlacesLL.setOnClickListener { view: View? ->
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_nearbyplace_click")
            nearbyPlacesLL.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(nearbyPlacesLL, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isLocationEnabled) {
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            // No load call is made before starting AdmobActivity on this shortcut
                            // path.
                            val i = Intent(requireActivity(), AdmobActivity::class.java)
                                .putExtra("activity", 3)
                                .putExtra("callfrag", 1)
                            isDisableClicks(nearbyPlacesLL, false)
                            startActivity(i)
                            return
                        }

                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 3)
                                        .putExtra("callfrag", 1)
                                    isDisableClicks(nearbyPlacesLL, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }

                                override fun onAdsDismiss() {
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 3)
                                        .putExtra("callfrag", 1)
                                    isDisableClicks(nearbyPlacesLL, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        Toast.makeText(requireActivity(),
                            "Turn on location",
                            Toast.LENGTH_LONG).show()
                        MapsActivity.SETTINGCALLED = true
                        isDisableClicks(nearbyPlacesLL, false)
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Address finder. Gated by permission and location like the route finder. There is no
        // back-navigation load, and AdmobActivity receives activity 2 and callfrag 3.
        addressfinderLL.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_addressfinder_click")
            addressfinderLL.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(addressfinderLL, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isLocationEnabled) {
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            val i = Intent(requireActivity(), AdmobActivity::class.java)
                                .putExtra("activity", 2)
                                .putExtra("callfrag", 3)
                            isDisableClicks(addressfinderLL, false)
                            startActivity(i)
                            return
                        }

                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError) {
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 3)
                                    isDisableClicks(addressfinderLL, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }

                                override fun onAdsDismiss() {
                                    val i = Intent(requireActivity(), AdmobActivity::class.java)
                                        .putExtra("activity", 2)
                                        .putExtra("callfrag", 3)
                                    isDisableClicks(addressfinderLL, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        Toast.makeText(requireActivity(),
                            "Turn on location",
                            Toast.LENGTH_LONG).show()
                        MapsActivity.SETTINGCALLED = true
                        isDisableClicks(addressfinderLL, false)
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Street view. Same gating as above. The load for streetviewscr_back_button gets an empty
        // listener rather than null, and that call is not inside a try.
        streetll.setOnClickListener { view: View? ->
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(requireActivity(), "mainscr_streetview_click")
            streetll.startAnimation(clickAnim)
            clickAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isDisableClicks(streetll, true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isLocationEnabled) {
                        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isFirstClickAdOff = false
                            IKInterstitialAd(lifecycle ).loadAd("streetviewscr_back_button" , object : IKLoadAdListener{
                                override fun onAdLoaded() {

                                }

                                override fun onAdLoadFail(error: IKAdError) {

                                }

                            })
                            // StreetviewActivity receives shouldShowAd true on the first-click
                            // shortcut and after a failed show, and false after an ad was
                            // dismissed. The back-navigation load is started only on the first two
                            // paths.
                            val i = Intent(
                                requireActivity(),
                                StreetviewActivity::class.java
                            ).putExtra("shouldShowAd", true)
                            isDisableClicks(streetll, false)
                            startActivity(i)
                            return
                        }


                        interAd.showAd(
                            requireActivity(), "mainscr_click_button",
                            object : IKShowAdListener {
                                override fun onAdsShowFail(error: IKAdError){
                                    IKInterstitialAd(lifecycle).loadAd("streetviewscr_back_button", object : IKLoadAdListener{
                                        override fun onAdLoaded() {
                                        }

                                        override fun onAdLoadFail(error: IKAdError) {
                                        }

                                    })

                                    val i = Intent(
                                        requireActivity(),
                                        StreetviewActivity::class.java
                                    ).putExtra("shouldShowAd", true)

                                    isDisableClicks(streetll, false)

                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }

                                // After an ad was shown and dismissed, the flag is false and no
                                // back-navigation load is started.
                                override fun onAdsDismiss() {
                                    val i = Intent(requireActivity(), StreetviewActivity::class.java).putExtra(
                                        "shouldShowAd", false)
                                    isDisableClicks(streetll, false)
                                    try {
                                        dialogLoading.dismiss()
                                    } catch (ex: java.lang.Exception) {
                                    }
                                    startActivity(i)
                                }
                            }
                        )

                    } else {
                        Toast.makeText(requireActivity(),
                            "Turn on location",
                            Toast.LENGTH_LONG).show()
                        MapsActivity.SETTINGCALLED = true
                        isDisableClicks(streetll, false)
                        val gpsOptionsIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(gpsOptionsIntent)
                    }
                }
            })
        }

        // Returned once all eight listeners are attached; none of them runs until the user clicks.
        return mView
    }

    /**
     * Asks Google Play services whether current settings satisfy a high-accuracy request at 500 ms
     * intervals. Success needs no action. If the failure can be resolved by the user and the
     * activity is not finishing, the system dialog starts with request code 999, the code
     * onActivityResult checks. Other failures, and exceptions from starting the dialog, are
     * ignored.
     */
    private fun enableLocationSettings() {

        val locationRequest = LocationRequest.create()
            .setInterval(500)
            .setFastestInterval(500)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
        // Empty success handler: the settings already satisfy the request, so nothing has to
        // change.
        task.addOnSuccessListener(requireActivity()) { locationSettingsResponse -> }
        task.addOnFailureListener(
            requireActivity()
        ) { e ->
            if (e is ResolvableApiException) {
                try {
                    // Skips the resolution dialog when the activity is already finishing.
                    if (requireActivity().isFinishing) return@addOnFailureListener
                    e.startResolutionForResult(requireActivity(), 999)
                } catch (sendException: Exception) {
                }
            }
        }
    }

    /**
     * Handles only request code 999. With RESULT_OK, it starts currentIntent if one is set and
     * shows the enabled toast. Any other result code shows the not-enabled toast. Exceptions, such
     * as requireContext throwing after detach, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (999 == requestCode) {
            try {
                if (Activity.RESULT_OK == resultCode) {
                    if (currentIntent != null) startActivity(currentIntent!!)
                    Toast.makeText(requireContext(),
                        "Location enabled",
                        Toast.LENGTH_LONG).show()
                } else Toast.makeText(requireContext(),
                    "Location not enabled",
                    Toast.LENGTH_LONG).show()
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    /**
     * Hides the native_ad view while the drawer is open. INVISIBLE keeps its space, so the layout
     * does not shift. Failures, such as mView not yet being set, are ignored.
     */
    override fun onDrawerOpened() {
        try {
            mView.findViewById<TemplateView>(R.id.native_ad).visibility = View.INVISIBLE
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Shows the native ad again when the drawer closes, with the same error handling as
     * onDrawerOpened.
     */
    override fun onDrawerClosed() {
        try {
            mView.findViewById<TemplateView>(R.id.native_ad)
                .visibility = View.VISIBLE
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Shown by the six permission-gated buttons when fine location is missing. A new Dialog is
     * built on each call. Either choice dismisses it, and neither retries the original click, so
     * the user has to press the button again after granting.
     */
    fun noPermissionDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.no_permission)
        // Requests the permission in place, then closes the dialog.
        dialog.findViewById<View>(R.id.location_permission).setOnClickListener { v ->
            askForPermission()
            dialog.dismiss()
        }
        // Opens this app's details page in system settings. Uri.fromParts builds
        // package:<packageName>, the form that settings screen expects.
        dialog.findViewById<View>(R.id.go_to_settings).setOnClickListener { v ->
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts(
                "package",
                requireContext().packageName,
                null
            )
            dialog.dismiss()
            startActivity(intent)
        }
        dialog.show()
    }

    fun askForPermission() {
        // When fine location is not yet granted, the application object is told an interstitial is
        // showing before the permission dialog appears. The request below is made whether or not
        // permission is already granted.
        if (ContextCompat.checkSelfPermission(requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) (requireContext().applicationContext as ApplicationClass)
            .setCurrentlyShowingInterstitial(true)
        // Requested through the activity, so the result goes to the activity's
        // onRequestPermissionsResult with code 420, not to this fragment. Both fine and coarse
        // location are asked for.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION),
            420)
    }

    /**
     * Checks fine location only, so a coarse-only grant counts as not granted and the buttons
     * still show the dialog.
     */
    fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(),
            android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings in the arguments bundle, so onCreate can read them back, also after
         * the system recreates the fragment. Null values are stored as given.
         */
        fun newInstance(param1: String?, param2: String?): MainFragment {
            val fragment = MainFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

}
