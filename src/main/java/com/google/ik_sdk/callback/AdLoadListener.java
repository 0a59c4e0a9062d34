/*
 * Reports a load result per ad type: the loaded ad on success, or an IKAdError on failure.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

public interface AdLoadListener {
    void onAdLoaded(String adType, IKSdkBaseLoadedAd ad);

    void onAdLoadFail(String adType, IKAdError adError);
}
