/*
 * Runs the launch screen: it picks a layout from a saved theme flag, starts the entry animations
 * and a bottom widget ad, copies remote config values into AdsConfig, and shows a splash ad
 * through IKSdkController. Whichever splash ad callback fires first, failure or dismissal, calls
 * moveToMain, which runs the one-shot mOpenMainAction set in initView and so reaches startMainAtc
 * at most once per activity instance. startMainAtc picks the main, language or onboarding screen
 * from remote config values combined with flags and launch counters kept in the MyPrefsFile
 * preferences. The same values also decide which native ads initView preloads for the next screen,
 * so initView must run before any routing can happen.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.android.unitmdf.UnityPlayerNative
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Constants
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.LanguagesActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.MyPreferences
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.OnboardingConfig
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

import hm.mod.update.UpdateManager
import hm.startup.StartupHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import navigation.mapsgpsapp.R

class SplashAct : AppCompatActivity() {

    /**
     * Stays null when Firebase initialization in onCreate throws; nothing else in this activity
     * reads it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private lateinit var globe: ImageView

    private var TAG = "MainActivity"
    private var ACCEPTED_PREF_NAME = "ACCEPTED_PREF_NAME"


    private var mInterstitialAd: InterstitialAd? = null

    private lateinit var nextBtn: LinearLayout
    private lateinit var progressbar: LottieAnimationView

    private var mCountDownTimer: CountDownTimer? = null
    private var mGameIsInProgress = false
    private var mTimerMilliseconds: Long = 0
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the value returned by showSplashScreenAd; moveToMain and each of toMain, toLanguages
     * and toOnboarding cancel it before leaving, and onDestroy cancels it again.
     */
    private var timerWaitAds: Job? = null
    /**
     * One-shot route action: initView sets it to startMainAtc and moveToMain clears it right after
     * running it, so a second ad callback finds null and routes nowhere.
     */
    private var mOpenMainAction: (() -> Unit)? = null

    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm
    private var isSplashAdShown = false
    private var nativeAd: NativeAd? = null
    private var loading = false
    lateinit var handler: Handler

    /**
     * UpdateManager and StartupHelper run before super.onCreate, and every theme branch calls
     * super.onCreate before its setContentView, so the findViewById calls below always see the
     * inflated layout.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        UpdateManager.process(this)
        StartupHelper.init(this)
        val sharedPreferences = getSharedPreferences("theme_pref", MODE_PRIVATE)
        // A missing theme_value key or a stored true both select activity_splash; only a stored
        // false selects activity_splash_night.
        if (sharedPreferences.contains("theme_value")) {
            val isNightModeEnabled = sharedPreferences.getBoolean("theme_value", true)

            if (isNightModeEnabled) {
                super.onCreate(savedInstanceState)

                setContentView(R.layout.activity_splash)
            } else {
                super.onCreate(savedInstanceState)

                setContentView(R.layout.activity_splash_night)
            }

        } else {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.activity_splash)
        }
        EventsTracking.sendAnalyticsScreen(this, "splashscr_view")
        // initView touches only IKSdkController, AdsConfig and preferences, not the views looked
        // up below, so it can run this early; it starts the splash ad that eventually leaves this
        // screen.
        initView()
        val ikmWidgetAdView = findViewById<IkmWidgetAdView>(R.id.splash_bottom)
        // findViewById returns null when the chosen layout has no splash_bottom view; the check
        // then skips the widget ad entirely.
        if (ikmWidgetAdView != null) {
            ikmWidgetAdView.loadAd("splash_bottom", object : IKShowWidgetAdListener {
                override fun onAdShowFail(error: IKAdError) {
                    try {
                        // INVISIBLE rather than GONE keeps the widget's space, so the rest of the
                        // layout does not shift when the ad fails.
                        ikmWidgetAdView.visibility = View.INVISIBLE
                    } catch (exception: Exception) {
                    }
                    Log.e("tagSplash", error.message.toString())
                }

                override fun onAdShowed() {
                }
            })
        }
        Constants.issplashDone = false
        nextBtn = findViewById(R.id.nextlayout)
        progressbar = findViewById(R.id.animation_view)
        globe = findViewById(R.id.splashGlobe)

        val anim = AnimationUtils.loadAnimation(this, R.anim.animation_for_splash)
        // Setting and then starting the same Animation runs it at once; the two slide-ins below
        // repeat this pattern, one from the left and one from the right.
        globe.animation = anim
        globe.startAnimation(anim)
        val animSlideIn = AnimationUtils.loadAnimation(this, R.anim.enter_from_left)
        findViewById<LinearLayout>(R.id.applayout).animation = animSlideIn
        findViewById<LinearLayout>(R.id.applayout).startAnimation(animSlideIn)

        val animSlideIn2 = AnimationUtils.loadAnimation(this, R.anim.enter_from_right)
        findViewById<TextView>(R.id.splash_msg).animation = animSlideIn2
        findViewById<TextView>(R.id.splash_msg).startAnimation(animSlideIn2)

        try {
            // Any exception here is swallowed, leaving firebaseAnalytics null and letting the
            // splash continue.
            FirebaseApp.initializeApp(this)
            firebaseAnalytics = Firebase.analytics

        } catch (e: Exception) {
        }


        isSplashAdShown = false
        Log.e("TAGAppOpen", "loadAndShowAd:  ")
        // Tapping Next swaps the button for the Lottie progress view before the ad step;
        // AdloadedUi performs the reverse swap.
        nextBtn.setOnClickListener {
            progressbar.visibility = View.VISIBLE
            nextBtn.visibility = View.INVISIBLE
            showAppOpenorInter()
        }

        // The alert only informs: its OK handler is empty, so it just dismisses, and the splash ad
        // and routing started in initView go ahead regardless of the network.
        if (!isconected()) {
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle("Connection Alert!")
            alertBuilder.setMessage("Please make sure enable your internet connection")
            alertBuilder.setPositiveButton(android.R.string.ok) { dialog, which ->
            }

            val alertDialog = alertBuilder.create()

            alertDialog.show()
        }

        UnityPlayerNative.Init(this)
    }

    private fun loadForm() {

        UserMessagingPlatform.loadConsentForm(this, { consentForm ->
            Log.e("SplashConsent", ": suucess ")
            this.consentForm = consentForm

            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                Log.e("SplashConsent", ": required ")

                this.consentForm.show(this, { formError ->
                    loadAppOpen()

                    if (consentInformation?.getConsentStatus() ==
                        ConsentInformation.ConsentStatus.OBTAINED
                    ) {
                        Log.e("SplashConsent", ": obtained ")

                    }
                })
            } else if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) {
                Log.e("SplashConsent", ": required ")

                this.consentForm.show(this, { formError ->
                    loadAppOpen()

                    if (consentInformation?.getConsentStatus() ==
                        ConsentInformation.ConsentStatus.OBTAINED
                    ) {
                        Log.e("SplashConsent", ": obtained ")

                    }
                })
            } else {
                loadAppOpen()

            }
        }, { formError ->
            Log.e("SplashConsent", ": error: ")
        })
    }


    private fun getConsentStatus() {

        var params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        consentInformation.requestConsentInfoUpdate(this, params, {
            if (consentInformation.isConsentFormAvailable) {
                Log.e("SplashConsent", ": success: ")
                loadForm()
            } else {
                loadAppOpen()
            }
        }, { formError ->
            Log.e("SplashConsent", ": error: ")
            loadAppOpen()
        })
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null
    }

    private fun hideNavigationBar() {
        val window: Window = window

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController = window.insetsController

                windowInsetsController?.hide(WindowInsets.Type.navigationBars())
                windowInsetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                @Suppress("DEPRECATION") window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The back event is logged after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
    }

    /**
     * True exactly when ConnectivityManager reports an active network; onCreate uses a false
     * result to show the connection alert.
     */
    private fun isconected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null
    }


    fun askForPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ), 420
        )
    }

    private fun changeUi() {


        progressbar.visibility = View.INVISIBLE
        nextBtn.visibility = View.VISIBLE
    }

    private fun goToNextActivity() {
        if (MyPreferences.getLanguageValue(this)) {
            val i = Intent(this, Main_Activity::class.java)
            startActivity(i)
            finish()

        } else {
            val i = Intent(this, LanguagesActivity::class.java)
            startActivity(i)
            finish()
        }
    }


    /**
     * Shows Next and hides the progress animation; loadAppOpen calls this so the user gets a
     * button to continue.
     */
    fun AdloadedUi() {
        nextBtn.visibility = View.VISIBLE
        progressbar.visibility = View.INVISIBLE

    }

    fun loadAppOpen() {

        Log.e("SplashActivity ", " loadAppOpen : line(437) : ")
        AdloadedUi()
    }

    fun showAppOpenorInter() {
        Log.e("SplashActivity ", " showAppOpen : line(457) : ")
    }

    private fun showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(this)
        } else {

            goToNextActivity()

        }
    }


    private fun resumeGame(milliseconds: Long) {
        mGameIsInProgress = true
        mTimerMilliseconds = milliseconds
        mCountDownTimer?.start()
    }

    public override fun onResume() {
        super.onResume()
        if (mGameIsInProgress) {
            resumeGame(mTimerMilliseconds)

        }
    }

    override fun onPause() {
        mCountDownTimer?.cancel()
        super.onPause()
    }

    /**
     * When timerWaitAds was never assigned, the !! throws and the empty catch absorbs it, so
     * destruction continues either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            timerWaitAds!!.cancel()
        } catch (_: Exception) {

        }
    }

    /**
     * Registers the remote config listener first, then sets the route action, loads and shows the
     * splash ad, and finally preloads the native ads the next screen is expected to need.
     */
    private fun initView() {


        // The success handler reads each key from IKSdkController.getRemoteConfigData() rather
        // than from the data argument and copies the values into AdsConfig fields; a missing key
        // stores null, which later fails every comparison with "0" or "1" and so falls into the
        // else branches.
        IKSdkController.setOnRemoteConfigDataListener(object : IKRemoteConfigCallback {
            override fun onFail() {
            }

            override fun onSuccess(data: HashMap<String, IKRemoteConfigValue>) {
                val keyTest = IKSdkController.getRemoteConfigData()["key_test"]
                keyTest?.value

                val sessionOnboarding = IKSdkController.getRemoteConfigData()["sessionOnboarding"]
                AdsConfig.sessionOnboarding = sessionOnboarding?.value
                val sessionOpenlanguage =
                    IKSdkController.getRemoteConfigData()["sessionOpenlanguage"]
                AdsConfig.sessionOpenlanguage = sessionOpenlanguage?.value
                val langs =
                    IKSdkController.getRemoteConfigData()["Language_logic_show_native"]
                AdsConfig.langMorethanonenatives = langs?.value
                val onboarding =
                    IKSdkController.getRemoteConfigData()["Onboarding_Full_Native"]
                AdsConfig.onboardingFullNative = onboarding?.value
                val mainUi = IKSdkController.getRemoteConfigData()["Main_UI"]
                AdsConfig.mainUiValue = mainUi?.value
                val policyInter =
                    IKSdkController.getRemoteConfigData()["avoid_policy_repeating_inter"]
                AdsConfig.avoid_policy_repeating_inter = policyInter?.value

                val policyInterSessionCount =
                    IKSdkController.getRemoteConfigData()["avoid_policy_openad_inter"]
                AdsConfig.avoid_policy_openad_inter = policyInterSessionCount?.value

                val LiveCamjsonData = IKSdkController.getRemoteConfigData()["videosdata"]
                Log.e("LiveCamActivityConfig", " onComplete  " + LiveCamjsonData?.value)

                val jsondatanative = IKSdkController
                    .getRemoteConfigData()["fullonboarding_auto_next"]
                    ?.value
                // The value is a JSON list; only its first element is used. An empty list, or a
                // value that is no JSON list, leaves auto_next and time_next at their previous
                // values.
                if (jsondatanative != null) {
                    val gson = Gson()

                    val listType = object : TypeToken<List<OnboardingConfig>>() {}.type
                    val ContentHomeConfig: List<OnboardingConfig>? = try {
                        gson.fromJson(jsondatanative, listType)
                    } catch (e: Exception) {
                        null
                    }

                    val firstItem = ContentHomeConfig?.firstOrNull()

                    if (firstItem != null) {
                        AdsConfig.auto_next=firstItem.auto_next
                        AdsConfig.time_next=firstItem.time_next
                    }
                }

                Log.e(
                    "SplashActivityConfig",
                    " onComplete  if: sessionOnboarding " + AdsConfig.sessionOnboarding
                )

                Log.e(
                    "SplashActivityConfig",
                    " onComplete  if: sessionOpenlanguage " + AdsConfig.sessionOpenlanguage
                )
                Log.e("SplashActivityConfig", " " + AdsConfig.langMorethanonenatives)
                Log.e("SplashActivityConfig", " " + AdsConfig.onboardingFullNative)
                Log.e("SplashActivityConfig", " " + AdsConfig.mainUiValue)
                Log.e("SplashActivityConfig", " " + AdsConfig.auto_next)
                Log.e("SplashActivityConfig", " " + AdsConfig.time_next)
                Log.e("SplashActivityConfig", " " + AdsConfig.avoid_policy_repeating_inter)
                Log.e("SplashActivityConfig", " " + AdsConfig.avoid_policy_openad_inter)
            }
        })


        // Must be set before the splash ad can finish, because moveToMain runs and then clears
        // this action.
        mOpenMainAction = { startMainAtc() }

        // The show call runs inside lifecycleScope, so its coroutine is cancelled automatically
        // when this activity is destroyed.
        IKSdkController.loadSplashScreenAd(
            this@SplashAct, null
        )

        lifecycleScope.launch {
            // The returned job is stored so moveToMain and the navigation helpers can cancel it
            // once the screen is left.
            timerWaitAds = IKSdkController.showSplashScreenAd(
                this@SplashAct, object : IKShowAdListener {
                    // On failure isFirstClickAdOff becomes false and on dismissal true; both paths
                    // call moveToMain first, and only the first callback to arrive routes, because
                    // moveToMain clears mOpenMainAction.
                    override fun onAdsShowFail(error: IKAdError) {
                        moveToMain()
                        AdsConfig.isFirstClickAdOff = false
                        Log.e("tagSplash", error.message)
                    }

                    override fun onAdsDismiss() {
                        moveToMain()
                        AdsConfig.isFirstClickAdOff = true
                    }
                }
            )
        }
        // The branch uses whatever AdsConfig.sessionOpenlanguage holds at this point; the listener
        // above updates it only when its callback fires. "0" preloads mainscr_bottom, "1" checks
        // first_time2, and any other value, null included, checks SessionCount.
        if (AdsConfig.sessionOpenlanguage == "0") {
            IKSdkController.preloadNativeAd("mainscr_bottom", object : IKLoadAdListener {
                override fun onAdLoaded() {
                }

                override fun onAdLoadFail(error: IKAdError) {
                }
            })
        } else if (AdsConfig.sessionOpenlanguage == "1") {
            // first_time2 reads true until startMainAtc stores false, so language-screen natives
            // are preloaded until then; afterwards mainscr_bottom is preloaded instead.
            if (isFirstInstall()) {
                // A value of "1" preloads two language-screen natives, languagescr_bottom and
                // languagescr_bottom2; any other value preloads only the first.
                if (AdsConfig.langMorethanonenatives == "1") {
                    IKSdkController.preloadNativeAd("languagescr_bottom", object : IKLoadAdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdLoadFail(error: IKAdError) {
                        }
                    })

                    IKSdkController.preloadNativeAd("languagescr_bottom2", object : IKLoadAdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdLoadFail(error: IKAdError) {

                        }
                    })
                } else {
                    IKSdkController.preloadNativeAd("languagescr_bottom", object : IKLoadAdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdLoadFail(error: IKAdError) {
                        }
                    })
                }

            } else {
                IKSdkController.preloadNativeAd("mainscr_bottom", object : IKLoadAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdLoadFail(error: IKAdError) {
                    }
                })
            }
        } else {
            // SessionCount defaults to 0 and grows only where startMainAtc increments it; while it
            // is 0 or 1, language natives are preloaded, and from 2 on mainscr_bottom.
            if (getSessionCount("SessionCount") < 2) {
                if (AdsConfig.langMorethanonenatives == "1") {
                    IKSdkController.preloadNativeAd("languagescr_bottom", object : IKLoadAdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdLoadFail(error: IKAdError) {
                        }
                    })

                    IKSdkController.preloadNativeAd("languagescr_bottom2", object : IKLoadAdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdLoadFail(error: IKAdError) {

                        }
                    })
                } else {
                    IKSdkController.preloadNativeAd("languagescr_bottom", object : IKLoadAdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdLoadFail(error: IKAdError) {
                        }
                    })
                }

            } else {
                IKSdkController.preloadNativeAd("mainscr_bottom", object : IKLoadAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdLoadFail(error: IKAdError) {
                    }
                })
            }
        }
    }

    /**
     * Starts loading the mainscr_click_button interstitial bound to this activity's lifecycle,
     * with an empty listener so a failed load is ignored here, then cancels the splash job and
     * routes once.
     */
    fun moveToMain() {
        IKInterstitialAd(lifecycle).loadAd(
            "mainscr_click_button", object : IKLoadAdListener {
                override fun onAdLoaded() {
                }

                override fun onAdLoadFail(error: IKAdError) {
                }

            }
        )
        timerWaitAds?.cancel()
        // Invoke-then-null makes routing one-shot: whichever of the fail and dismiss callbacks
        // arrives second finds null and does nothing.
        mOpenMainAction?.invoke()
        mOpenMainAction = null
    }

    /**
     * Routes from the remote config values sessionOpenlanguage and sessionOnboarding compared to
     * "0" and "1"; null or any other value falls into the else branches. Every path calls exactly
     * one of toMain, toLanguages or toOnboarding, and each of those finishes this activity.
     */
    private fun startMainAtc() {
        // Both values "0" skip the language and onboarding screens and go straight to the main
        // screen.
        if (AdsConfig.sessionOpenlanguage == "0" && AdsConfig.sessionOnboarding == "0") {
            toMain()
        } else if (AdsConfig.sessionOpenlanguage == "0") {
            Log.e("SplashActivityConfig ", "languages if")
            if (AdsConfig.sessionOnboarding == "0") {
                toMain()
            } else if (AdsConfig.sessionOnboarding == "1") {
                if (isFirstInstall()) {
                    setFirstInstallFlag(false)
                    toOnboarding()
                    // toOnboarding has already called finish, but finish only schedules the close,
                    // so this preload still runs; it fetches the onboarding fullscreen native only
                    // when onboardingFullNative is "1".
                    if (AdsConfig.onboardingFullNative == "1") {
                        IKSdkController.preloadNativeAd(
                            "onboardingscr_fullscreen", object : IKLoadAdListener {
                                override fun onAdLoaded() {

                                }

                                override fun onAdLoadFail(error: IKAdError) {

                                }
                            })
                    }
                } else {
                    toMain()
                }
            } else {
                // Any other onboarding value counts launches in SessionCount: with 0 stored the
                // user sees onboarding and the count becomes 1, with 1 stored onboarding again and
                // it becomes 2, and from then on toMain is chosen.
                if (getSessionCount("SessionCount") < 2) {
                    toOnboarding()
                    if (AdsConfig.onboardingFullNative == "1") {
                        IKSdkController.preloadNativeAd(
                            "onboardingscr_fullscreen", object : IKLoadAdListener {
                                override fun onAdLoaded() {

                                }

                                override fun onAdLoadFail(error: IKAdError) {

                                }
                            })
                    }
                } else {
                    toMain()
                }
                // Runs after the navigation call because finish does not return early, so the
                // counter grows on both the onboarding and the main path.
                incrementSessionCount("SessionCount")
            }
        } else if (AdsConfig.sessionOpenlanguage == "1") {
            Log.e("SplashActivityConfig ", "languages else if")
            // first_time3 makes the language screen appear once per install; the flag is written
            // after toLanguages and still takes effect, since finish does not leave this method.
            if (isFirstInstall2()) {
                toLanguages()
                setFirstInstallFlag2(false)
            } else {
                if (AdsConfig.sessionOnboarding == "0") {
                    toMain()
                } else if (AdsConfig.sessionOnboarding == "1") {
                    if (isFirstInstall()) {
                        setFirstInstallFlag(false)
                        toOnboarding()
                        if (AdsConfig.onboardingFullNative == "1") {
                            IKSdkController.preloadNativeAd(
                                "onboardingscr_fullscreen", object : IKLoadAdListener {
                                    override fun onAdLoaded() {

                                    }

                                    override fun onAdLoadFail(error: IKAdError) {

                                    }
                                })
                        }
                    } else {
                        toMain()
                    }
                } else {
                    if (getSessionCount("SessionCount") < 2) {
                        toOnboarding()
                        if (AdsConfig.onboardingFullNative == "1") {
                            IKSdkController.preloadNativeAd(
                                "onboardingscr_fullscreen", object : IKLoadAdListener {
                                    override fun onAdLoaded() {

                                    }

                                    override fun onAdLoadFail(error: IKAdError) {

                                    }
                                })
                        }
                    } else {
                        toMain()
                    }
                    incrementSessionCount("SessionCount")
                }
            }

        } else {
            Log.e("SplashActivityConfig ", "languages else")
            // Any other language value shows the language screen while SessionCount2 is below 2;
            // with nothing stored, the first launch (0) and the second (1) open languages, and the
            // third goes on to the onboarding rules below.
            if (getSessionCount("SessionCount2") < 2) {
                toLanguages()
            } else {
                if (AdsConfig.sessionOnboarding == "0") {
                    Log.e("SplashActivityConfig ", "onboarding if")
                    toMain()
                } else if (AdsConfig.sessionOnboarding == "1") {
                    Log.e("SplashActivityConfig ", "onboarding else if")
                    if (isFirstInstall()) {
                        setFirstInstallFlag(false)
                        toOnboarding()
                        if (AdsConfig.onboardingFullNative == "1") {
                            IKSdkController.preloadNativeAd(
                                "onboardingscr_fullscreen", object : IKLoadAdListener {
                                    override fun onAdLoaded() {

                                    }

                                    override fun onAdLoadFail(error: IKAdError) {

                                    }
                                })
                        }
                    } else {
                        toMain()
                    }
                } else {
                    Log.e("SplashActivityConfig ", "onboarding else")
                    if (getSessionCount("SessionCount") < 2) {
                        toOnboarding()
                        if (AdsConfig.onboardingFullNative == "1") {
                            IKSdkController.preloadNativeAd(
                                "onboardingscr_fullscreen", object : IKLoadAdListener {
                                    override fun onAdLoaded() {

                                    }

                                    override fun onAdLoadFail(error: IKAdError) {

                                    }
                                })
                        }
                    } else {
                        toMain()
                    }
                    incrementSessionCount("SessionCount")
                }
            }
            // Incremented on every path of this branch, including the language-screen path, which
            // is what lets SessionCount2 reach 2.
            incrementSessionCount("SessionCount2")
        }
    }

    /**
     * Cancels the splash job, adds isDirectlyFromSplash = true as an extra for Main_Activity to
     * read, and finishes this screen so back from Main_Activity does not return here.
     */
    private fun toMain() {

        timerWaitAds?.cancel()
        val i = Intent(this, Main_Activity::class.java).putExtra("isDirectlyFromSplash", true)
        i.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(i)
        finish()

    }


    /**
     * Same pattern as toMain without an extra: cancel the splash job, start the language screen
     * with NEW_TASK and CLEAR_TOP, then finish.
     */
    private fun toLanguages() {

        timerWaitAds?.cancel()
        val i = Intent(this, LanguagesActivity::class.java)
        i.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(i)
        finish()


    }

    /**
     * Same pattern for the onboarding screen; callers may still run code after this returns, as
     * the preloads in startMainAtc do.
     */
    private fun toOnboarding() {
        timerWaitAds?.cancel()
        val i = Intent(this, OnBoardingActivity::class.java)
        i.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(i)
        finish()

    }

    /**
     * first_time2 defaults to true, so a missing key counts as a first install; in this activity
     * only setFirstInstallFlag writes it.
     */
    private fun isFirstInstall(): Boolean {
        val sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("first_time2", true)
    }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences update at once, so a
     * later read in this process already sees the new value.
     */
    private fun setFirstInstallFlag(value: Boolean) {
        val sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("first_time2", value)
        editor.apply()
    }

    /**
     * first_time3 defaults to true and gates the one-time language screen when sessionOpenlanguage
     * is "1".
     */
    private fun isFirstInstall2(): Boolean {
        val sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("first_time3", true)
    }

    /**
     * Written with false right after the language screen is started, so later launches skip it.
     */
    private fun setFirstInstallFlag2(value: Boolean) {
        val sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("first_time3", value)
        editor.apply()
    }

    /**
     * Returns 0 for a counter that has never been written, which every caller treats as the first
     * session.
     */
    fun getSessionCount(value: String): Int {
        val sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        return sharedPref.getInt(value, 0)
    }

    /**
     * Read-modify-write on the shared MyPrefsFile store: a stored 1 becomes 2, and a missing key
     * becomes 1.
     */
    fun incrementSessionCount(value: String) {
        val sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putInt(value, getSessionCount(value) + 1)
        editor.apply()
    }
}
