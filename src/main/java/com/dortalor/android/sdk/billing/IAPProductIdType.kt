/*
 * An id counts as lifetime when one of the listed words appears anywhere in it, in any case.
 */
package com.dortalor.android.sdk.billing

/**
 * Kinds of product told apart by their id: a one-time product that is kept for life, as opposed
 * to a subscription.
 */
enum class IAPProductIdType(val regex: Regex) {
    LIFETIME_REGEX(Regex(".*(lifetime|life_time|forever|permanent).*", RegexOption.IGNORE_CASE))
}

/**
 * matches needs the whole string, hence .* on both sides: "Pro_Lifetime_2" matches, "pro_monthly"
 * does not.
 */
fun String.isProductType(type: IAPProductIdType): Boolean = type.regex.matches(this)
