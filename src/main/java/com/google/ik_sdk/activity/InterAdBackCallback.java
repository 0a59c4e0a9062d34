/*
 * Back presses on the interstitial ad activity finish it, except while its blockBackPress flag is
 * set.
 */
package com.google.ik_sdk.activity;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;

public final class InterAdBackCallback extends OnBackPressedCallback {

    public final IkmInterAdActivity activity;

    public InterAdBackCallback(IkmInterAdActivity activity) {
        // Enabled from construction, so it intercepts back presses as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!this.activity.blockBackPress) {
            this.activity.finish();
        }
    }
}
