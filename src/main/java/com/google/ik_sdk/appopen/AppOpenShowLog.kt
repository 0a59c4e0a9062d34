package com.google.ik_sdk.appopen

/**
 * Logged before the first-ad app open show flow is launched.
 */
internal val AppOpenShowLog = { "showAds" }
