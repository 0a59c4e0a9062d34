/*
 * Lambda returning the fixed debug text for a backup show of an already available ad.
 */
package com.google.ik_sdk.banner

internal val ShowAvailableAdLog2 = { "showAdNetworkBackup_ showAvailableAd" }
