package com.google.ik_sdk.appopen

/**
 * Logged once the open config is ready and a first-ad source is picked.
 */
internal val AppOpenStartLog = { "loadFirstAds_ start" }
