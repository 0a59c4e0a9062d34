/*
 * An invisible hop. It inflates its layout, starts at most one target screen chosen by an integer
 * extra, and finishes itself in the same onCreate, so it never stays on the back stack.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.NearbyPlaceAct
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.SpeedoMeterAct
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.compass.CompassActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Weather
import navigation.mapsgpsapp.databinding.ActivityAdmobBinding

/**
 * Trampoline for the home tiles: the extra "activity" picks the screen (0 compass, 1 weather,
 * 2 maps, 3 nearby places, 4 speedometer); the other extras ("callfrag", "lat", "lon") go on to it.
 */
class AdmobActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAdmobBinding.inflate(layoutInflater).root)
        // -1 is the fallback when the extra is missing; it and any value outside 0..4 map to null,
        // and then nothing is started.
        val target = when (intent.getIntExtra("activity", -1)) {
            0 -> CompassActivity::class.java
            1 -> Weather::class.java
            2 -> MapsActivity::class.java
            3 -> NearbyPlaceAct::class.java
            4 -> SpeedoMeterAct::class.java
            else -> null
        }
        if (target != null) {
            // putExtras copies every extra of the incoming intent, including "activity" itself,
            // into the new intent.
            startActivity(Intent(this, target).putExtras(intent))
        }
        // Runs on both branches, so an unknown code simply closes this screen.
        finish()
    }
}
