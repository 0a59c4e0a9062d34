/*
 * Wraps an ad reply: an optional message and a Data entry, empty by default.
 */
package com.dortalor.android.sdk.ads.data.sources.remote.model

import com.google.gson.annotations.SerializedName

data class DortaLorAdResponse (
    @SerializedName("message" ) var message : String? = null,
    @SerializedName("data"    ) var data    : Data?    = Data()
)
