/*
 * Ad event callbacks for shown, show-failed, dismissed, clicked, rewarded and impression, each
 * keyed by an ad type string; a show failure also carries an IKAdError.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdEventListener {
    void onAdShown(String adType);

    void onAdShowFail(String adType, IKAdError adError);

    void onAdDismissed(String adType);

    void onAdClicked(String adType);

    void onAdRewarded(String adType);

    void onAdImpression(String adType);
}
