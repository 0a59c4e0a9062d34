/*
 * Tells the listener stored under adId about the failure, then drops that entry so a later call
 * for the same adId finds nothing.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.rewarded.IKRewardAd

internal suspend fun IKRewardAd.notifyLoadFail(adId: String, adError: IKAdError) {
    loadAdListener[adId]?.get()?.onAdLoadFail(adError);
    loadAdListener.remove(adId);
}
