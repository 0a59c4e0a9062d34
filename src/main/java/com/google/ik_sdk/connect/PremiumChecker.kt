/*
 * Puts the ad gate and the device facts behind one object. The six suspend checks all return
 * shouldShowAds unchanged, and isAdsEnabled tests for the SDK application. The other members read
 * telephony, package, connectivity and remote config data. The device readers accept a null
 * context and return a fallback value instead of throwing.
 */
package com.google.ik_sdk.connect

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.dortalor.android.sdk.IKBaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.ads.RemoteConfigHolder
import java.util.Locale

/**
 * Whether ads may load and show, and the device facts the ad rules read. The ad checks answer
 * true while ads are allowed, that is while the user owns no product that removes ads
 * ([shouldShowAds]); a false answer makes the callers report USER_PREMIUM.
 */
object PremiumChecker {

    suspend fun isPremium(): Boolean = shouldShowAds()
    suspend fun checkPremium(): Boolean = shouldShowAds()
    suspend fun canLoadAds(): Boolean = shouldShowAds()
    suspend fun canShowAds(): Boolean = shouldShowAds()
    suspend fun isShowAllowed(): Boolean = shouldShowAds()
    suspend fun isAllowed(): Boolean = shouldShowAds()

    /**
     * Ads run only inside the SDK's application.
     */
    fun isAdsEnabled(): Boolean = IKBaseApplication.instance != null

    fun getCountryCode(context: Context?): String {
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Sources are tried in order: network country, then SIM country, then the default locale's
        // country; a blank value falls through to the next source.
        val country = telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country
        // Lowercasing with Locale.US gives the same result under any default locale; for example,
        // DE becomes de.
        return country.lowercase(Locale.US)
    }

    fun getVersionCode(context: Context?): Long {
        context ?: return 0L
        // A missing package or any other exception gives 0, as a null context does.
        return runCatching {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from Android P; older releases read the int versionCode,
            // widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
            else @Suppress("DEPRECATION") info.versionCode.toLong()
        }.getOrDefault(0L)
    }

    /**
     * The application context the config checks read.
     */
    fun getValue(context: Context?): Context? = context?.applicationContext

    fun isInternetAvailable(): Boolean {
        val manager = IKBaseApplication.context()
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // Any active network counts, whether or not it has validated internet access.
        return manager.getNetworkCapabilities(manager.activeNetwork) != null
    }

    /**
     * A remote config value that holds a JSON list of strings; empty when absent or not a list.
     */
    fun getStringList(key: String): MutableList<String> {
        // A missing key gives an empty string, which returns early below.
        val raw = RemoteConfigHolder.remoteConfigCache[key]?.getString().orEmpty()
        if (raw.isBlank()) return mutableListOf()
        // Example: a JSON array of two quoted codes gives a two-element list. Malformed JSON
        // throws inside runCatching and gives an empty list, and so does a literal null.
        return runCatching {
            Gson().fromJson<MutableList<String>>(raw, object : TypeToken<MutableList<String>>() {}.type)
        }.getOrNull() ?: mutableListOf()
    }

    fun readConfigList(key: String): MutableList<String> = getStringList(key)
}
