/*
 * Holds a currency name and its code, both as mutable strings.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

class ConvertModel(
    var currencyName: String,
    var currencyCode: String
)
