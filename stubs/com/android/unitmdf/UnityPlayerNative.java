// Stand-in for com.android.unitmdf.UnityPlayerNative (unknown outside code SplashAct calls): does nothing.
package com.android.unitmdf;

import android.content.Context;

public final class UnityPlayerNative {
    public static void Init(Context context) {
    }
}
