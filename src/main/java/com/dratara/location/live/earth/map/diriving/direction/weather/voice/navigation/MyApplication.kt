/*
 * Application class for the app; its onCreate only runs the default platform startup.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation

import android.app.Application

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
