/*
 * Deferred label text for the step that actually displays an ad.
 */
package com.google.ik_sdk.appopen

internal val ShowAdShowTag = { "showAds_ showAd" }
