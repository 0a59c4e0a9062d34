package com.google.ik_sdk.adshow

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.controller.IkAdLoader

/**
 * House ads (AD_IK) of one full-screen format. Hook: the house-ad engine (com.dortalor.sdk.ads)
 * loads and shows them here; until it is joined, an AD_IK load reports that it cannot load.
 */
class AdShowState(private val format: String = "open") : IkAdLoader(AdNetwork.AD_IK) {
    override fun getAdType(): String = format
    override fun getTrackingKey(): String = "${format}_${getNetworkName()}"

    override fun requestAd(context: Context, unitId: String, result: LoadResult) =
        result.onFailed(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) =
        events.onFailed(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
}
