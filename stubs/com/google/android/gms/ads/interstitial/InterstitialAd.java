// Stand-in for play-services-ads 20+'s InterstitialAd (the served 19.0.1 lacks it): the type and show(), which shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public void show(Activity activity) {
    }
}
