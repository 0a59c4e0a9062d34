/*
 * Holds analytics event names and parameter keys as compile-time string constants, grouped by
 * screen. Most names follow one pattern: a screen prefix plus _view when a screen opens, or plus a
 * control name and _click when it is tapped. Callers receive only the value, never the constant's
 * name, so the string that is recorded is always the one on the right-hand side. Because these are
 * const vals, their values are inlined into each caller when it is compiled.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

object TrackingKeysDortalor {
    /**
     * These generic keys belong to no single screen, unlike the per-screen names that follow.
     */
    const val screen = "screen"
    const val screen_active = "screen_active"

    const val splashscr_view = "splashscr_view"

    /**
     * Onboarding keys come in view and next pairs numbered by page, 1 to 3, so a new page needs a
     * new pair.
     */
    const val onboardingscr1_view = "onboardingscr1_view"
    const val onboardingscr1_next_click = "onboardingscr1_next_click"

    const val onboardingscr2_view = "onboardingscr2_view"
    const val onboardingscr2_next_click = "onboardingscr2_next_click"

    const val onboardingscr3_view = "onboardingscr3_view"
    const val onboardingscr3_next_click = "onboardingscr3_next_click"

    /**
     * A single skip key covers all onboarding pages; its value carries no page number.
     */
    const val onboardingscr_skip_click = "onboardingscr_skip_click"

    /**
     * The language screen has one view key and two separate click keys.
     */
    const val languagescr_view = "languagescr_view"
    const val languagescr_next_click = "languagescr_next_click"
    const val languagescr_language_click = "languagescr_language_click"

    const val mainscr_view = "mainscr_view"

    /**
     * These tab view keys are separate from mainscr_view, which has no tab in its value.
     */
    const val mainscr_hometab_view = "mainscr_hometab_view"
    const val mainscr_gpstoolstab_view = "mainscr_gpstoolstab_view"

    /**
     * Each tool entry on the main screen has its own click key, and each value matches its
     * constant name.
     */
    const val mainscr_routefinder_click = "mainscr_routefinder_click"
    const val mainscr_addressfinder_click = "mainscr_addressfinder_click"
    const val mainscr_satellite_click = "mainscr_satellite_click"
    const val mainscr_speedometer_click = "mainscr_speedometer_click"
    const val mainscr_liveearthmap_click = "mainscr_liveearthmap_click"
    const val mainscr_compass_click = "mainscr_compass_click"
    const val mainscr_levelmeter_click = "mainscr_levelmeter_click"
    const val mainscr_sevenwonders_click = "mainscr_sevenwonders_click"
    const val mainscr_areameasurement_click = "mainscr_areameasurement_click"
    const val mainscr_liveweather_click = "mainscr_liveweather_click"
    const val mainscr_nearbyplace_click = "mainscr_nearbyplace_click"
    const val mainscr_currency_click = "mainscr_currency_click"
    const val mainscr_worldclock_click = "mainscr_worldclock_click"
    const val mainscr_translator_click = "mainscr_translator_click"
    const val mainscr_trafficmap_click = "mainscr_trafficmap_click"
    const val mainscr_streetview_click = "mainscr_streetview_click"

    const val sharelocationscr_view = "sharelocationscr_view"
    const val sharelocationscr_share_click = "sharelocationscr_share_click"
    const val sharelocationscr_copy_click = "sharelocationscr_copy_click"

    /**
     * The route finder and satellite screens have only view keys, while the speedometer also has a
     * back click key.
     */
    const val findroute_view = "findroute_view"
    const val satellitescr_view = "satellitescr_view"
    const val speedometer_view = "speedometer_view"
    const val speedometer_back_click = "speedometer_back_click"

    /**
     * The constant names say livecamscr, but the values say liveearthmap, so the recorded strings
     * are liveearthmap_view and liveearthmap_back_click.
     */
    const val livecamscr_view = "liveearthmap_view"
    const val livecamscr_back_click = "liveearthmap_back_click"

    const val compass_view = "compass_view"
    const val compass_back_click = "compass_back_click"

    const val levelmeter_view = "levelmeter_view"
    const val levelmeter_back_click = "levelmeter_back_click"

    const val sevenworlder_view = "sevenworlder_view"
    const val sevenworlder_back_click = "sevenworlder_back_click"

    /**
     * Area measurement has one click key for each of its many controls, plus view and back keys.
     */
    const val areameasurement_view = "areameasurement_view"
    const val areameasurement_typelayout_click = "areameasurement_typelayout_click"
    const val areameasurement_terrain_click = "areameasurement_terrain_click"
    const val areameasurement_satellte_click = "areameasurement_satellte_click"
    const val areameasurement_filesave_click = "areameasurement_filesave_click"
    const val areameasurement_currentloca_click = "areameasurement_currentloca_click"
    const val areameasurement_back_click = "areameasurement_back_click"
    const val areameasurement_save_click = "areameasurement_save_click"
    const val areameasurement_delete_click = "areameasurement_delete_click"
    const val areameasurement_reverse_click = "areameasurement_reverse_click"
    const val areameasurement_typical_click = "areameasurement_typical_click"

    const val weatherscr_view = "weatherscr_view"
    const val weatherscr_back_click = "weatherscr_back_click"

    const val nearbyplace_view = "nearbyplace_view"
    const val nearbyplace_back_click = "nearbyplace_back_click"

    /**
     * Traffic view has only a view key and no back click key.
     */
    const val trafficview_view = "trafficview_view"

    const val streetview_view = "streetview_view"
    const val streetview_back_click = "streetview_back_click"

    const val currency_view = "currency_view"
    const val currency_back_click = "currency_back_click"
    const val currency_convert_click = "currency_convert_click"

    const val worldclock_view = "worldclock_view"
    /**
     * This value ends in _link, unlike the _click ending of the other back keys.
     */
    const val worldclock_back_link = "worldclock_back_link"

    const val translator_view = "translator_view"
    const val translator_back_click = "translator_back_click"

    /**
     * This is one system back key shared by all screens, and its value uses mixed case, unlike the
     * lowercase values elsewhere.
     */
    const val Sytem_BackButton_Click = "Sytem_BackButton_Click"

    /**
     * street_view is a different string from streetview_view, so the two cannot stand in for each
     * other.
     */
    const val street_view = "street_view"
    const val near_by_place = "near_by_place"
    const val layout = "layout"
    const val layout_exit_dialog = "layout_exit_dialog"
    const val layout_rating_dialog = "layout_rating_dialog"

    /**
     * These three have no screen prefix and no view or click suffix, unlike the event names above.
     */
    const val action_name = "action_name"
    const val action_type = "action_type"
    const val places = "places"
}
