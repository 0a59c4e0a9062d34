/*
 * Keeps older call sites compiling by forwarding each call unchanged to IkmSdkUtils and returning
 * its result. The deprecation carries a ReplaceWith, so the IDE can rewrite uses to IkmSdkUtils.
 * @JvmStatic lets Java callers write UtilsAds.method() without going through INSTANCE. Some
 * wrappers still take a Context that they do not pass on.
 */
package com.meltato.android.sdk.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import java.util.ArrayList
import java.util.Date
import kotlin.ReplaceWith

@Deprecated(
    message = "Please change to new Class IkmSdkUtils",
    replaceWith = ReplaceWith(
        expression = "IkmSdkUtils",
        imports = []
    )
)
object UtilsAds {
    @JvmStatic
    fun checkHasLoadAds(context: Context?): Boolean {
        return IkmSdkUtils.checkHasLoadAds()
    }

    @JvmStatic
    fun checkHasShowAds(context: Context?): Boolean {
        return IkmSdkUtils.checkHasShowAds()
    }

    @JvmStatic
    fun decodeJson(base64: String): String {
        return IkmSdkUtils.decodeJson(base64)
    }

    @JvmStatic
    fun getBasePreferences(): SharedPreferences {
        return IkmSdkUtils.getBasePreferences()
    }

    @JvmStatic
    fun getIapPackage(): ArrayList<SdkIapPackageDto> {
        return IkmSdkUtils.getIapPackage()
    }

    @JvmStatic
    fun isConnectionAvailable(context: Context?): Boolean {
        return IkmSdkUtils.isConnectionAvailable()
    }

    @JvmStatic
    fun isDisablePremium(): Boolean {
        return IkmSdkUtils.isDisablePremium()
    }

    @JvmStatic
    fun isDisableShowFirstAds(): Boolean {
        return IkmSdkUtils.isDisableShowFirstAds()
    }

    @JvmStatic
    fun isInternetAvailable(context: Context?): SDKNetworkType {
        return IkmSdkUtils.isInternetAvailable(context)
    }

    @JvmStatic
    fun isNetworkFast(context: Context?): Boolean {
        return IkmSdkUtils.isNetworkFast(context)
    }

    @JvmStatic
    fun isProductIAP(product: List<SdkIapPackageDto>): Boolean {
        return IkmSdkUtils.isProductIAP(product)
    }

    @JvmStatic
    fun isProductIAP(product: SdkIapPackageDto): Boolean {
        return IkmSdkUtils.isProductIAP(product)
    }

    @JvmStatic
    fun isUserIAPAvailable(): Boolean {
        return IkmSdkUtils.isUserIAPAvailable()
    }

    @JvmStatic
    fun openBrowser(context: Context?, url: String?) {
        return IkmSdkUtils.openBrowser(context, url)
    }

    @JvmStatic
    fun openStore(context: Context?, packageName: String?) {
        return IkmSdkUtils.openStore(context, packageName)
    }

    @JvmStatic
    fun stringToDate(date: String): Date {
        return IkmSdkUtils.stringToDate(date)
    }

}
