/*
 * Shows a language picker, stores the chosen code and then opens either Main_Activity or
 * OnBoardingActivity. onCreate sets the night mode, inflates the binding, starts the bottom native
 * ad, preloads another placement, wires each of the 17 language rows and highlights the row for
 * the stored language. A row tap changes only the lang field and the row backgrounds, and on the
 * first qualifying tap it starts a second ad load; nothing is stored until skip or the done tick
 * runs applyLang. applyLang and onBackPressed choose the next screen through the same branches
 * over frommain, AdsConfig flags and two values kept in MyPrefsFile.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.Main_Activity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnBoardingActivity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.ActivityLanguagesBinding

/**
 * All of its state sits in three fields and the binding. A fresh instance starts with adShown
 * false, frommain false and lang "en", and keeps those values until onCreate reads the intent and
 * the stored language. Each branch of applyLang and onBackPressed ends in startActivity followed
 * by finish, so this screen does not stay below the one it opens.
 */
class LanguagesActivity : AppCompatActivity() {
    /**
     * Latch for initWidgetAdSecond. It stays false until the first row tap gets past the AdsConfig
     * check, and then it is true for the rest of this instance, so repeated taps do not start
     * another languagescr_bottom2 load. It is not saved into the Bundle, so an activity that is
     * recreated starts at false again and can load once more.
     */
    private var adShown: Boolean = false
    /**
     * The code saved by applyLang. It starts as "en", is set in onCreate to a stored language that
     * has a highlight case, and a row tap changes it.
     */
    private var lang: String = "en"
    /**
     * Copied once in onCreate from the Constants.FROM_MAIN intent extra, and false when the extra
     * is absent. When true, it shows the done tick and makes both applyLang and onBackPressed go
     * straight to Main_Activity, ahead of every AdsConfig and MyPrefsFile check.
     */
    private var frommain: Boolean = false
    /**
     * Set in onCreate right before setContentView; because it is lateinit, reading it before that
     * point throws UninitializedPropertyAccessException. The row handlers and the initial
     * highlight change backgrounds through it, while the click listeners are attached through
     * findViewById on the same content tree that setContentView(binding.root) installs.
     */
    lateinit var binding: ActivityLanguagesBinding

    /**
     * Starts the first native ad in the languagescr_bottom view of the activity layout. It needs
     * setContentView to have run, because the target view is looked up in the content tree;
     * onCreate calls it right after the binding is set. The ad is drawn into a freshly inflated
     * ad_layout_lang, and the SDK shimmer layout is passed as the placeholder for the load.
     */
    private fun initWidgetAd() {
        // Inflated with a null parent, so the view is not attached to any container here; loadAd
        // receives it as the layout to fill.
        val layoutView = LayoutInflater.from(this).inflate(R.layout.ad_layout_lang, null)
        val adLayout = layoutView as? IkmWidgetAdLayout

        // Each slot of the ad layout is pointed at a child of the inflated ad_layout_lang by id:
        // headline, body, call to action, icon and media. All five are set before loadAd, so the
        // layout it receives already has every slot filled in.
        adLayout?.titleView = adLayout?.findViewById(R.id.custom_headline)
        adLayout?.bodyView = adLayout?.findViewById(R.id.custom_body)
        adLayout?.callToActionView = adLayout?.findViewById(R.id.custom_call_to_action)
        adLayout?.iconView = adLayout?.findViewById(R.id.custom_app_icon)
        adLayout?.mediaView = adLayout?.findViewById(R.id.custom_media)
        // Looked up with findViewById rather than through binding; the ?. on the next call means
        // that when no such view exists, nothing is loaded and no listener is built.
        val widgetAdView = findViewById<IkmWidgetAdView>(R.id.languagescr_bottom)
        // Arguments in order: the shimmer layout shown while loading, the ad layout to fill, the
        // placement name languagescr_bottom, and a listener built around the same widget view that
        // receives the ad.
        widgetAdView?.loadAd(
            com.dortalor.android.sdk.R.layout.shimmer_loading_native,
            adLayout!!,
            "languagescr_bottom",
            LanguagesActivityInitWidgetAdListener(widgetAdView)
        )
    }



    /**
     * Loads a second native ad into the same languagescr_bottom view, under the placement name
     * languagescr_bottom2. Every language row handler calls it, but it gets past its two checks at
     * most once per activity instance, and only when AdsConfig.langMorethanonenatives is not "0".
     */
    private fun initWidgetAdSecond() {
        // The string "0" turns the second load off, and any other value lets it through. This
        // check comes before the latch, so while the value is "0" adShown stays false and every
        // tap returns here with only a log line.
        if (AdsConfig.langMorethanonenatives == "0") {
            Log.d("LanguagesActivity", "initWidgetAdSecond: 91")
            return
        }
        // Second and later qualifying taps stop here, so switching between rows several times does
        // not inflate another layout or reload the bottom view.
        if(adShown)
        {
            Log.d("LanguagesActivity", "initWidgetAdSecond: 95")
            return
        }
        // The latch is set before the load starts and is not reset anywhere in this file, so a
        // later tap does not try again whatever the outcome of this load.
        adShown = true
        Log.d("LanguagesActivity", "initWidgetAdSecond: 100")
        // A new ad_layout_lang is inflated rather than reusing the one from initWidgetAd, so the
        // two loads are handed separate ad layout objects, each with its own five slots set below.
        val layoutView = LayoutInflater.from(this).inflate(R.layout.ad_layout_lang, null)
        val adLayout = layoutView as? IkmWidgetAdLayout


        adLayout?.titleView = adLayout?.findViewById(R.id.custom_headline)
        adLayout?.bodyView = adLayout?.findViewById(R.id.custom_body)
        adLayout?.callToActionView = adLayout?.findViewById(R.id.custom_call_to_action)
        adLayout?.iconView = adLayout?.findViewById(R.id.custom_app_icon)
        adLayout?.mediaView = adLayout?.findViewById(R.id.custom_media)
        // Same target view as initWidgetAd, so this load is directed at the container that the
        // first ad was loaded into.
        val widgetAdView = findViewById<IkmWidgetAdView>(R.id.languagescr_bottom)
        // Compared with the first call, only the placement name and the listener class differ; the
        // shimmer layout and the ad layout setup are the same.
        widgetAdView?.loadAd(
            com.dortalor.android.sdk.R.layout.shimmer_loading_native,
            adLayout!!,
            "languagescr_bottom2",
            LanguagesActivityInitWidgetAdSecondListener(widgetAdView)
        )
    }




    private fun hideNavigationBar() {
        val decorView: View = window.decorView
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.navigationBars())
                    insetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                var uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = uiOptions
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Sets the night mode, builds the screen, starts the ads, attaches every click handler and
     * finally highlights the stored language. The handlers are only attached here, not run, so
     * during onCreate nothing is written to MyPreferences, no click event is logged and the second
     * ad does not load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme choice comes from MyPreferences: true selects MODE_NIGHT_NO and false selects
        // MODE_NIGHT_YES, so this screen only ever sets one of those two modes and never a
        // follow-system mode.
        if (MyPreferences.getLightThemeValue(this)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {


            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)


        }


        // super.onCreate runs only after the default night mode has been set, so the mode is
        // already in place when AppCompat sets up this activity.
        super.onCreate(savedInstanceState)
        // Inflating the binding and passing its root to setContentView has to come before every
        // findViewById call and binding access below, including the lookup inside initWidgetAd.
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Logged on each onCreate, so an activity that is recreated logs the languagescr_view
        // screen again.
        EventsTracking.sendAnalyticsScreen(this@LanguagesActivity, "languagescr_view")
        Log.d("oncreate123", "languages")


        // A missing extra reads as false, which sends both skip and back through the AdsConfig
        // branches instead of straight to Main_Activity.
        frommain = intent.getBooleanExtra(Constants.FROM_MAIN, false)
        if (frommain) {
            // Only the visibility depends on frommain; when it is false, the tick keeps whatever
            // visibility the layout gives it, and this line is skipped.
            findViewById<ImageView>(R.id.doneTick).visibility = View.VISIBLE
        }
        // The listener is attached whether or not the tick is visible. The tap routes through
        // applyLang, so it stores lang before navigating.
        findViewById<ImageView>(R.id.doneTick).setOnClickListener {
            applyLang()

        }
        // Runs after setContentView, since it finds languagescr_bottom in the content tree. It
        // runs on each onCreate, while initWidgetAdSecond waits for a row tap.
        initWidgetAd()
        // A native ad for the onboardingscr_bottom placement is preloaded here on each visit,
        // whichever screen applyLang or the back press opens later, including the frommain case
        // that goes directly to Main_Activity.
        IKSdkController.preloadNativeAd(
            "onboardingscr_bottom",
            LanguagesActivityOnCreateAdListener()
        )


        // Skip and the done tick are the exits that store the chosen language.
        findViewById<TextView>(R.id.skip).setOnClickListener {

            // Only the skip path sends languagescr_next_click; the done tick calls applyLang
            // without logging any event.
            EventsTracking.sendAnalyticsScreen(this, "languagescr_next_click")

            // Calls the same applyLang as the tick, so skip stores whatever lang holds at that
            // moment: the stored code if it was in the onCreate list, otherwise "en", or the code
            // of the last tapped row.
            applyLang()


        }

        // Each of the 17 row handlers follows one pattern: set lang, paint the tapped row with
        // rect_slctd and every other row with rect_unslctd, ask for the second ad and log
        // languagescr_language_click. Because all 17 rows are repainted each time, exactly one row
        // shows as selected after any tap, whatever was highlighted before, including the row
        // painted by the when at the end of onCreate.
        findViewById<LinearLayout>(R.id.eng).setOnClickListener {


            // Only the in-memory field changes here; MyPreferences is written later, when
            // applyLang runs.
            lang = "en"
            // The 17 background writes run in the same fixed order in every handler, and only the
            // eng line uses rect_slctd here, so the order of the lines does not change the result.
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             // Called on every tap, but the AdsConfig check and the adShown latch inside let only
             // the first qualifying tap start a load. Example, with langMorethanonenatives not
             // "0": tapping eng, then port, then eng again gives one load on the first tap and
             // none on the next two.
             initWidgetAdSecond()

            // Logged after the repaint and the ad request, on every tap, including a tap on the
            // row that is already selected.
            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // Same pattern with "pt"; in this handler the port line is the one that carries
        // rect_slctd.
        findViewById<LinearLayout>(R.id.port).setOnClickListener {


            // After this tap, lang is "pt" until another row is tapped; leaving through skip or
            // the tick then stores "pt".
            lang = "pt"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             // If another row was tapped before this one and the second ad already started, this
             // call returns at the adShown check without inflating another layout.
             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")


        }


        // The esp row sets "es"; its fifth background line, the esp one, is the only one set to
        // rect_slctd.
        findViewById<LinearLayout>(R.id.esp).setOnClickListener {


            // Example: a stored "fr" with an esp tap then skip leaves "es" in MyPreferences,
            // because applyLang writes the field as it stands after the tap.
            lang = "es"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")


        }
        // The korean row sets "ko". A stored "ko" is also in the onCreate list, so opening the
        // screen again after storing it sets lang to "ko" and the "ko" case paints this row.
        findViewById<LinearLayout>(R.id.korean).setOnClickListener {


            lang = "ko"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")



        }

        // The french row sets "fr" and paints only french with rect_slctd. Its handler comes after
        // korean in this file, but the background lines keep the same order as in every other
        // handler.
        findViewById<LinearLayout>(R.id.french).setOnClickListener {


            lang = "fr"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")



        }

        // The hindi row sets "hi". Tapping it twice in a row repeats the same repaint and logs
        // languagescr_language_click twice, while the ad request returns early on the second tap.
        findViewById<LinearLayout>(R.id.hindi).setOnClickListener {


            lang = "hi"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The arabic row sets "ar". Like the other handlers, it changes only the field, the
        // backgrounds, the ad request and the logged event; nothing here changes the layout
        // direction or the locale of the screen.
        findViewById<LinearLayout>(R.id.arabic).setOnClickListener {


            lang = "ar"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The turkish row sets "tr". Example: from a screen that opened with eng highlighted, this
        // tap turns eng to rect_unslctd and turkish to rect_slctd, and lang goes from "en" to
        // "tr".
        findViewById<LinearLayout>(R.id.turkish).setOnClickListener {


            lang = "tr"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The german row sets "de", and german is its only rect_slctd line; a stored "de" later
        // brings back the same highlight through the "de" case.
        findViewById<LinearLayout>(R.id.german).setOnClickListener {


            lang = "de"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }


        // The japanese row sets "ja". A back press right after this tap opens the next screen
        // without storing "ja", so the next visit still starts from the previously stored code.
        findViewById<LinearLayout>(R.id.japanese).setOnClickListener {


            lang = "ja"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The chinese row sets "zh" and paints chinese with rect_slctd; the second ad request
        // follows, subject to the same two checks as in every other handler.
        findViewById<LinearLayout>(R.id.chinese).setOnClickListener {


            lang = "zh"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The itallian row sets "it" and paints itallian with rect_slctd, leaving the other 16
        // rows with rect_unslctd.
        findViewById<LinearLayout>(R.id.itallian).setOnClickListener {


            lang = "it"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The russian row sets "ru". Taps on different rows do not add up to anything: only the
        // last tapped row decides what applyLang stores.
        findViewById<LinearLayout>(R.id.russian).setOnClickListener {


            lang = "ru"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The thai row sets "th"; the handler makes the same 17 background writes as the others,
        // with thai the one set to rect_slctd.
        findViewById<LinearLayout>(R.id.thai).setOnClickListener {


            lang = "th"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The vietanmese row sets "vi". A stored "vi" is in the onCreate list, so it survives an
        // untouched skip: lang starts as "vi" and applyLang writes "vi" back.
        findViewById<LinearLayout>(R.id.vietanmese).setOnClickListener {


            lang = "vi"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The dutch row sets "nl" and paints dutch with rect_slctd; its position near the end of
        // the list of handlers has no effect on the result.
        findViewById<LinearLayout>(R.id.dutch).setOnClickListener {


            lang = "nl"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }
        // The indonessia row sets "in", and this handler is the last one attached; indonessia is
        // the only row it paints with rect_slctd.
        findViewById<LinearLayout>(R.id.indonessia).setOnClickListener {


            lang = "in"
            binding.eng.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.port.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.hindi.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.french.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.esp.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

            binding.korean.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.arabic.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.turkish.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.german.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.japanese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.chinese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.itallian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.russian.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.thai.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.vietanmese.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.dutch.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            binding.indonessia.background =
                AppCompatResources.getDrawable(this, R.drawable.rect_slctd)

             initWidgetAdSecond()

            EventsTracking.sendAnalyticsScreen(this, "languagescr_language_click")

        }




        // Read here for the lang field; the when below calls getLAngValue a second time instead of
        // using this value.
        val storedLang = MyPreferences.getLAngValue(this)
        // Sixteen codes are accepted here, and they match the sixteen named cases of the when
        // below, so for each of them lang and the highlighted row agree. Example: a stored "de"
        // sets lang to "de" and the "de" case paints german; a stored "xx" leaves lang at "en" and
        // the else case paints eng.
        if (storedLang in listOf("en", "pt", "es", "fr", "hi", "ar", "tr", "de", "ja", "zh", "ko", "nl", "ru", "th", "vi", "in")) {
            // Without this assignment, skip or the tick on an untouched screen would overwrite a
            // stored code such as "fr" with the "en" the field starts with.
            lang = storedLang
        }
        // A missing or unknown stored language falls back to English
        when (MyPreferences.getLAngValue(this)) {
            "en" -> {
                // Each case below paints the same 17 rows, with rect_slctd only on the row for its
                // code. This runs once per onCreate and neither calls initWidgetAdSecond nor logs
                // a click, so the initial highlight leaves adShown false and sends no
                // languagescr_language_click event.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }

            "pt" -> {

                // "pt" case: port gets rect_slctd, the same painting a port tap produces.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }


            "es" -> {

                // "es" case: esp gets rect_slctd and the other 16 rows get rect_unslctd, matching
                // lang set to "es" above.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }

            "fr" -> {

                // "fr" case: french is the only row painted with rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }

            "hi" -> {
                // "hi" case: hindi gets rect_slctd, matching the hindi tap handler.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "ar" -> {
                // "ar" case: arabic gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "tr" -> {
                // "tr" case: turkish gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "de" -> {
                // "de" case: german gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "ja" -> {
                // "ja" case: japanese gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "zh" -> {
                // "zh" case: chinese gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "ko" -> {
                // "ko" case: korean gets rect_slctd. The cases are not in the same order as the
                // list above, but when matches by value, so the order does not change which case
                // runs.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "nl" -> {
                // "nl" case: dutch gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "ru" -> {
                // "ru" case: russian gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "th" -> {
                // "th" case: thai gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }

            "vi" -> {
                // "vi" case: vietanmese gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
            }
            "in" -> {
                // "in" case: indonessia gets rect_slctd.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
            }
            else -> {

                // Paints the same state as the "en" case. For every value that reaches here, the
                // list check above left lang at "en", so the highlighted row and the field agree.
                binding.eng.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_slctd)
                binding.port.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.hindi.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.french.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.esp.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)

                binding.korean.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.arabic.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.turkish.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.german.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.japanese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.chinese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.itallian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.russian.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.thai.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.vietanmese.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.dutch.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)
                binding.indonessia.background =
                    AppCompatResources.getDrawable(this, R.drawable.rect_unslctd)


            }
        }


    }

    /**
     * Stores lang and opens the next screen, testing in this order: frommain, then
     * AdsConfig.sessionOnboarding equal to "0", then equal to "1", then any other value. Skip and
     * the done tick call it; onBackPressed repeats the same branches and writes the same
     * first_time4 and SessionCount3 values.
     */
    private fun applyLang() {
        // Written before any branch, so every exit through applyLang stores the code, including
        // the frommain exit.
        MyPreferences.addLangValue(lang, this)

        if (frommain) {
            // This launch carries no isDirectlyFromSplash extra, unlike the other Main_Activity
            // launches in this file.
            startActivity(Intent(this@LanguagesActivity, Main_Activity::class.java))
            // finish takes this screen off the back stack, so back from Main_Activity does not
            // return here.
            finish()
        } else if (AdsConfig.sessionOnboarding == "0") {
            // "0" opens Main_Activity with isDirectlyFromSplash false, and touches neither
            // first_time4 nor SessionCount3.
            startActivity(
                Intent(
                    this@LanguagesActivity,
                    Main_Activity::class.java
                ).putExtra("isDirectlyFromSplash", false)
            )
            finish()
        } else if (AdsConfig.sessionOnboarding == "1") {
            // first_time4 reads as true while the key is absent, so the first pass through this
            // branch, from either applyLang or onBackPressed, opens onboarding and flips it; each
            // later pass goes to Main_Activity.
            if (isFirstInstall4()) {
                // If it's the first install-time, execute the matching code
                setFirstInstallFlag4(false) // Set the flag to indicate it's no longer the first install-time
                // The fullscreen onboarding ad is preloaded only when onboardingFullNative is "1",
                // and only on the path that opens OnBoardingActivity.
                if (AdsConfig.onboardingFullNative == "1") {
                    IKSdkController.preloadNativeAd(
                        "onboardingscr_fullscreen",
                        LanguagesActivityApplyLangFirstInstallAdListener())
                }
                // The flag was written with apply just before, which updates the in-memory
                // preferences at once, so a check made right after this already sees false.
                startActivity(Intent(this@LanguagesActivity, OnBoardingActivity::class.java))
                finish()
            } else {


                // Later passes in the "1" mode land here, with no ad preload and no counter
                // change.
                startActivity(
                    Intent(
                        this@LanguagesActivity,
                        Main_Activity::class.java
                    ).putExtra("isDirectlyFromSplash", false)
                )
                finish()


            }
        } else {
            // Any sessionOnboarding value other than "0" or "1" uses the SessionCount3 counter,
            // which reads as 0 while unset. Trace: counts 0 and 1 open onboarding and count 2 or
            // more opens Main_Activity, with the increment below after each pass, so only the
            // first two passes through this branch show onboarding.
            if (getSessionCount("SessionCount3") < 2) {

                // Same preload condition as in the "1" branch, for the same
                // onboardingscr_fullscreen placement but with a different listener class.
                if (AdsConfig.onboardingFullNative == "1") {
                    IKSdkController.preloadNativeAd(
                        "onboardingscr_fullscreen",
                        LanguagesActivityApplyLangSessionCountAdListener())
                }

                // Opened without extras, like the OnBoardingActivity launch in the "1" branch.
                startActivity(
                    Intent(
                        this@LanguagesActivity,
                        OnBoardingActivity::class.java
                    )
                )
                finish()
            } else {


                // Reached once SessionCount3 is 2 or more; from then on every pass through this
                // branch opens Main_Activity.
                startActivity(
                    Intent(
                        this@LanguagesActivity,
                        Main_Activity::class.java
                    ).putExtra("isDirectlyFromSplash", false)
                )
                finish()
            }
            // Runs after finish on both branches, because finish does not end the method. The
            // count keeps growing past 2 on later passes; the check above only asks whether it is
            // below 2.
            incrementSessionCount("SessionCount3")


        }

    }

    /**
     * Reads first_time4 from MyPrefsFile; a missing key reads as true, so on a fresh install this
     * returns true until setFirstInstallFlag4(false) runs.
     */
    private fun isFirstInstall4(): Boolean {
        val preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        return preferences.getBoolean("first_time4", true)
    }

    /**
     * Both callers in this file pass false, so the flag only ever goes from its default true to a
     * stored false here.
     */
    private fun setFirstInstallFlag4(isFirstInstall: Boolean) {
        val preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("first_time4", isFirstInstall)
        // apply returns before the disk write finishes, but the new value is visible to the next
        // read in this process right away.
        editor.apply()
    }


    /**
     * Used by both applyLang and onBackPressed with the key SessionCount3; any key with no stored
     * int reads as 0.
     */
    fun getSessionCount(value: String): Int {
        val preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        return preferences.getInt(value, 0)
    }

    // Method to increment the session count in SharedPreferences
    fun incrementSessionCount(value: String) {
        val preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        // Reads the current count through getSessionCount, then writes it back plus one. Example:
        // a stored 1 becomes 2, and a missing key becomes 1.
        val sessionCount = getSessionCount(value)
        val editor = preferences.edit()
        editor.putInt(value, sessionCount + 1)
        // Like setFirstInstallFlag4, this writes with apply, so the new count is seen by the next
        // getSessionCount call at once.
        editor.apply()
    }

    /**
     * Handles the system back. It never calls super, so the activity leaves
     * only through the finish calls below, and every branch reaches one. Unlike applyLang, nothing
     * is written through MyPreferences here, so any pick made on this visit is not stored.
     */
    override fun onBackPressed() {
        // This event is logged for the system back.
        EventsTracking.sendAnalyticsBackpress(this@LanguagesActivity, "Sytem_BackButton_Click")


        // The branches copy applyLang one for one, including the first_time4 and SessionCount3
        // writes, so a back press uses up the first-install pass or a SessionCount3 step just as a
        // skip or tick would.
        if (frommain) {
            // Same launch as the frommain case in applyLang, again without an isDirectlyFromSplash
            // extra.
            startActivity(Intent(this@LanguagesActivity, Main_Activity::class.java))
            finish()
        } else if (AdsConfig.sessionOnboarding == "0") {
            // "0" again opens Main_Activity with isDirectlyFromSplash false and leaves both
            // MyPrefsFile values untouched.
            startActivity(
                Intent(
                    this@LanguagesActivity,
                    Main_Activity::class.java
                ).putExtra("isDirectlyFromSplash", false)
            )
            finish()
        } else if (AdsConfig.sessionOnboarding == "1") {
            // Shares first_time4 with applyLang: if the first pass in the "1" mode happens through
            // back, a later visit that exits through skip goes to Main_Activity.
            if (isFirstInstall4()) {
                // If it's the first install-time, execute the matching code
                setFirstInstallFlag4(false) // Set the flag to indicate it's no longer the first install-time
                // The listener class differs from the one in applyLang, but the placement name and
                // the onboardingFullNative condition are the same.
                if (AdsConfig.onboardingFullNative == "1") {
                    IKSdkController.preloadNativeAd(
                        "onboardingscr_fullscreen",
                        LanguagesActivityOnBackPressedFirstInstallAdListener())
                }
                // Opens onboarding after the flag write, as in applyLang.
                startActivity(Intent(this@LanguagesActivity, OnBoardingActivity::class.java))
                finish()
            } else {  // Handle subsequent install-time
                // Later back presses in the "1" mode open Main_Activity with isDirectlyFromSplash
                // false.
                startActivity(
                    Intent(
                        this@LanguagesActivity,
                        Main_Activity::class.java
                    ).putExtra("isDirectlyFromSplash", false)
                )
                finish()
            }
        } else {
            // Same SessionCount3 key as applyLang, so back presses and taps count toward one
            // shared limit: two passes through this branch in total open onboarding, however they
            // are split between the two exits.
            if (getSessionCount("SessionCount3") < 2) {


                // Preloads onboardingscr_fullscreen under the same condition as the other three
                // preload sites in this file.
                if (AdsConfig.onboardingFullNative == "1") {
                    IKSdkController.preloadNativeAd(
                        "onboardingscr_fullscreen",
                        LanguagesActivityOnBackPressedSessionCountAdListener())
                }



                // Opened without extras, matching the onboarding launch in applyLang.
                startActivity(
                    Intent(
                        this@LanguagesActivity,
                        OnBoardingActivity::class.java
                    )
                )
                finish()
            } else {
                // Reached once the shared counter is 2 or more.
                startActivity(
                    Intent(
                        this@LanguagesActivity,
                        Main_Activity::class.java
                    ).putExtra("isDirectlyFromSplash", false)
                )
                finish()
            }
            // As in applyLang, this runs after finish on both branches and raises the shared count
            // by one.
            incrementSessionCount("SessionCount3")
        }

    }


}
