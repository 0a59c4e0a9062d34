/*
 * Each format carries its lowercase string form in value.
 */
package com.dortalor.android.sdk.ads.model

/** The "format" of a house ad: HTML shown in a web view, or a VAST video. */
enum class DortaLorAdFormat(val value: String) {
    DISPLAY("display"),
    VIDEO("video")
}
