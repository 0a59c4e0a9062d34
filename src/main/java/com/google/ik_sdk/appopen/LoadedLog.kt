/*
 * Deferred log message for a successful first-ad load, built only when invoked.
 */
package com.google.ik_sdk.appopen

internal val LoadedLog =
    { "loadFirstAdInner_ onAdLoaded" }
