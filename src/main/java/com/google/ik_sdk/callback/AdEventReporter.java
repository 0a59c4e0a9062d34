/*
 * Abstract reporter with one hook per ad event: load, show, reward, click, close and error.
 */
package com.google.ik_sdk.callback;

import com.google.ik_sdk.banner.AdEventLogger;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public abstract class AdEventReporter {
    public abstract void reportAdLoad(String scriptName, String id, String adType, String name);

    public void reportAdShow(String scriptName, String id, String adType) {
        // Of these hooks, only reportAdShow has a body. It passes scriptName, id and adType on to
        // AdEventLogger.log, and the other five arguments are fixed string literals, not caller
        // values.
        AdEventLogger.log(scriptName, "adNetworkName", id, "screen", "show_", "scriptName", adType, "adUUID");
    }

    public abstract void reportAdRewardIndex(String scriptName, String id, String adType, int reward, String name);

    public abstract void reportAdClick(String scriptName, String id, String adType, String name);

    public abstract void reportAdClose(String scriptName, String id, String adType, String name);

    public abstract void reportAdError(String scriptName, String id, String adType, IKAdError adError);
}
