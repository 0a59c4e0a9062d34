/*
 * Builds a fixed first-ad config from the embedded JSON, switches its format to interstitial when
 * the parser returns true, and saves it as backup data only when the cache reports an ad source.
 * Every step runs inside runCatching, so a thrown error comes back as a failed Result instead of
 * propagating.
 */
package com.google.ik_sdk.ads

import com.google.gson.Gson
import com.google.ik_sdk.connect.ConfigParser
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.g.BackupAdSaver
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstAdLoader(private val loader: AdCache) {

    suspend fun run(): Result<Unit> {
        return runCatching {
            // A null parse ends the block early and still yields a successful Result.
            val data = getSdkFirstAd() ?: return@runCatching
            val context = IKBaseApplication.context()
            val contextWrapper = PremiumChecker.getValue(context)
            val parserSync = withContext(Dispatchers.Default) {
                ConfigParser(contextWrapper).run()
            }
            // Only the format field changes, so "open" becomes the INTER value while the timeouts
            // keep their literal values.
            if (parserSync) {
                data.adsFormat = IKAdFormat.INTER.value
            }

            // With no ad source, nothing is saved, yet run still succeeds.
            if (loader.getAdSource() != null) {
                withContext(Dispatchers.IO) {
                    BackupAdSaver(data).run()
                }
            }
        }
    }

    private fun getSdkFirstAd(): IKSdkFirstAdDto? {
        return Gson().fromJson(
            "{\"adsFormat\":\"open\",\"adsNetwork\":\"admax\",\"disableAd\":false,\"disableDataLocal\":true,\"backupAdFormat\":\"open\",\"backupAdEnable\":true,\"enableTimeOutWaitLoading\":true,\"timeOutWaitLoading\":5000,\"timeOut\":12000,\"enableBid\":true,\"timeExtend\":12000,\"timeReload\":8000}",
            IKSdkFirstAdDto::class.java
        )
    }

}
