/*
 * Decides whether any configured in-app package counts as an ad-removing product. The list of
 * ad-removing product ids comes from the IAP config plus the
 * "sdk_other_product_id_will_remove_ads" config list. The package list is read from local storage
 * as JSON. Both lists go into IapCache with a timestamp so later calls can reuse them.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.storage.LocalDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadRemoveAdsProductIdsLambda {
    suspend operator fun invoke(): Boolean {
        // With no application instance or with the IAP function off, the answer is false, and no
        // cache is read or written.
        val context = IKBaseApplication.getInstance() ?: return false
        val configIap = context.configIAPData()
        if (configIap?.enableIAPFunction != true) {
            return false
        } else {
            val iAPRemove: MutableList<String> = ArrayList()
            val currentTime = System.currentTimeMillis()

            // Only a recent empty list is taken from the cache; otherwise the list is rebuilt
            if (currentTime - IapCache.removeAdsCache.first < 3 * 60_000L && IapCache.removeAdsCache.second.isEmpty()) {
                iAPRemove.addAll(IapCache.removeAdsCache.second)
            } else {
                val listProductIdRemoveByIk = IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsRemoveAd()
                val listProductIDRemoveConfig: MutableList<String> = PremiumChecker.readConfigList("sdk_other_product_id_will_remove_ads")

                // A failed add is retried once after a short pause
                runCatching {
                    listProductIdRemoveByIk?.let(iAPRemove::addAll)
                }.onFailure {
                    delay(200)
                    runCatching {
                        listProductIdRemoveByIk?.let(iAPRemove::addAll)
                    }
                }

                runCatching {
                    iAPRemove.addAll(listProductIDRemoveConfig)
                }.onFailure {
                    delay(200)
                    runCatching {
                        iAPRemove.addAll(listProductIDRemoveConfig)
                    }
                }
                // The rebuilt list is stamped with the time taken before the rebuild, so the
                // three-minute window starts from the start of this call.
                IapCache.removeAdsCache = Pair(currentTime, iAPRemove)
            }
            val readConfigList =  withContext(Dispatchers.Default) {
                val cache = IapCache.iapPackageCache
                // The cached package list is reused only when its stamp is more than three minutes
                // old and it holds at least one entry. Otherwise storage is read again.
                if (System.currentTimeMillis() - cache.first > 3 * 60_000L && cache.second.isNotEmpty()) {
                    return@withContext cache.second
                }

                // A failed storage read becomes an empty string, so it takes the blank path below.
                val rawIapPackage = runCatching {
                    withContext(Dispatchers.IO) {
                        LocalDataLoader<String>(
                            "sdk_iap_package",
                            "",
                        ).invoke()
                    }
                }.getOrDefault("")
                // Blank stored data still refreshes the cache, with an empty list and the current
                // time.
                if (rawIapPackage.isBlank()) return@withContext mutableListOf<SdkIapPackageDto>().also {
                    IapCache.iapPackageCache = Pair(System.currentTimeMillis(), it)
                }
                // Malformed JSON yields an empty list instead of throwing, and that empty list is
                // cached below.
                val result: MutableList<SdkIapPackageDto> = runCatching {
                    val list: ArrayList<SdkIapPackageDto> = Gson().fromJson(
                        rawIapPackage,
                        object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                    )
                    list
                }.getOrDefault(mutableListOf())
                IapCache.iapPackageCache = Pair(System.currentTimeMillis(), result)
                result
            }

            // The result is true when at least one package's productId appears in the ad-removing
            // ids. If either list is empty, the result is false.
            return readConfigList.any { item ->
                iAPRemove.contains(item.productId)
            }
        }
    }
}
