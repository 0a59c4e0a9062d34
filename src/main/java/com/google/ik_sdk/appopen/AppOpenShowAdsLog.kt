package com.google.ik_sdk.appopen

/**
 * Logged before the app open show flow is launched.
 */
internal val AppOpenShowAdsLog = { "showAds" }
