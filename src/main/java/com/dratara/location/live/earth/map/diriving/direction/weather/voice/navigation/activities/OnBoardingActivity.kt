/*
 * Runs the onboarding flow, a ViewPager2 of OnboardingFragment pages with next and skip controls,
 * a bottom widget ad and screen analytics. onCreate builds three pages, or four when
 * AdsConfig.onboardingFullNative is "1"; in that case index 2 is a full-screen native page built
 * with the last argument true. A page-change callback chosen by the same flag reloads the bottom
 * ad under a per-page screen name, sends view events, and toggles the buttons, indicator and ad
 * container. The button handlers and onBackPressed read the current page through item, and both
 * exits open Main_Activity with isDirectlyFromSplash false.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.OnboardingViewPagerAdapter
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.OnboardingFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.ActivityOnBoardingBinding

class OnBoardingActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate after the first ad load has started, so item and goLast must not
     * run before that.
     */
    private lateinit var mViewPager: ViewPager2
    private lateinit var btnNext: TextView
    private lateinit var btnSkip: Button
    private lateinit var binding: ActivityOnBoardingBinding

    /**
     * Jumps with animation to index 3, which is the finish page in the four-page list.
     */
    fun goLast() {
        mViewPager.setCurrentItem(3, true)
    }

    /**
     * Inflates a fresh ad_layout_onboarding on every call and binds its custom views into the ad
     * layout's slots. It then asks the onboardingscr_bottom widget to load under the given screen
     * name, with the shimmer layout shown while loading. onCreate and every page selection call
     * this, so each page change starts a new load into the same container.
     */
    private fun initWidgetAd(screen: String) {
        val adView = findViewById<IkmWidgetAdView>(R.id.onboardingscr_bottom)
        val inflater = LayoutInflater.from(this)
        var adViewLayout: IkmWidgetAdLayout? = null
        // Inflated with no parent, so the widget receives a detached layout to place itself.
        val inflatedView = inflater.inflate(R.layout.ad_layout_onboarding, null, false)
        // check if the inflated view is a IkmWidgetAdLayout
        if (inflatedView is IkmWidgetAdLayout) {
            adViewLayout = inflatedView
        }
        // Each slot gets whatever findViewById returns, so a missing id in the ad layout leaves
        // that slot null.
        if (adViewLayout != null) {
            adViewLayout.titleView = adViewLayout.findViewById(R.id.custom_headline)
            adViewLayout.bodyView = adViewLayout.findViewById(R.id.custom_body)
            adViewLayout.callToActionView = adViewLayout.findViewById(R.id.custom_call_to_action)
            adViewLayout.iconView = adViewLayout.findViewById(R.id.custom_app_icon)
            adViewLayout.mediaView = adViewLayout.findViewById(R.id.custom_media)
        }
        // adView is null when the current content view has no onboardingscr_bottom id, and then no
        // load is requested.
        if (adView != null) {
            adView.loadAd(
                com.dortalor.android.sdk.R.layout.shimmer_loading_native,
                adViewLayout!!,
                screen,
                object : IKShowWidgetAdListener {
                    override fun onAdShowed() {
                        try {
                            // The ad stays hidden only when all three hold: full-native mode is
                            // on, the pager exists and the current page is 2. The page-2 handler
                            // has already hidden the container there, so a late onAdShowed does
                            // not bring it back. The isInitialized check matters because the first
                            // load starts before onCreate assigns mViewPager.
                            if (!(AdsConfig.onboardingFullNative == "1" && ::mViewPager.isInitialized && item == 2))
                                adView.visibility = View.VISIBLE
                        } catch (e: Exception) {
                        }
                    }

                    override fun onAdShowFail(error: IKAdError) {
                        try {
                            // INVISIBLE keeps the container's space, so the layout around it does
                            // not shift when an ad fails.
                            adView.visibility = View.INVISIBLE
                        } catch (e: Exception) {
                        }
                    }
                })
        }
    }

    /**
     * Hides the navigation bar through WindowInsetsController on API 30 and up, or through the
     * legacy system UI flags below that. In both paths a swipe brings the bars back for a while,
     * and any exception is ignored.
     */
    private fun hideNavigationBar() {
        val window = window

        // Check if the Android version is R (Android 11 / API level 30) or higher
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For Android 11 and above, use WindowInsetsController
                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    // Hide the system navigation bars
                    windowInsetsController.hide(WindowInsets.Type.navigationBars())
                    // Set behavior to allow swipe to show the bars
                    windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                // For older versions, use the deprecated method (pre-Android 11)
                val decorView = window.decorView
                // HIDE_NAVIGATION with FULLSCREEN hides both bars, and IMMERSIVE_STICKY lets them
                // reappear briefly on swipe instead of clearing the flags.
                val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

                // Set the flags to hide the navigation bar
                decorView.systemUiVisibility = uiOptions
            }
        } catch (e: Exception) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initWidgetAd looks up the ad
        // view by id.
        binding = ActivityOnBoardingBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initWidgetAd("onboardingscr_bottom")
        //load main ad
        IKSdkController.preloadNativeAd("mainscr_bottom", object : IKLoadAdListener {
            // Both callbacks are empty, so the result of preloading the main screen's ad does not
            // change anything on this screen.
            override fun onAdLoaded() {}
            override fun onAdLoadFail(error: IKAdError) {}
        })

        // The four-page list repeats the step2 text and route_finder animation at index 2, with
        // true as the last argument. The page-change callbacks and the next button rely on these
        // indices: 2 and 3 are special in four-page mode, and 2 is the last page in three-page
        // mode.
        val listStep: List<OnboardingFragment>
        //check to show full native
        listStep = if (AdsConfig.onboardingFullNative == "1") listOf(
            OnboardingFragment.newInstance(
                resources.getString(R.string.step1),
                resources.getString(R.string.step1desc),
                R.raw.car_location,
                false
            ),
            OnboardingFragment.newInstance(
                resources.getString(R.string.step2),
                resources.getString(R.string.step2desc),
                R.raw.route_finder,
                false
            ),
            OnboardingFragment.newInstance(
                resources.getString(R.string.step2),
                resources.getString(R.string.step2desc),
                R.raw.route_finder,
                true
            ),
            OnboardingFragment.newInstance(
                resources.getString(R.string.step3),
                resources.getString(R.string.step3desc),
                R.raw.traffic_city,
                false
            )
        ) else listOf(
            OnboardingFragment.newInstance(
                resources.getString(R.string.step1),
                resources.getString(R.string.step1desc),
                R.raw.car_location,
                false
            ),
            OnboardingFragment.newInstance(
                resources.getString(R.string.step2),
                resources.getString(R.string.step2desc),
                R.raw.route_finder,
                false
            ),
            OnboardingFragment.newInstance(
                resources.getString(R.string.step3),
                resources.getString(R.string.step3desc),
                R.raw.traffic_city,
                false
            )
        )
        // The adapter uses this activity's fragment manager and lifecycle, so the page fragments
        // live and die with the activity.
        val adapter = OnboardingViewPagerAdapter(
            listStep,
            supportFragmentManager,
            lifecycle
        )
        mViewPager = binding.viewPager
        mViewPager.adapter = adapter
        // Keeps one page on each side of the current one created.
        mViewPager.offscreenPageLimit = 1

        btnNext = binding.btnNextStep
        btnSkip = binding.btnSkip


        //onboarding Full Native
        if (AdsConfig.onboardingFullNative == "1") {
            // Four-page callback: index 2 is the full-screen page and index 3 is the finish page.
            mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    Log.e(
                        "OnBoardingActivity",
                        "onPageSelected  : line(33) :  $position"
                    )
                    Log.e("OnBoardingActivity", "onboardingscr$position" + "_view")

                    // Maps 0 to onboardingscr1_view, 1 to onboardingscr2_view and 3 to
                    // onboardingscr3_view. Index 2 sends no view event.
                    when (position) {
                        0 -> EventsTracking.sendAnalyticsScreen(
                            this@OnBoardingActivity,
                            "onboardingscr1_view"
                        )

                        1 -> EventsTracking.sendAnalyticsScreen(
                            this@OnBoardingActivity,
                            "onboardingscr2_view"
                        )

                        3 -> EventsTracking.sendAnalyticsScreen(
                            this@OnBoardingActivity,
                            "onboardingscr3_view"
                        )
                    }
                    // Screen names follow the index: 0 gives onboardingscr_bottom and 3 gives
                    // onboardingscr3_bottom. Index 2 still loads under onboardingscr2_bottom even
                    // though its container is hidden just below.
                    if (position == 0) initWidgetAd("onboardingscr_bottom") else
                        initWidgetAd(
                            "onboardingscr" + position + "_bottom"
                        )
                    if (position == 2) {
                        // full-screen native page: hide the controls and the bottom ad
                        btnNext.visibility = View.GONE
                        btnSkip.visibility = View.GONE
                        binding.btnSkip.visibility = View.GONE
                        binding.btnNextStep.visibility = View.GONE
                        binding.pageIndicator.visibility = View.GONE
                        binding.onboardingscrBottom.visibility = View.GONE

                        // item is read when the delayed task runs, not when it is posted. If
                        // the user has already swiped on, it advances one page from wherever they
                        // are.
                        if (AdsConfig.auto_next) {
                            // AdsConfig.time_next is converted to a Long millisecond delay. If the
                            // user is still on index 2 when it fires, the pager moves to the
                            // finish page at index 3.
                            Handler().postDelayed(
                                { mViewPager.setCurrentItem(item + 1, true) },
                                AdsConfig.time_next.toLong()
                            )
                        }
                    } else {
                        // Any page other than 2 restores the controls, indicator and ad hidden by
                        // the page-2 branch.
                        btnNext.visibility = View.VISIBLE
                        btnSkip.visibility = View.VISIBLE
                        binding.pageIndicator.visibility = View.VISIBLE
                        binding.onboardingscrBottom.visibility = View.VISIBLE
                    }
                    // On the finish page the next button reads finish, and skip becomes INVISIBLE
                    // so the button row keeps its spacing.
                    if (position == 3) {
                        btnNext.text = resources.getString(R.string.finish)
                        btnSkip.visibility = View.INVISIBLE
                    } else {
                        btnNext.text = resources.getString(R.string.next)
                        // Skip is shown again only outside page 2, so this branch does not undo
                        // the GONE set above for the full-screen page.
                        if (position != 2) btnSkip.visibility = View.VISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // The empty tab lambda leaves the tabs unlabeled, giving one indicator per page.
            val tabLayoutMediator = TabLayoutMediator(
                binding.pageIndicator,
                mViewPager
            ) { tab: TabLayout.Tab?, position: Int -> }
            tabLayoutMediator.attach()
        } else {
            // Three-page callback: index 2 is both the last page and the one reported as
            // onboardingscr3_view. Only the button text and skip visibility change here.
            mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    Log.e(
                        "OnBoardingActivity",
                        "onPageSelected  : line(33) :  $position"
                    )
                    when (position) {
                        0 -> EventsTracking.sendAnalyticsScreen(
                            this@OnBoardingActivity,
                            "onboardingscr1_view"
                        )

                        1 -> EventsTracking.sendAnalyticsScreen(
                            this@OnBoardingActivity,
                            "onboardingscr2_view"
                        )

                        2 -> EventsTracking.sendAnalyticsScreen(
                            this@OnBoardingActivity,
                            "onboardingscr3_view"
                        )
                    }
                    // Uses the same naming as the four-page path, so index 2 here loads under
                    // onboardingscr2_bottom.
                    if (position == 0) initWidgetAd("onboardingscr_bottom") else
                        initWidgetAd(
                            "onboardingscr" + position + "_bottom"
                        )
                    if (position == 2) {
                        btnNext.text = resources.getString(R.string.finish)
                        btnSkip.visibility = View.INVISIBLE
                    } else {
                        btnNext.text = resources.getString(R.string.next)
                        btnSkip.visibility = View.VISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            val tabLayoutMediator = TabLayoutMediator(
                binding.pageIndicator,
                mViewPager
            ) { tab: TabLayout.Tab?, position: Int -> }
            tabLayoutMediator.attach()
        }

        // Any index above 1 leaves onboarding. For example, pressing next on index 1 sends
        // onboardingscr2_next_click and moves to index 2. Pressing it on index 2 of the three-page
        // list, or index 3 of the four-page list, opens Main_Activity.
        btnNext.setOnClickListener {
            Log.e("OnBoardingActivity", "onCreate  : line(50) : $item")
            Log.e("OnBoardingActivity", "onboardingscr" + item + "_next_click")
            if (item > 1) {
                Log.e("OnBoardingActivity", "onCreate  : line(52) : ")
                // The same click event is sent whichever page above 1 the user leaves from.
                EventsTracking.sendAnalyticsScreen(this@OnBoardingActivity, "onboardingscr3_next_click")
                startActivity(
                    Intent(this@OnBoardingActivity, Main_Activity::class.java).putExtra(
                        "isDirectlyFromSplash", false
                    )
                )
                // Finishing removes onboarding, so back from Main_Activity does not return here.
                finish()
            } else {
                Log.e("OnBoardingActivity", "onCreate  : line(55) : ")
                if (item == 0) EventsTracking.sendAnalyticsScreen(
                    this@OnBoardingActivity,
                    "onboardingscr1_next_click"
                ) else if (item == 1) EventsTracking.sendAnalyticsScreen(
                    this@OnBoardingActivity,
                    "onboardingscr2_next_click"
                )
                mViewPager.setCurrentItem(item + 1, true)
            }
        }

        // Skip always targets index 2. That is the finish page in three-page mode and the
        // full-screen page in four-page mode, where the callback then hides the controls.
        btnSkip.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this@OnBoardingActivity, "onboardingscr_skip_click")
            Log.e("OnBoardingActivity", "onCreate  : line(55) : ")
            mViewPager.setCurrentItem(2, true)
            // Hidden straight away rather than waiting for the page-change callback that runs once
            // the page settles.
            btnSkip.visibility = View.INVISIBLE
        }
    }


    /**
     * Reads the pager's live current item on every access. This is why the delayed auto-advance
     * and the click handlers see the page as it is when they run.
     */
    private val item: Int
        private get() = mViewPager.currentItem

    /**
     * Back does not step to the previous page. Like finishing onboarding, it logs the press, opens
     * Main_Activity and finishes this activity.
     */
    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this@OnBoardingActivity, "Sytem_BackButton_Click")
        startActivity(
            Intent(this@OnBoardingActivity, Main_Activity::class.java).putExtra(
                "isDirectlyFromSplash", false
            )
        )
        finish()
    }
}
