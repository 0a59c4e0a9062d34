/*
 * Callback that receives the ConvertModel of the currency row the user tapped.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.ConvertModel

interface OnAdapterItemClick {
    fun onClickItem(
        item: ConvertModel,
    )
}
