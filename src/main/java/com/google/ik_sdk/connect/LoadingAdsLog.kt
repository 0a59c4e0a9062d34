/*
 * Constant-string supplier for any place expecting a () -> String.
 */
package com.google.ik_sdk.connect

object LoadingAdsLog : () -> String {
    override fun invoke(): String = "LoadingAds"
}
