/*
 * Deferred label text for the load step of the show flow.
 */
package com.google.ik_sdk.appopen

internal val ShowAdLoadTag = { "showAds_ loadAd" }
