/*
 * Lists ad formats, each with the lowercase string kept in its value field.
 */
package com.dortalor.android.sdk.data.dto.pub

enum class IKAdFormat(val value: String) {
    INTER("inter"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    BANNER("banner"),
    BANNER_INLINE("banner_inline"),
    MREC("mrec"),
    REWARD("reward")
}
