// Stand-in for AppLovin MAX (not served here): the paid-impression callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
