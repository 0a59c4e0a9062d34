/*
 * Supplies the fixed log text for a shown ad when invoked.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.internal.Lambda

object ShowedLog : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "showAds_ onAdShowed"
}
