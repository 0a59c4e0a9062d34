package com.google.ik_sdk.appopen

/**
 * Logged when the enabled "nfx" adapters are used for the first load.
 */
internal val NfxPathLog = { "loadFirstAds_ nfx" }
