/*
 * Reports whether the FairBid class can be loaded and returns true at once when the static
 * initialized flag is set. initStarted starts false and is not touched here.
 */
package com.google.ik_sdk.fairbid;

import com.fyber.FairBid;
import com.google.ik_sdk.connect.AdLog;
import com.dortalor.android.sdk.IKBaseApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FairBidHelper {
    public static boolean initialized;
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static boolean isFairBidAvailable() {
        if (initialized) {
            return true;
        }
        
        boolean available;
        
        // Class.forName on FairBid's own name. Any Throwable, such as the library being absent at
        // run time, is caught and gives false, with a debug log either way.
        try {
            // Check if FairBid class is available
            Class.forName(FairBid.class.getName());
            available = true;
            AdLog.Companion.logDebugWithCaller("IKFairBidHelper", FairBidAvailableLog.INSTANCE);
        } catch (Throwable th) {
            available = false;
            AdLog.Companion.logDebugWithCaller("IKFairBidHelper", FairBidUnavailableLog.INSTANCE);
        }
        
        if (!initialized) {
            IKBaseApplication.Companion.context();
        }
        
        // The result is not stored, so until initialized becomes true each call repeats the lookup
        // and the log line.
        return available;
    }
}
