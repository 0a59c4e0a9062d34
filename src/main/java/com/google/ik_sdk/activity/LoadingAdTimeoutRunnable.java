/*
 * Each run reschedules the loading activity's closeRunnable to fire 2000 ms later on the
 * activity's lazily obtained Handler.
 */
package com.google.ik_sdk.activity;

import android.os.Handler;

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingAdTimeoutRunnable implements Runnable {

    public final IkmLoadingAdActivity activity;

    @Override
    public final void run() {
        IkmLoadingAdActivity this_ = this.activity;
        int i = IkmLoadingAdActivity.classInitMarker;
        // Removing pending posts first makes repeated runs restart the delay rather than queue
        // several closes. A null handler skips both steps.
        Handler handler = (Handler) this_.handlerLazy.getValue();
        if (handler != null) {
            handler.removeCallbacks(this_.closeRunnable);
        }
        Handler handler2 = (Handler) this_.handlerLazy.getValue();
        if (handler2 != null) {
            handler2.postDelayed(this_.closeRunnable, 2000L);
        }
    }

    public LoadingAdTimeoutRunnable(IkmLoadingAdActivity ikmLoadingAdActivity) {
        this.activity = ikmLoadingAdActivity;
    }
}
