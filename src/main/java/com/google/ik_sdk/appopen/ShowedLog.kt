/*
 * File-private deferred log message for when an ad has been shown.
 */
package com.google.ik_sdk.appopen

private val ShowedLog = { "showAds_ onAdShowed" }
