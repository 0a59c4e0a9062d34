/*
 * Shows a layout and, two seconds later, finishes this activity together with every activity
 * beneath it in the same task.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import navigation.mapsgpsapp.R

/**
 * Shown after the exit ad: thanks the user for a moment, then closes the app.
 */
class ThankyouActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thankyou)
        // Posted to the main looper with a 2000 ms delay from onCreate, so the layout is on screen
        // before finishAffinity runs.
        Handler(Looper.getMainLooper()).postDelayed({ finishAffinity() }, 2000)
    }
}
