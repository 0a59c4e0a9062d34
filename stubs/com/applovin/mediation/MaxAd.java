// Stand-in for AppLovin MAX (not served here): a loaded ad; the app only keeps a reference to one.
package com.applovin.mediation;

public interface MaxAd {
}
