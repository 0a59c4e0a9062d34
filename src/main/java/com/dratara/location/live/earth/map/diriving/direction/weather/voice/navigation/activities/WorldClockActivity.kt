/*
 * Shows an analog and digital clock for a chosen time zone, starting with the device zone and
 * switching when onZoneClick receives a zone ID. onCreate sets the static date and the first zone.
 * The drop-down adds a list fragment on the back stack. backPress either pops that fragment or,
 * with nothing to pop, shows an interstitial ad and finishes. getGMTTime and setSelectedText share
 * milliSeconds and must run in that order, since the second adds to it and then resets it to zero.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.ActivityWorldClockBinding

class WorldClockActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWorldClockBinding
    private var current: Calendar? = null
    /**
     * Scratch value for the GMT-shifted time, nonzero only between a getGMTTime call and the
     * setSelectedText call that zeroes it.
     */
    private var milliSeconds: Long = 0
    private var resultDate: Date? = null
    val interAd = IKInterstitialAd()
    val dialogLoading = AdDialogLoading.newInstance()
    private fun hideNavigationBar() {
        val window: Window = window
        try {
            // API 30 and up hide the bar through the insets controller, and a swipe shows it
            // briefly; older versions use the deprecated decor view flags. Any exception is
            // swallowed, so the screen still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                controller?.let {
                    it.hide(WindowInsets.Type.navigationBars())
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the bottom banner is requested again each time the activity
        // becomes visible; if the layout has no such view, findViewById returns null and nothing
        // loads.
        findViewById<IkmWidgetAdView>(R.id.mainscr_bottom)?.apply {
            loadAd("worldcloclscr_banner_bottom", object : IKShowWidgetAdListener {
                override fun onAdShowed() {
                }

                override fun onAdShowFail(error: IKAdError) {
                    try {
                        // A failed banner collapses its space instead of leaving an empty slot.
                        visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWorldClockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventsTracking.sendAnalyticsScreen(this, "worldclock_view")
        interAd.attachLifecycle(lifecycle)

        supportActionBar?.title = resources.getString(R.string.world_clock)

        binding.clock.setFaceDrawable(getDrawable(R.drawable.ic_clock_face))
        binding.clock.setHourDrawable(getDrawable(R.drawable.ic_hour_needle))
        binding.clock.setMinuteDrawable(getDrawable(R.drawable.ic_minute_needle))
        binding.clock.setSecondDrawable(getDrawable(R.drawable.ic_second_needle))

        val date = System.currentTimeMillis()
        // Formatted once here with the default locale, so the label does not change if the screen
        // stays open past midnight.
        val sdf = SimpleDateFormat("MMM dd, yyyy")
        val dateString = sdf.format(date)

        binding.dateTv.text = dateString

        getGMTTime()

        // Starts with the device's own zone, looked up again by its ID.
        val timezone = TimeZone.getTimeZone(TimeZone.getDefault().id)

        setSelectedText(timezone)

        binding.dropDownMenu.setOnClickListener {
            showRV()
        }

        binding.backBtn.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "worldclock_back_link")
            // Calling super directly skips this class's onBackPressed override, so this button
            // closes the screen without the back-press event or the interstitial.
            super.onBackPressed()
        }

    }

    private fun showRV() {
        // Each call adds a new fragment and a back stack entry; backPress treats exactly one entry
        // as the list being open.
        binding.frameForFragment.visibility = View.VISIBLE
        val f = supportFragmentManager.beginTransaction()
        val fragment = ClockListFragment()
        f.add(R.id.frameForFragment, fragment).addToBackStack("Frg_List").commit()
    }

    // Current time shifted back to GMT by the local offset (including DST)
    private fun getGMTTime() {
        current = Calendar.getInstance()
        binding.currentTimezone.format12Hour = getString(R.string.time_format)
        milliSeconds = current!!.timeInMillis
        val timezone = current!!.timeZone
        // Example: a zone at UTC+1 with one hour of DST savings in summer gives an offset of
        // 7,200,000 ms, so 14:00 local becomes 12:00 GMT.
        var offset = timezone.rawOffset
        if (timezone.inDaylightTime(Date())) {
            offset += timezone.dstSavings
        }
        milliSeconds -= offset.toLong()
        resultDate = Date(milliSeconds)
    }

    private fun setSelectedText(timezone: TimeZone) {
        val selected = timezone.displayName
        // The hands and the text come from a calendar in the chosen zone, not from milliSeconds;
        // hour 14 and minute 5 print as "GMT 14.5", since the ints are not padded.
        val calendar = Calendar.getInstance(timezone)
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val min = calendar[Calendar.MINUTE]
        val sec = calendar[Calendar.SECOND]
        // Adds only the raw offset, without DST, and resultDate keeps the sum.
        milliSeconds += timezone.rawOffset.toLong()
        resultDate = Date(milliSeconds)
        binding.timezoneText.text = "$selected : GMT $hour.$min"
        binding.currentTimezone.timeZone = timezone.id
        binding.currentTimezone.format12Hour = getString(R.string.time_format)
        binding.clock.setTime(hour, min, sec)
        // Cleared after use; getGMTTime sets it again before the next call.
        milliSeconds = 0

    }

    fun onZoneClick(zone: String) {
        getGMTTime()
        // For an unknown ID, TimeZone.getTimeZone returns GMT instead of failing.
        val timezone = TimeZone.getTimeZone(zone)
        setSelectedText(timezone)
        // Closes the list fragment after a pick.
        backPress()

    }

    fun backPress() {
        // One entry means the list fragment from showRV is open, so it is popped and its frame
        // hidden. Otherwise the user is leaving: the interstitial runs, and the activity finishes
        // when the ad is dismissed or fails to show.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.frameForFragment.visibility = View.GONE
        } else {
            interAd.showAd(this, "worldcloclscr_click_back", object : IKShowAdListener {
                override fun onAdsShowed() {
                    try {
                        // When the ad shows, the loading dialog is closed, and any error from that
                        // is ignored.
                        dialogLoading.closeDialogNow()
                        dialogLoading.dismiss()
                    } catch (e: Exception) {
                    }

                }

                override fun onAdsShowFail(error: IKAdError) {
                    finish()
                }

                override fun onAdsDismiss() {
                    finish()
                }
            })
        }
    }

    override fun onBackPressed() {
        // Unlike the on-screen back button, the system back key goes through backPress and so can
        // trigger the interstitial.
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
        backPress()
    }

}
