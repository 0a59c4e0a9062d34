/*
 * Gson maps one ad entry from JSON into this class: network, type, content, a numeric price,
 * format and two lists of tracker strings.
 */
package com.dortalor.android.sdk.ads.data.sources.remote.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor, and JSON keys that are
 * absent stay null or empty lists.
 */
data class Data(
    @SerializedName("id"              ) var id              : String?         = null,
    @SerializedName("network"         ) var network         : String?         = null,
    @SerializedName("typeads"         ) var typeads         : String?         = null,
    @SerializedName("content"         ) var content         : String?         = null,
    @SerializedName("price"           ) var price           : Double?           = null,
    @SerializedName("format"          ) var format          : String?         = null,
    @SerializedName("impressiontracker") var impressiontracker : ArrayList<String> = arrayListOf(),
    @SerializedName("clicktracker"    ) var clicktracker    : ArrayList<String> = arrayListOf(),
    @SerializedName("lurl"            ) var lurl            : String?         = null
)
