/*
 * Holds two onboarding settings: an automatic-advance flag and its timing value.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

data class OnboardingConfig(
    val auto_next: Boolean,
    val time_next: Int
)
