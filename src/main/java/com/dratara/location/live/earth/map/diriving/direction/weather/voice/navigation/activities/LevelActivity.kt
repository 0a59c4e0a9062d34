/*
 * Shows a bubble level. onCreate sets up the layout, banner, back button and sensor manager. The
 * accelerometer listener is registered in onResume and removed in onPause, so readings arrive only
 * while the screen is in front. Each reading becomes two tilt angles, which set the values text
 * and move each bubble in proportion to its level's free travel. Leaving goes through an
 * interstitial before finish.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

import navigation.mapsgpsapp.databinding.ActivityBubbleLevelBinding

import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Bubble level: the accelerometer's tilt moves the bubble of the round (two-axis) level and of the
 * tube (one-axis) level toward the raised side, and the values text shows both tilt angles.
 */
class LevelActivity : AppCompatActivity(), SensorEventListener {
    private lateinit var binding: ActivityBubbleLevelBinding
    private lateinit var sensorManager: SensorManager
    val interAd = IKInterstitialAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBubbleLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventsTracking.sendAnalyticsScreen(this, "levelmeter_view")
        // Ties the interstitial to this lifecycle before onBackPressed tries to show it.
        interAd.attachLifecycle(lifecycle)
        binding.languagescrBottom.loadAd("levelmeterscr_banner_bottom", object : IKShowWidgetAdListener {
            override fun onAdShowFail(adError: IKAdError) {
                // INVISIBLE keeps the banner's space, so the layout does not shift when no ad
                // shows.
                binding.languagescrBottom.visibility = View.INVISIBLE
            }
            override fun onAdShowed() {}
        })
        binding.backBtn.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "levelmeter_back_click")
            onBackPressed()
        }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onResume() {
        super.onResume()
        // On a device without an accelerometer nothing is registered, and the bubbles stay
        // centred.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // Tilt of the device's x axis (left-right) and y axis (bottom-top) against the horizontal.
        val angleX = Math.toDegrees(atan2(x, sqrt(y * y + z * z)).toDouble()).toFloat()
        val angleY = Math.toDegrees(atan2(y, sqrt(x * x + z * z)).toDouble()).toFloat()
        binding.valuesTxt.text = String.format("X: %.1f°  Y: %.1f°", angleX, angleY)
        // A raised side reads positive, and the bubble floats up toward it; 90 degrees reaches the rim.
        val round = (binding.twoDLevelImg.width - binding.twoDBubbleImg.width) / 2f
        binding.twoDBubbleImg.translationX = round * angleX / 90f
        // Negated because screen Y grows downward while a raised top edge reads positive.
        binding.twoDBubbleImg.translationY = -round * angleY / 90f
        // The tube level uses angleX only, on the same scale against its own width.
        binding.bubbleImg.translationX = (binding.oneDLevelImg.width - binding.bubbleImg.width) / 2f * angleX / 90f
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
        // Closes only after the interstitial is dismissed or fails to show.
        interAd.showAd(this, "levelmeterscr_click_back", object : IKShowAdListener {
            override fun onAdsShowFail(error: IKAdError) {
                finish()
            }
            override fun onAdsDismiss() {
                finish()
            }
        })
    }
}
