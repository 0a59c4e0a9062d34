/*
 * Adds a RewardLifecycleObserver, built from this ad and the given lifecycle, as an observer of
 * that lifecycle.
 */
package com.google.ik_sdk.reward

import androidx.lifecycle.Lifecycle
import com.dortalor.android.sdk.format.rewarded.IKRewardAd
import com.dortalor.android.sdk.format.rewarded.RewardLifecycleObserver

internal suspend fun IKRewardAd.attachLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(RewardLifecycleObserver(this, lifecycle));
}
