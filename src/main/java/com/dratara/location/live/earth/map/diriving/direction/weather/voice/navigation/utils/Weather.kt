/*
 * On create it logs a screen event and ties the interstitial to the lifecycle. It then either
 * fetches at once when fine location is granted, or asks for permission first and fetches after
 * any answer. fetchWeather takes one fix from GPSTracker, downloads the JSON on the IO dispatcher
 * inside lifecycleScope, parses it with Gson into WeatherResponse, and fills the views on the main
 * thread in showWeather. Both the back button and system back go through onBackPressed, which
 * shows the interstitial before finishing.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import navigation.mapsgpsapp.BuildConfig
import navigation.mapsgpsapp.R

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The weather screen: fetches the current weather for the device's last known location and shows
 * the place, date, day, temperature, humidity, wind, rain and the condition's icon. The service's
 * address is the "weather.url" system property, the OpenWeatherMap endpoint by default.
 */
class Weather : AppCompatActivity() {
    val interAd = IKInterstitialAd()
    private val icons = mapOf(
        "01d" to R.drawable._01d, "02d" to R.drawable._02d, "02n" to R.drawable._02n,
        "03d" to R.drawable._03d, "09d" to R.drawable._09d, "10d" to R.drawable._10d,
        "10n" to R.drawable._10n, "11d" to R.drawable._11d, "13d" to R.drawable._13d,
        "50d" to R.drawable._50d
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather)
        EventsTracking.sendAnalyticsScreen(this, "weatherscr_view")
        interAd.attachLifecycle(lifecycle)
        findViewById<View>(R.id.backButton).setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "weatherscr_back_click")
            onBackPressed()
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchWeather()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A refusal leaves no location, so the screen says it cannot get one.
        fetchWeather()
    }

    private fun fetchWeather() {
        val gps = GPSTracker(this)
        // The fix was already read in GPSTracker's init, so unregistering its listener right away
        // does not change the location used here.
        gps.stopUsingGPS()
        val location = gps.location
        if (location == null) {
            findViewById<TextView>(R.id.city).setText(R.string.unable_to_get_your_location)
            return
        }
        val progress = findViewById<View>(R.id.progressbar)
        progress.visibility = View.VISIBLE
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed. The progress bar is hidden after both success and a caught failure.
        lifecycleScope.launch {
            try {
                val url = System.getProperty("weather.url", "https://api.openweathermap.org/data/2.5/weather") +
                        "?lat=${location.latitude}&lon=${location.longitude}&units=metric&appid=${BuildConfig.WeatherKey}"
                val json = withContext(Dispatchers.IO) { URL(url).readText() }
                showWeather(Gson().fromJson(json, WeatherResponse::class.java))
            } catch (e: Exception) {
                findViewById<TextView>(R.id.city).setText(R.string.something_went_wrong_please_try_again_later)
            }
            progress.visibility = View.GONE
        }
    }

    private fun showWeather(response: WeatherResponse) {
        // dt is in seconds while Date takes milliseconds. Converting to Long first keeps 1 700 000
        // 000 × 1000 from overflowing Int.
        val time = Date(response.dt.toLong() * 1000)
        findViewById<TextView>(R.id.city).text = "${response.name}, ${response.sys.country}"
        // Month and weekday names follow the default Locale, which MyPreferences.setLocale may
        // have changed.
        findViewById<TextView>(R.id.date).text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(time)
        findViewById<TextView>(R.id.day).text = SimpleDateFormat("EEEE", Locale.getDefault()).format(time)
        // A temp of 21.6 rounds to 22 and shows as "22°C".
        findViewById<TextView>(R.id.teprature).text = "${response.main.temp.roundToInt()}°C"
        findViewById<TextView>(R.id.humidity).text = "${response.main.humidity.roundToInt()}%"
        // A reply with no wind or rain block prints "0.0 m/s" or "0.0 mm".
        findViewById<TextView>(R.id.wind).text = "${response.wind?.speed ?: 0f} m/s"
        findViewById<TextView>(R.id.rain).text = "${response.rain?.h3 ?: 0f} mm"
        // Codes without their own icon use the day icon of their group, else scattered clouds.
        val icon = response.weather.firstOrNull()?.icon ?: ""
        findViewById<ImageView>(R.id.imageweather).setImageResource(
            icons[icon] ?: icons[icon.take(2) + "d"] ?: R.drawable._03d
        )
    }

    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
        // Closes only after the interstitial is dismissed or fails to show.
        interAd.showAd(this, "weatherscr_click_back", object : IKShowAdListener {
            override fun onAdsShowFail(error: IKAdError) {
                finish()
            }
            override fun onAdsDismiss() {
                finish()
            }
        })
    }
}
