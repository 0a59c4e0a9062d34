/*
 * Runs the app's home screen. It applies the saved day/night theme, language and layout direction,
 * then inflates a drawer layout. Depending on AdsConfig.mainUiValue it shows either a two-tab
 * pager or a scrolling grid of feature tiles. Each tile plays a shared click animation and hands
 * the navigation to a per-tile animation listener, and most tiles first require fine location
 * permission. Widget ads load in onStart and are shown or hidden in onResume and onPause, and an
 * interstitial object handles the back press before the exit dialog or thank-you screen. When
 * avoid_policy_repeating_inter is "1", the first tap, scroll or menu press clears the one-shot
 * AdsConfig flags isFirstClickAdOff and isDirectlyFromSplash.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.ApplicationClass
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.MainFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.ToolsFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Constants
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.LanguagesActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.MyPreferences
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

import java.util.ArrayList
import java.util.Locale
import java.util.Stack

import kotlin.math.abs

import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.ActivityNewMainBinding
import navigation.mapsgpsapp.databinding.MainDrawerActivityBinding

/**
 * State lives in these fields and in the shared AdsConfig object. onCreate must run before any
 * click handler, because the views, drawerLayout, fadeInAnimation and the tab adapter are only
 * assigned there.
 */
class Main_Activity : AppCompatActivity() {

    private var adview: AdView? = null
    private lateinit var newUi: ScrollView
    lateinit var dialog: Dialog
    lateinit var tintent: Intent
    lateinit var viewpager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var adapter: viewpagerAdapter
    var lightThemeValue = false
    lateinit var rootView: ConstraintLayout
    /**
     * Coordinates of the last ACTION_DOWN in pixels, kept so ACTION_UP can tell a tap from a drag.
     */
    var x = 0f
    var y = 0f
    var TAG = "MainActivityTag"
    var menuBtn: ImageView? = null
    var fadeInAnimation: Animation? = null
    var SETTINGCALLED = false
    /**
     * Created during construction on the main thread, so the no-argument constructor binds it to
     * the main looper. It is used to clear the interstitial-showing flag after permission results.
     */
    var handler = Handler()
    var delay: Long = 15000
    var runnable: Runnable? = null
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned only by the no-argument initWidgetAd, which onStart calls only when mainUiValue is
     * "1". In other modes it stays uninitialized, so the reads in onResume and onPause throw and
     * their catch blocks swallow the exception.
     */
    private lateinit var main_ads_native: IkmWidgetAdView
    /**
     * Filled only by applyOldUi, index-aligned with the titles passed to viewpagerAdapter.
     */
    var fragsList = ArrayList<Fragment>()
    private lateinit var drawerLayout: DrawerLayout
    private var drawerListener: DrawerListener? = null
    private var isFirstResume = true

    /**
     * Loads the scrolling native ad only in the new-UI mode "1", then loads the bottom widget ad
     * on every start. If findViewById finds no bottom view, the safe call skips that load.
     */
    override fun onStart() {
        super.onStart()
        if(AdsConfig.mainUiValue=="1"){
        initWidgetAd()}
        findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)?.let {
            it.loadAd(
                "mainscr_bottom",
                MainOnStartWidgetAdListener(it,this)
            )
        }
        Log.d("appopenlogs", "onResume: ${AdsConfig.isFirstClickAdOff}")
    }

    override fun onResume() {
        super.onResume()

        try {

            // The bottom ad is made visible first, so it is shown even when main_ads_native is
            // still uninitialized and the next line throws.
            findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)!!.visibility = View.VISIBLE
            main_ads_native.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()


        try {
            // Mirrors onResume: the ads become INVISIBLE rather than GONE, so they keep their
            // layout space while the activity is paused.
            findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)!!.visibility = View.INVISIBLE
            main_ads_native.visibility = View.INVISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Maximum movement in pixels, on each axis separately, between ACTION_DOWN and ACTION_UP for
     * the gesture to count as a tap.
     */
    val SCROLL_THRESHOLD = 10f

    /**
     * Installs a touch listener on the given view. It records the down position and treats an up
     * event that lands close enough to it as a tap.
     */
    fun setdetectTouchnScroll(view: View) {
        try {
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.x
                        y = event.y
                    }

                    // Example: a down at (100, 200) and an up at (105, 208) give differences 5 and
                    // 8, both below 10, so this is a tap. An up at (100, 215) gives 15 on y and is
                    // treated as a scroll.
                    MotionEvent.ACTION_UP -> if (abs(x - event.x) < SCROLL_THRESHOLD && abs(y - event.y) < SCROLL_THRESHOLD) {

                        Log.e(TAG, "dispatchTouchEvent: called")
                        // One-shot reset: both flags are cleared only while
                        // avoid_policy_repeating_inter is "1" and isFirstClickAdOff is still true.
                        // Later taps find isFirstClickAdOff false and change nothing. The same
                        // block appears in the scroll listener and the menu button.
                        if (AdsConfig.avoid_policy_repeating_inter == "1") {
                            if (AdsConfig.isFirstClickAdOff) {
                                AdsConfig.isDirectlyFromSplash = false
                                AdsConfig.isFirstClickAdOff = false
                            }
                        }
                    }
                }
                v.performClick()
                // The listener returns the view's own onTouchEvent result, so the ScrollView keeps
                // its normal scrolling behaviour.
                v.onTouchEvent(event)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Both objects are created with the activity; interAd is attached to the lifecycle in
     * onCreate, before onBackPressed can use it.
     */
    val dialogLoading = AdDialogLoading.newInstance()
    val interAd = IKInterstitialAd()

    /**
     * A back press closes an open drawer first; otherwise it asks the interstitial to show its
     * back-app ad. If the ad fails to show, the exit dialog appears instead. When a shown ad is
     * dismissed, ThankyouActivity opens and this activity finishes.
     */
    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this,"Sytem_BackButton_Click")

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            interAd.showAdBackApp(this,object :IKShowAdListener{
                override fun onAdsShowFail(error: IKAdError) {setDialog()}

                override fun onAdsDismiss() {
                    startActivity(Intent(this@Main_Activity,ThankyouActivity::class.java))
                    finish()
                }
            })

        }
    }
   lateinit var exit_ad_frame:FrameLayout

    /**
     * Builds a new full-screen exit dialog on each call and replaces the dialog field with it. The
     * dialog loads the exit native ad into its own widget view through the one-argument
     * initWidgetAd overload.
     */
    private fun setDialog() {
        EventsTracking.sendAnalyticsLayout(this,"layout_exit_dialog")
        dialog = Dialog(this@Main_Activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        try {
            val window = dialog.window
            // A transparent window background means only the rating_dialoug layout's own shapes
            // are drawn over the full-screen theme.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        dialog.setContentView(R.layout.rating_dialoug)
        val cancel: TextView = dialog.findViewById(R.id.cancel)
        var ff=dialog.findViewById<IkmWidgetAdView>(R.id.languagescr_bottom)
        initWidgetAd(ff)
        dialog.findViewById<TextView>(R.id.exit).setOnClickListener {
            dialog.dismiss()
            // Calling finish and then finishAffinity closes this activity and every activity below
            // it in the task with the same affinity, so the app exits rather than returning to an
            // earlier screen.
            finish()
            finishAffinity()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns true when either the GPS or the network provider is enabled; with both off it
     * returns false.
     */
    internal fun isLocationEnabled(): Boolean {
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Uses a local dialog, separate from the exit dialog field. Submit plays fadeInAnimation, and
     * MainShowRatingDialogListener acts on the rating bar when the animation ends. fadeInAnimation
     * is loaded in onCreate, so the non-null assertion holds once onCreate has run.
     */
    private fun show_rating_dialoug() {
        EventsTracking.sendAnalyticsLayout(this,"layout_rating_dialog")
        val dialog = Dialog(this)
        try {
            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rating_dialoug_real)
        val submit = dialog.findViewById<Button>(R.id.submit)
        val cancel = dialog.findViewById<ImageView>(R.id.exit_rateUs)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.rating_bar)
        cancel.setOnClickListener { dialog.dismiss() }
        ratingBar.numStars = 5
        submit.setOnClickListener {
            fadeInAnimation!!.setAnimationListener(MainShowRatingDialogListener(ratingBar, this@Main_Activity,dialog))
            submit.startAnimation(fadeInAnimation)
        }
        dialog.show()
    }

    /**
     * Narrows a share intent to email apps. It finds every activity that handles a mailto
     * ACTION_SENDTO, clones the source intent for each of their packages, and builds a chooser
     * from those clones.
     */
    fun createEmailOnlyChooserIntent(
        source: Intent?,
        chooserTitle: CharSequence?
    ): Intent {
        val intents = Stack<Intent>()
        val i = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", "", null)
        )
        // Flag 0 returns all matching activities. An app with several mailto activities
        // contributes one clone per activity, so its package can appear more than once.
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(i, 0)
        for (ri in activities) {
            val target = Intent(source)
            target.setPackage(ri.activityInfo.packageName)
            intents.add(target)
        }
        // Example with two mail apps A and B: the chooser wraps A's clone, and B's clone goes into
        // EXTRA_INITIAL_INTENTS. removeAt(0) takes the first element added, not the top of the
        // stack. With no mail apps, a plain chooser over the source intent is returned.
        return if (!intents.isEmpty()) {
            val chooserIntent = Intent.createChooser(
                intents.removeAt(0),
                chooserTitle
            )
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intents.toTypedArray<Parcelable>()
            )
            chooserIntent
        } else {
            Intent.createChooser(source, chooserTitle)
        }
    }

    /**
     * For request code 420, the notification request follows only if fine location was granted.
     * For every request code, including the notification one, the currently-showing-interstitial
     * flag raised in askForPermission is cleared after 2000 ms.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 420) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                //Permission is granted

                getNotificationPermission()
            }
        }
        handler.postDelayed(Runnable {
            (applicationContext as ApplicationClass).setCurrentlyShowingInterstitial(false)
        }, 2000)
    }

    /**
     * Offers two routes when a tile needs location. Asking again also dismisses the dialog.
     * Opening this app's system details page leaves the dialog open behind the settings screen.
     */
    fun noPermissionDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.no_permission)
        dialog.findViewById<View>(R.id.location_permission)
            .setOnClickListener {
                askForPermission()
                dialog.dismiss()
            }
        dialog.findViewById<View>(R.id.go_to_settings)
            .setOnClickListener {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI carrying this app's package name makes
                // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own page.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        dialog.show()
    }

    /**
     * When fine location is missing, requests fine and coarse location together under code 420,
     * and onRequestPermissionsResult continues the chain. When fine location is already granted,
     * goes straight to the notification request.
     */
    fun askForPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            (applicationContext as ApplicationClass).setCurrentlyShowingInterstitial(true)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                420
            )
        } else {
            getNotificationPermission()

        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so the SDK_INT > 32 check skips
     * the request on older releases. The result arrives under code 112 in
     * onRequestPermissionsResult.
     */
    fun getNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT > 32) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    112
                )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only fine location counts. A user who granted just approximate location is treated as
     * lacking permission and gets noPermissionDialog on the gated tiles.
     */
    fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setDrawerListener(listener: DrawerListener) {
        this.drawerListener = listener
    }

    interface DrawerListener {
        fun onDrawerOpened()
        fun onDrawerClosed()
    }

    private fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Applies the saved language code as the resources locale and sets the window layout direction
     * from it. onCreate calls it after MyPreferences.setLocale and before setContentView, so the
     * inflated views use the new strings and direction. Example: a saved code of "ar" yields RTL,
     * and "en" yields LTR.
     */
    @Suppress("DEPRECATION")
    private fun updateLayoutDirection() {
        val targetLocale = Locale(MyPreferences.getLAngValue(this))
        val res = resources
        val config = res.configuration
        config.setLocale(targetLocale)
        val rtl = isRTL(targetLocale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(targetLocale)
            // updateConfiguration is deprecated but still changes the shared Resources in place,
            // which is why the method carries the suppression.
            res.updateConfiguration(config, res.displayMetrics)
            window.decorView.layoutDirection =
                if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        } else {
            config.locale = targetLocale
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    /**
     * Below API 19, every locale is treated as left-to-right.
     */
    private fun isRTL(locale: Locale): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
        else
            false
    }

    /**
     * On API 30 and above, the navigation bar is hidden through the insets controller and comes
     * back briefly on a swipe. Older releases use the immersive-sticky system UI flags. Any
     * exception leaves the bars as they were.
     */
    private fun hideNavigationBar() {
        // Passing true keeps content laid out inside the system bars instead of drawing behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.navigationBars())
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.decorView.apply {
                    systemUiVisibility =
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * The inflated root must be an IkmWidgetAdLayout; otherwise the safe cast yields null and the
     * non-null assertion in loadAd throws. The title, body, call-to-action and media views are
     * registered so the ad SDK can fill them, and the shimmer layout shows while the ad loads.
     */
    private fun initWidgetAd() // load NATIVE with view ad
    {
            main_ads_native = findViewById<IkmWidgetAdView>(R.id.mainscr_scroll)
            val layout = LayoutInflater.from(this)
                .inflate(R.layout.ad_layout_mainscreen, null, false) as? IkmWidgetAdLayout
            layout?.titleView = layout?.findViewById(R.id.custom_headline)
            layout?.bodyView = layout?.findViewById(R.id.custom_body)
            layout?.callToActionView = layout?.findViewById(R.id.custom_call_to_action)
            layout?.mediaView = layout?.findViewById(R.id.custom_media)
            main_ads_native.loadAd(
                com.dortalor.android.sdk.R.layout.shimmer_loading_native,
                layout!!, "mainscr_scroll",
                object : IKShowWidgetAdListener{
                    override fun onAdShowFail(error: IKAdError) {
                        try{
                            // On failure, the scroll ad view is removed from the layout entirely,
                            // so no empty slot is left.
                            main_ads_native.visibility=View.GONE
                        }catch (e:Exception){

                        }
                    }

                    override fun onAdShowed() {

                    }
                })
    }

    /**
     * Old UI mode: hides the scroll grid and shows a pager with two tabs. Fragments and titles are
     * added in matching order, so position 0 is the home fragment and position 1 is the tools
     * fragment. Each call appends another pair, so it must run only once per activity instance.
     */
    private fun applyOldUi() {
        newUi.visibility = View.GONE
        viewpager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
        fragsList.add(MainFragment.newInstance("", ""))
        fragsList.add(ToolsFragment.newInstance("", ""))
        val fragsIcon = ArrayList<Int>()
        fragsIcon.add(R.drawable.ic_home)
        fragsIcon.add(R.drawable.ic_maptools)

        val fragsTile = ArrayList<String>()
        fragsTile.add(getString(R.string.home))
        fragsTile.add(getString(R.string.gps_tools))

        adapter = viewpagerAdapter(supportFragmentManager, lifecycle, fragsList, fragsTile)
        viewpager.adapter = adapter
        // With autoRefresh set to false, the tabs are built once from the adapter at attach time;
        // smoothScroll set to true animates the pager when a tab is tapped. Tab titles come from
        // adapter.fragsTile at the same position.
        TabLayoutMediator(tabLayout, viewpager, false, true) { tab, position ->
            tab.text = adapter.fragsTile[position]
        }.attach()

        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * New UI mode: only the scrolling tile grid is visible.
     */
    private fun applyNewUi() {
        newUi.visibility = View.VISIBLE
        viewpager.visibility = View.GONE
        tabLayout.visibility = View.GONE
    }


    /**
     * Order matters here. The day or night mode is set before super.onCreate so the first
     * inflation uses it, and the locale and direction are applied before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (MyPreferences.getLightThemeValue(this)) {
            MyPreferences.setDayMode(this)
        } else {
            MyPreferences.setNightMode(this)
        }
        super.onCreate(savedInstanceState)
        MyPreferences.setLocale(MyPreferences.getLAngValue(this), this)
        updateLayoutDirection()
        // binding is the lazily inflated drawer layout, so this first read creates it.
        setContentView(binding.root)
        EventsTracking.sendAnalyticsScreen(this,"mainscr_view")


        // Starts the permission chain immediately: location first, then notifications.
        askForPermission()

        // Defaults to true when the extra is absent, so any launch that does not pass it is
        // treated as coming straight from the splash screen.
        AdsConfig.isDirectlyFromSplash = intent.getBooleanExtra("isDirectlyFromSplash", true)
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.clickanim)


        interAd.attachLifecycle(this.lifecycle)


        newUi = findViewById<ScrollView>(R.id.scrollView)
        viewpager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabLayout)
        // "0" chooses the tabbed layout and every other value chooses the tile grid. onStart loads
        // the scroll ad only for "1", so other non-zero values show the grid without that ad.
        if (AdsConfig.mainUiValue == "0") {
            //Apply Old UI
            applyOldUi()
        } else {
            //Apply New UI
            applyNewUi()
        }


        // A tap and any scroll change on the tile grid both run the same one-shot flag reset.
        setdetectTouchnScroll(newUi)
        try {
            newUi.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    Log.e(TAG, "dispatchTouchEvent: called")
                    if (AdsConfig.avoid_policy_repeating_inter == "1") {
                        if (AdsConfig.isFirstClickAdOff) {
                            AdsConfig.isDirectlyFromSplash = false
                            AdsConfig.isFirstClickAdOff = false
                        }
                    }
                }
            })
        } catch (ignored: Exception) {
        }

        val binding = ActivityNewMainBinding.inflate(layoutInflater)
        // drawerLayout must be assigned here, because back presses and the drawer menu clicks all
        // read it.
        drawerLayout = findViewById(R.id.drawer_layout_id)
        menuBtn = findViewById(R.id.menuBtn)
        menuBtn!!.setOnClickListener {
            try {
                openDrawer()
                if (AdsConfig.avoid_policy_repeating_inter == "1") {
                    if (AdsConfig.isFirstClickAdOff) {
                        AdsConfig.isDirectlyFromSplash = false
                        AdsConfig.isFirstClickAdOff = false
                    }
                }
            } catch (r: Exception) {
            }
        }

        val nearbyPlacesLL = findViewById<LinearLayout>(R.id.nearbyPlacesLL)
        val sevenWondersLL = findViewById<LinearLayout>(R.id.sevenWondersLL)
        val addressFinderLL = findViewById<LinearLayout>(R.id.addressfinderLL)
        var liveWeatherLL = findViewById<LinearLayout>(R.id.weatherLL)
        val areaMeasureBtn = findViewById<LinearLayout>(R.id.satlitemapBtn)
        val areaMeasure = findViewById<LinearLayout>(R.id.voiceLl)
        var trafficMapBtn = findViewById<LinearLayout>(R.id.trafficmapBtn)
        var streetViewLL = findViewById<LinearLayout>(R.id.streetll)
        var liveEarthMapLL = findViewById<LinearLayout>(R.id.liveCamBtn)
        var liveLocationLL = findViewById<LinearLayout>(R.id.routefinderBtn)

        // One Animation instance serves all tiles. Each click sets its own listener on it, so the
        // tile clicked last decides what runs when the animation ends. The listener is attached
        // after startAnimation and still takes effect, because the animation plays on later
        // frames.
        val clickanim = AnimationUtils.loadAnimation(this, R.anim.clickanim)

        // Gated tiles check fine location first and show noPermissionDialog instead of animating
        // when it is missing. The analytics event is sent only after the check passes.
        liveLocationLL.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_routefinder_click")
            liveLocationLL.startAnimation(clickanim)
            clickanim.setAnimationListener(
                FindRouteClickListener(
                    this@Main_Activity,
                    liveLocationLL
                )
            )
        }

        trafficMapBtn.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_trafficmap_click")
            trafficMapBtn.startAnimation(clickanim)
            clickanim.setAnimationListener(
                TrafficAnimationListener(
                    this@Main_Activity,
                    trafficMapBtn
                )
            )
        }

        streetViewLL.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_streetview_click")
            streetViewLL.startAnimation(clickanim)
            clickanim.setAnimationListener(StreetAnimationListener(this@Main_Activity, streetViewLL))
        }

        liveEarthMapLL.setOnClickListener {

            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_liveearthmap_click")
            liveEarthMapLL.startAnimation(clickanim)
            clickanim.setAnimationListener(
                LiveCamAnimationListener(
                    this@Main_Activity,
                    liveEarthMapLL
                )
            )
        }

        areaMeasure.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_areameasurement_click")
            areaMeasure.startAnimation(clickanim)
            clickanim.setAnimationListener(AreaAnimationListener(this@Main_Activity, areaMeasure))
        }

        areaMeasureBtn.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_satellite_click")
            areaMeasureBtn.startAnimation(clickanim)
            clickanim.setAnimationListener(
                SatelliteMapAnimationListener(
                    this@Main_Activity,
                    areaMeasureBtn
                )
            )
        }

        // Seven wonders, nearby places, world clock, level meter, speedometer and translator skip
        // the permission check.
        sevenWondersLL.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"mainscr_sevenwonders_click")
            sevenWondersLL.startAnimation(clickanim)
            clickanim.setAnimationListener(
                SevenWondersAnimationListener(
                    this@Main_Activity,
                    sevenWondersLL
                )
            )
        }

        nearbyPlacesLL.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"mainscr_nearbyplace_click")
            nearbyPlacesLL.startAnimation(clickanim)
            clickanim.setAnimationListener(NearbyPlacesAnimationListener(this@Main_Activity, nearbyPlacesLL))
        }

        addressFinderLL.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_addressfinder_click")
            addressFinderLL.startAnimation(clickanim)
            clickanim.setAnimationListener(
                AddressFinderAnimationListener(
                    this@Main_Activity,
                    addressFinderLL
                )
            )
        }

        liveWeatherLL.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_liveweather_click")
            liveWeatherLL.startAnimation(clickanim)
            clickanim.setAnimationListener(WeatherAnimationListener(this@Main_Activity, liveWeatherLL))
        }

        val compass = findViewById<LinearLayout>(R.id.compassLL)
        compass.setOnClickListener {
            if (!checkPermission()) {
                noPermissionDialog()
                return@setOnClickListener
            }
            EventsTracking.sendAnalyticsScreen(this,"mainscr_compass_click")
            compass.startAnimation(clickanim)
            clickanim.setAnimationListener(
                CompassAnimationListener(
                    this@Main_Activity,
                    compass
                )
            )
        }

        val worldClockBtn = findViewById<LinearLayout>(R.id.worldclockLL)
        worldClockBtn.setOnClickListener {

            EventsTracking.sendAnalyticsScreen(this,"mainscr_worldclock_click")
            worldClockBtn.startAnimation(clickanim)
            clickanim.setAnimationListener(
                WorldClockAnimationListener(
                    this@Main_Activity,
                    worldClockBtn
                )
            )
        }

        val levelMeterBtn = findViewById<LinearLayout>(R.id.levelMeterLL)
        levelMeterBtn.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"mainscr_levelmeter_click")
            levelMeterBtn.startAnimation(clickanim)
            clickanim.setAnimationListener(
                LevelMeterAnimationListener(
                    this@Main_Activity,
                    levelMeterBtn
                )
            )
        }

        val speedo = findViewById<LinearLayout>(R.id.speedometerLL)
        speedo.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"mainscr_speedometer_click")
            speedo.startAnimation(clickanim)
            clickanim.setAnimationListener(
                SpeedometerClickListener(
                    this@Main_Activity,
                    speedo
                )
            )
        }
        val translatorbtn = findViewById<LinearLayout>(R.id.translatorLL)
        translatorbtn.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"mainscr_translator_click")
            translatorbtn.startAnimation(clickanim)
            clickanim.setAnimationListener(
                TranslatorClickListener(
                    this@Main_Activity,
                    translatorbtn
                )
            )
        }


        val versionTv = findViewById<TextView>(R.id.versionTv)
        // Shows the version string taken from resources.
        versionTv.text = "Version: ${getString(R.string.versionName)}"

        // Each drawer item closes the drawer first if it is open, then performs its action.
        findViewById<LinearLayout>(R.id.rateus).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            show_rating_dialoug()
        }

        findViewById<LinearLayout>(R.id.shareapp).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            shareApp()
        }

        findViewById<LinearLayout>(R.id.policy).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            privacypolicy()
        }

        findViewById<LinearLayout>(R.id.feedback).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            // A wildcard type is used with the email extras, and createEmailOnlyChooserIntent then
            // narrows the targets to mail apps. If no chooser can start, a toast reports it.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>(resources.getString(R.string.account_email))
            )
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.app_name) + " FeedBack"
            )
            try {
                startActivity(
                    createEmailOnlyChooserIntent(
                        intent,
                        "Send via email"
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this@Main_Activity,
                    "There is no email client installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        findViewById<LinearLayout>(R.id.moreapps).setOnClickListener { v: View? ->
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            // Tries the store app's URI scheme first and falls back to the web address of the
            // publisher page when no activity handles it.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:" + resources.getString(R.string.account_name))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + resources.getString(R.string.account_name))
                    )
                )
            }
        }

        // Opens the same exit dialog that appears when the back-press ad fails.
        findViewById<LinearLayout>(R.id.exit).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            setDialog()
        }

        findViewById<LinearLayout>(R.id.langll).setOnClickListener {

            val intent = Intent(this, LanguagesActivity::class.java)
            intent.putExtra(Constants.FROM_MAIN, true)
            startActivity(intent)
        }
        // The toggle is set from the saved value before the listener is attached, so this initial
        // assignment does not write the preference back.
        lightThemeValue = MyPreferences.getLightThemeValue(this)
        findViewById<ToggleButton>(R.id.themeToggleMain).isChecked = lightThemeValue

        // Saves the new value on every state change.
        findViewById<ToggleButton>(R.id.themeToggleMain).setOnCheckedChangeListener { buttonView, isChecked ->
            lightThemeValue = isChecked
            MyPreferences.addLightThemeValue(lightThemeValue, this)
        }

        // A ToggleButton flips its checked state before calling its click listener. The preference
        // is therefore already saved when recreate runs, and onCreate applies the new mode.
        findViewById<ToggleButton>(R.id.themeToggleMain).setOnClickListener {
            recreate()
        }

    }

    /**
     * Sets enabled and clickable together, so a disabled tile ignores both touches and
     * performClick.
     */
    internal fun isDisableClicks(caller: LinearLayout, isDisabled: Boolean) {
        try {
            if (isDisabled) {
                caller.isEnabled = false
                caller.isClickable = false
            } else {
                caller.isEnabled = true
                caller.isClickable = true
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Returns true so the menu is displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.more_tab_menu, menu)
        return true
    }

    /**
     * Handles three items here and still returns the superclass result, so unmatched items fall
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.privacypolicy) {
            privacypolicy()
        } else if (id == R.id.shareapp) {
            shareApp()
        } else if (id == R.id.rateus) {
            rateus()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the policy address from resources. Every exception is caught, so if no activity can
     * handle it the tap does nothing.
     */
    private fun privacypolicy() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(resources.getString(R.string.link_policy))
                )
            )
        } catch (e: ActivityNotFoundException) {
        } catch (e: NullPointerException) {
        } catch (e: Exception) {
        }
    }

    /**
     * Shares a plain-text store link built from this app's package name. The subject is the share
     * label plus the app name, and the chooser title is empty.
     */
    fun shareApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT, getString(R.string.share) + ": " + getString(
                R.string.app_name
            )
        )
        val sAux = "https://play.google.com/store/apps/details?id=" + packageName
        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux)
        startActivity(Intent.createChooser(sendIntent, ""))
    }

    /**
     * labelRes is 0 when the label is not a string resource; in that case the raw
     * nonLocalizedLabel is returned as text.
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            stringId
        )
    }

    /**
     * Builds the URI by appending the package name to the prefix held in R.string.rateus.
     */
    private fun rateus() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(R.string.rateus) + packageName)
            )
        )
    }

    /**
     * Exit-dialog variant. The parameter shadows the field, so only the passed view is loaded and
     * the field is left unchanged. It also registers an icon view and uses the "exit_native"
     * placement. The same root-type rule as the other overload applies.
     */
    private fun initWidgetAd(main_ads_native:IkmWidgetAdView) // load NATIVE with view ad
    {


            val layout = LayoutInflater.from(this)
                .inflate(R.layout.layout_custom_ad_native, null, false) as? IkmWidgetAdLayout
            layout?.titleView = layout?.findViewById(R.id.custom_headline)
            layout?.bodyView = layout?.findViewById(R.id.custom_body)
            layout?.callToActionView = layout?.findViewById(R.id.custom_call_to_action)
            layout?.iconView = layout?.findViewById(R.id.custom_app_icon)
            layout?.mediaView = layout?.findViewById(R.id.custom_media)
            main_ads_native.loadAd(
                com.dortalor.android.sdk.R.layout.shimmer_loading_native,
                layout!!, "exit_native",
                MainExitWidgetAdListener(main_ads_native)
            )



    }

    /**
     * Serves pre-built fragment instances by position, and the item count is the list size.
     * fragsTile is kept only to supply the tab titles.
     */
    class viewpagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragsList: ArrayList<Fragment>, fragsTile: ArrayList<String>
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        var fragsList: ArrayList<Fragment>
        var fragsTile: ArrayList<String>
        override fun getItemCount(): Int {
            return fragsList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragsList[position]
        }

        init {
            this.fragsList = fragsList
            this.fragsTile = fragsTile
        }
    }

    /**
     * Inflation is deferred to the first read in onCreate, because layoutInflater needs the
     * activity's window, which is not yet attached during construction.
     */
    private val binding: MainDrawerActivityBinding by lazy {
        MainDrawerActivityBinding.inflate(layoutInflater)
    }
    private var gestureDetector: GestureDetector? = null


}
