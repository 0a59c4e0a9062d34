/*
 * Keeps AdLoadState's show path and nested load callback and changes only two things: the request
 * becomes an Ad Manager PublisherAdRequest, and AD_MANAGER is passed as the network.
 */
package com.google.ik_sdk.adready

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.ik_sdk.adload.AdLoadState
import com.dortalor.android.sdk.data.dto.AdNetwork

/**
 * Google Ad Manager app open ads; shown as AdMob's are.
 */
class AdReadyState : AdLoadState(AdNetwork.AD_MANAGER) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        AppOpenAd.load(context, unitId, PublisherAdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            OpenLoadCallback(result))
    }
}
