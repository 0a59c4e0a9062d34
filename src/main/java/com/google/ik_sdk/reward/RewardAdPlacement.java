/*
 * An AdPlacement subclass whose name is fixed to "reward".
 */
package com.google.ik_sdk.reward;

import com.google.ik_sdk.callback.AdPlacement;

public final class RewardAdPlacement extends AdPlacement {

    public RewardAdPlacement() {
        super("reward");
    }
}
