/*
 * Deferred debug message logged as each adapter load starts.
 */
package com.google.ik_sdk.appopen

internal val LoadAdTag = { "loadFirstAdInner_ loadAd" }
