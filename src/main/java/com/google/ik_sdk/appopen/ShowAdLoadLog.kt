/*
 * Deferred log text for the load step taken while showing ads.
 */
package com.google.ik_sdk.appopen

val ShowAdLoadLog =
    { "showAds_ loadAd" }
