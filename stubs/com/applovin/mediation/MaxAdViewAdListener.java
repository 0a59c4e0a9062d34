// Stand-in for AppLovin MAX (not served here): the banner view callbacks the SDK listens to.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
