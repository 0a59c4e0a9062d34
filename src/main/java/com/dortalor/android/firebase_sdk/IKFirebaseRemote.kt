/*
 * Wraps Firebase Remote Config: initFirebase must run first so the default Firebase app and the
 * settings exist. fetchRemoteData then fetches and activates values, and getRemoteConfigData reads
 * every active value. The one listener stored by addCompleteListener is attached to each fetch
 * task as it starts.
 */
package com.dortalor.android.firebase_sdk

import android.app.Application
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.ik_sdk.ads.RemoteConfigSettingsInit

/**
 * The SDK's side of Firebase Remote Config: set up with the fetch settings and the app's
 * defaults (res/xml/remote_config_defaults), fetched on request, the end of each fetch reported
 * to the listener added.
 */
object IKFirebaseRemote {
    /**
     * Only one listener is held, so adding another replaces it; a fetch started before any
     * listener is added reports to nobody.
     */
    private var completeListener: OnCompleteListener<Boolean>? = null

    fun initFirebase(app: Application) {
        FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().apply(RemoteConfigSettingsInit).build()
        )
        // getIdentifier returns 0 when the app ships no such XML resource, so defaults are set
        // only when it exists.
        val defaults = app.resources.getIdentifier("remote_config_defaults", "xml", app.packageName)
        if (defaults != 0) remoteConfig.setDefaultsAsync(defaults)
    }

    fun addCompleteListener(listener: OnCompleteListener<Boolean>) {
        completeListener = listener
    }

    fun fetchRemoteData() {
        val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        completeListener?.let { task.addOnCompleteListener(it) }
    }

    fun getRemoteConfigData(): Map<String, FirebaseRemoteConfigValue> = FirebaseRemoteConfig.getInstance().all
}
