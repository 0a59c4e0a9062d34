/*
 * Hosts a live camera screen: it reads a camera list as JSON from Firebase Remote Config, then
 * swaps one of four fragments into a single container as bottom tabs are tapped, with the
 * favorites tab getting only stored favorites. The list arrives asynchronously, so the first
 * fragment and the tab listener are set up only inside the fetch callback, and videoList stays
 * uninitialized until then. Each tab branch calls selectText, sets search icon visibility and
 * loads its fragment, keeping the labels, icon and content in step. Back presses and video taps
 * first go through an interstitial ad, whose callbacks close the activity or start the player.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R

class LiveCamsAcivity : AppCompatActivity() {

    private lateinit var bottomNavigation: MeowBottomNavigation
    /**
     * Assigned once in the fetch callback; onBackPressed checks isInitialized before reading it
     * because back can be pressed before the fetch completes.
     */
    lateinit var videoList: List<VideoItem>
    /**
     * Records whether the search view was last shown; only toggleSearchInFragment flips it.
     */
    private var isSearchActive = false
    lateinit var item1Tv: TextView
    lateinit var item2Tv: TextView
    lateinit var item3Tv: TextView
    lateinit var item4Tv: TextView
    lateinit var sharedPreferences: SharedPreferences
    val interAd = IKInterstitialAd()
    lateinit var searchIv: ImageView
    val dialogLoading = AdDialogLoading.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_cams_acivity)
        // Favorites are kept as a string set under "favorites" in this private file, and the
        // favorites tab reads it on every tap.
        sharedPreferences = getSharedPreferences("FavoriteVideosLiveCam", MODE_PRIVATE)
        EventsTracking.sendAnalyticsScreen(this, "liveearthmap_view")
        interAd.attachLifecycle(lifecycle)
        showBanner()
        bottomNavigation = findViewById(R.id.meowBottomNavigation)
        searchIv = findViewById(R.id.searchBtn)
        bottomNavigation.add(MeowBottomNavigation.Model(1, R.drawable.mapcams))
        bottomNavigation.add(MeowBottomNavigation.Model(2, R.drawable.allcams))
        bottomNavigation.add(MeowBottomNavigation.Model(3, R.drawable.categories_ic))
        bottomNavigation.add(MeowBottomNavigation.Model(4, R.drawable.not_fav_ic))
        // Tab 2 is highlighted at start to match item2Tv being selected and the AllCamsFragment
        // loaded once the list arrives.
        bottomNavigation.show(2, true)
        item1Tv = findViewById(R.id.item1Tv)
        item2Tv = findViewById(R.id.item2Tv)
        item3Tv = findViewById(R.id.item3Tv)
        item4Tv = findViewById(R.id.item4Tv)
        selectText(item2Tv)
        searchIv.setOnClickListener {
            toggleSearchInFragment()
        }

        val backButton = findViewById<ImageView>(R.id.backButton)
        backButton?.setOnClickListener {
            onBackPressed()
        }
        // No tab listener exists until this callback runs, so tab taps before the fetch finishes
        // run no branch. An empty list still comes through here and loads an empty All tab.
        fetchVideoList { fetchedList ->
            videoList = fetchedList
            loadFragment(AllCamsFragment.newInstance(videoList))
            bottomNavigation.setOnClickMenuListener {
                when (it.id) {
                    1 -> {
                        selectText(item1Tv)
                        searchIv.visibility = View.GONE

                        loadFragment(MapCamsFragment.newInstance(videoList))
                    }

                    2 -> {
                        selectText(item2Tv)
                        searchIv.visibility = View.VISIBLE

                        loadFragment(AllCamsFragment.newInstance(videoList))
                    }

                    3 -> {
                        selectText(item3Tv)
                        searchIv.visibility = View.GONE

                        loadFragment(CategoriesFragment.newInstance(videoList))
                    }

                    // Favorites are filtered again on each tap, so ids added since the last visit
                    // are included.
                    4 -> {
                        selectText(item4Tv)
                        searchIv.visibility = View.GONE
                        // Keep only the videos whose id is stored in the favorites set
                        val favVideos = videoList.filter { item ->
                            val prefs = sharedPreferences.getStringSet("favorites", setOf()) ?: setOf()
                            // Ids are stored as strings, so c_id is converted first; a c_id of 42
                            // matches the entry "42".
                            prefs.contains(item.c_id.toString())
                        }
                        loadFragment(FavoriteCamsFragment.newInstance(favVideos))
                    }
                }
            }
        }
    }

    /**
     * Only the All tab leaves the screen, through an interstitial that finishes on dismiss or on
     * show failure. Any other tab sends the user back to the All tab.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.content)
        if (currentFragment is AllCamsFragment) {
            EventsTracking.sendAnalyticsScreen(this, "liveearthmap_back_click")
            interAd.showAd(this,"liveearthmap_click_back",
                listener = object : IKShowAdListener {
                    override fun onAdsShowFail(errorAdType: IKAdError) {
                        finish()
                    }
                    override fun onAdsShowed() {
                        try {
                            dialogLoading.closeDialogNow()
                            dialogLoading?.dismiss()
                        }catch (e: Exception){}
                    }
                    override fun onAdsDismiss() {
                        finish()
                    }
                }
            )
        } else if (!::videoList.isInitialized) {
            finish()
        } else {

            // super is never called, so back never pops the fragment back stack; the All tab is
            // rebuilt from videoList instead.
            bottomNavigation.show(2, true)
            selectText(item2Tv)
            searchIv.setVisibility(View.VISIBLE)
            loadFragment(AllCamsFragment.newInstance(videoList))
        }
    }


    /**
     * Called from the fragments' item taps. The player is started with the URL in the "VIDEO_URL"
     * extra either after the ad is dismissed or when it fails to show, so playback never depends
     * on the ad appearing.
     */
    fun playVideo(videoUrl: String) {
        interAd.showAd(this,"liveearthmap_click_video",
            listener = object : IKShowAdListener {
                override fun onAdsShowFail(errorAdType: IKAdError) {
                    val intent = Intent(this@LiveCamsAcivity, PlayerActivity::class.java)
                    intent.putExtra("VIDEO_URL", videoUrl)
                    try {
                        dialogLoading?.dismiss()
                    }catch (e: Exception){}
                    startActivity(intent)
                }
                override fun onAdsDismiss() {
                    val intent = Intent(this@LiveCamsAcivity, PlayerActivity::class.java)
                    intent.putExtra("VIDEO_URL", videoUrl)
                    try {
                        dialogLoading?.dismiss()
                    }catch (e: Exception){}
                    startActivity(intent)
                }
            }
        )

    }

    /**
     * replace removes the current fragment from R.id.content, and each call pushes a back stack
     * entry that the back handler here doesn't pop.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Resets all four labels to gray normal text, then marks the given one bold and blue, so
     * exactly one label looks selected.
     */
    fun selectText(selecteditem: TextView) {
        item1Tv.setTextColor(resources.getColor(R.color.gray))
        item2Tv.setTextColor(resources.getColor(R.color.gray))
        item3Tv.setTextColor(resources.getColor(R.color.gray))
        item4Tv.setTextColor(resources.getColor(R.color.gray))
        // Creating from the current typeface with NORMAL keeps its family but clears bold left by
        // an earlier selection.
        item1Tv.setTypeface(
            Typeface.create(
                item1Tv.typeface,
                Typeface.NORMAL
            )
        )
        item2Tv.setTypeface(
            Typeface.create(
                item2Tv.typeface,
                Typeface.NORMAL
            )
        )
        item3Tv.setTypeface(
            Typeface.create(
                item3Tv.typeface,
                Typeface.NORMAL
            )
        )
        item4Tv.setTypeface(
            Typeface.create(
                item4Tv.typeface,
                Typeface.NORMAL
            )
        )
        // This two-argument setTypeface applies BOLD on top of the typeface just reset to normal.
        selecteditem.setTypeface(selecteditem.typeface, Typeface.BOLD)
        selecteditem.setTextColor(resources.getColor(R.color.onlyblue))



    }


    /**
     * Always calls back with a list, possibly empty, from the Remote Config completion listener,
     * whatever happens to the fetch or the parse.
     */
    private fun fetchVideoList(callback: (List<VideoItem>) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Values fetched less than 8 seconds ago are reused; older ones are fetched again.
        val countdownv_configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(8)
            .build()
        remoteConfig.setConfigSettingsAsync(countdownv_configSettings)
        // getString falls back to these XML defaults when no fetched value exists for the key.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val videoJson = remoteConfig.getString("videosdata")
                val videos = try {
                    // The JSON must be an array of VideoItem objects; a null result or any parse
                    // exception becomes an empty list.
                    Gson().fromJson(videoJson, Array<VideoItem>::class.java)?.toList() ?: emptyList()
                } catch (e: Exception) {
                    Log.e("LiveCamsActivity", "Failed to parse videos: ${e.message}")
                    emptyList()
                }
                callback(videos)
            } else {
                Log.e("LiveCamsActivity", "Failed to fetch videos: ${task.exception?.message}")
                // A failed fetch also yields an empty list, so the screen still opens with no
                // cameras.
                callback(emptyList())
            }
        }
    }



    /**
     * Loads the bottom banner into its widget if the layout has one, and hides the widget when the
     * ad fails to show so no empty space is left.
     */
    private fun showBanner() {
        val adViewBottom = findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)
        adViewBottom?.apply {
            loadAd(adUnitId = "liveearthmap_bottom",
                adListener =   object : IKShowWidgetAdListener {
                    override fun onAdShowFail(error: IKAdError) {
                        try {
                            adViewBottom?.visibility = View.GONE
                        }catch (e: Exception){}
                    }
                    override fun onAdShowed() {

                    }
                })
        }

    }

    /**
     * Shows or hides the search view in AllCamsFragment and switches the icon between search and
     * cross to match the new state.
     */
    private fun toggleSearchInFragment() {
        try {
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.content)
            // On other tabs the search icon is hidden, and a tap here would do nothing because
            // only AllCamsFragment is handled.
            if (fragment is AllCamsFragment) {
                if (isSearchActive) {
                    fragment.toggleSearchViewVisibility(false)
                    searchIv.setImageResource(R.drawable.searchlive)
                } else {
                    fragment.toggleSearchViewVisibility(true)
                    searchIv.setImageResource(R.drawable.crossic)
                }
                // The flag is flipped only after the fragment has been told, so it always records
                // the last state sent to it.
                isSearchActive = !isSearchActive
            }
        }catch (e: Exception){}
    }

}
