package com.google.ik_sdk.appopen

/**
 * Logged before an app open load task is launched.
 */
internal val AppOpenLogLambda = { "loadAd_ start" }
