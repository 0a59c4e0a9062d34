/*
 * Error given to load callbacks: a numeric code with a readable message.
 */
package com.dortalor.android.sdk.ads.model

data class DortaLorAdError(val code: Int, val message: String)
