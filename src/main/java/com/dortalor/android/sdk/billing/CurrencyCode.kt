/*
 * Equality goes by code; of maps null or blank input, such as "  ", to UNKNOW and keeps any other
 * code exactly as given, untrimmed.
 */
package com.dortalor.android.sdk.billing

/**
 * The ISO 4217 code of a store price; [UNKNOW] when the store gave none.
 */
data class CurrencyCode(val code: String) {
    companion object {
        @JvmField
        val UNKNOW = CurrencyCode("")

        fun of(code: String?): CurrencyCode = if (code.isNullOrBlank()) UNKNOW else CurrencyCode(code)
    }
}
