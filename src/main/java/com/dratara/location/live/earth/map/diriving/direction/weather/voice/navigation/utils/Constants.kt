/*
 * Shared app-wide values: a mutable splash-completion flag, string keys for preferences and
 * display settings, and a mutable FROM_MAIN string.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

object Constants {
    /**
     * Held only in memory, so it starts as false again whenever the process restarts.
     */
    var  issplashDone:Boolean=false
//Session
    const val SP_MAPS_PREF_KEY = "SP_MAPS_PREF_KEY"
    const val SP_MAPS_LANG_SET = "SP_MAPS_LANG_SET"
    const val SP_MAPS_ON_BOARD = "SP_MAPS_ON_BOARD"
    const val FOOTER_IMAGE_VISIBLE = "bottom_image_visible"
    const val LOCATION_TEXT_VISIBLE = "location_text_visible"
    const val TOOLBAR_TITLE = "toolbar_title"
    const val ANGLE_TEXT_COLOR = "angle_text_color"
    const val COMPASS_BG_COLOR = "compass_bg_color"
    const val DRAWABLE_DIAL = "drawable_dial"
    const val DRAWABLE_QIBLA = "drawable_qibla"
    const val TOOLBAR_TITLE_COLOR = "toolbar_title_color"
    const val TOOLBAR_BG_COLOR = "toolbar_bg_color"


    /**
     * Declared as var rather than const, so any caller can reassign it at runtime.
     */
    var FROM_MAIN = "FROM_MAIN"

}
