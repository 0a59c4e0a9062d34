// Stand-in for play-services-ads 20+'s LoadAdError (the served 19.0.1 lacks it): a load error's code and message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
