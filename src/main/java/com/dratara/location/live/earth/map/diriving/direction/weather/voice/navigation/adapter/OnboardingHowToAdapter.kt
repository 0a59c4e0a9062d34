/*
 * Supplies the onboarding pages for a ViewPager2, each an OnboardingFragment built from string
 * resources, a raw resource and a boolean. The page count and contents depend on
 * AdsConfig.onboardingFullNative: "1" gives four pages and any other value gives three.
 * getItemCount and createFragment read the flag separately, so it must not change while the pager
 * is showing, or the count and pages disagree.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.OnboardingFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig

import navigation.mapsgpsapp.R

class OnboardingHowToAdapter(
    fragmentActivity: FragmentActivity,
    private val context: Context
) : FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        // Only the exact string "1" selects four pages; any other value gives three.
        return if (AdsConfig.onboardingFullNative == "1") 4 else 3
    }

    override fun createFragment(position: Int): Fragment {
        if (AdsConfig.onboardingFullNative == "1") {
            // Position 3, or any index above 2, falls to the else branch and builds the step3
            // page.
            return when (position) {
                0 -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step1),
                    context.resources.getString(R.string.step1desc),
                    R.raw.car_location,
                    false
                )

                1 -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step2),
                    context.resources.getString(R.string.step2desc),
                    R.raw.route_finder,
                    false
                )

                // Page 2 in the four-page set repeats the step2 texts and the route_finder
                // resource of page 1, differing only in passing true as the last argument.
                2 -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step2),
                    context.resources.getString(R.string.step2desc),
                    R.raw.route_finder,
                    true
                )

                else -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step3),
                    context.resources.getString(R.string.step3desc),
                    R.raw.traffic_city,
                    false
                )

            }

        } else {
            // In the three-page set, positions 0 and 1 map directly, and position 2 or anything
            // past it falls to the step3 page.
            return when (position) {
                0 -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step1),
                    context.resources.getString(R.string.step1desc),
                    R.raw.car_location,
                    false
                )

                1 -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step2),
                    context.resources.getString(R.string.step2desc),
                    R.raw.route_finder,
                    false
                )

                else -> OnboardingFragment.newInstance(
                    context.resources.getString(R.string.step3),
                    context.resources.getString(R.string.step3desc),
                    R.raw.traffic_city,
                    false
                )

            }
        }

    }

}
