// Stand-in for AppLovin MAX (not served here): a reward the user earned.
package com.applovin.mediation;

public interface MaxReward {
}
