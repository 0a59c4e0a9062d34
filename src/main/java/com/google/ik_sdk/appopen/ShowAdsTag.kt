/*
 * File-private deferred label text for the show-ads flow, built when invoked.
 */
package com.google.ik_sdk.appopen

private val ShowAdsTag = { "showAds" }
