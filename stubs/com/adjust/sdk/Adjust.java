// Stand-in for the Adjust SDK (not served here): events are logged plainly; no attribution id is
// ever known.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event.eventToken + " revenue=" + event.revenue + " " + event.currency
                + " " + event.partnerParameters);
    }

    public static String getAdid() {
        return null;
    }
}
