/*
 * Mutable global fields with no synchronization and no persistence, so values last only for the
 * process and a read before SplashAct sets them sees false, 0 or null.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

/**
 * Process-wide ad and UI switches: SplashAct fills them from remote config, the screens read them.
 */
object AdsConfig {
    @JvmField var isFirstClickAdOff: Boolean = false
    @JvmField var isDirectlyFromSplash: Boolean = false
    @JvmField var ShowForceAppOpen: Boolean = false
    @JvmField var sessionOnboarding: String? = null
    @JvmField var sessionOpenlanguage: String? = null
    @JvmField var langMorethanonenatives: String? = null
    @JvmField var onboardingFullNative: String? = null
    @JvmField var mainUiValue: String? = null
    @JvmField var avoid_policy_repeating_inter: String? = null
    @JvmField var avoid_policy_openad_inter: String? = null
    @JvmField var auto_next: Boolean = false
    @JvmField var time_next: Int = 0
}
