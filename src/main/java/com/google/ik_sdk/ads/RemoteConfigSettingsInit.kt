/*
 * Sets Firebase Remote Config to fetch at most once every 300 seconds (5 * 60), with a 30-second
 * fetch timeout.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(b: FirebaseRemoteConfigSettings.Builder) {
        b.setMinimumFetchIntervalInSeconds(5 * 60)
        b.setFetchTimeoutInSeconds(30)
    }
}
