package com.dortalor.sdk.ads

/** The VAST `<Tracking event="…">` events of the video ad, under their VAST names. */
@Suppress("EnumEntryName")
enum class TrackingEvent { start, firstQuartile, midpoint, thirdQuartile, complete }
