/*
 * Spends the ad-free first click when the user pages to index 1 while the
 * avoid_policy_repeating_inter switch reads "1". Other pages and other switch values leave the
 * flags alone.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig

/**
 * Page callback for the main pager; it acts only when the second page (index 1) is selected.
 */
class MainToolsPageCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == 1) {
            Log.d("PageChange", "Page selected: $position")
            // With the policy switch at "1", reaching page 1 spends the ad-free first click, so
            // later button taps go through the interstitial.
            if (AdsConfig.avoid_policy_repeating_inter == "1") {
                if (AdsConfig.isFirstClickAdOff) {
                    // Both flags are cleared, so the button listeners' check, which needs both
                    // true, fails from now on; nothing here sets them back.
                    AdsConfig.isDirectlyFromSplash = false
                    AdsConfig.isFirstClickAdOff = false

                }
            }
        }
    }
}
