/*
 * Holds one area record as a name plus square-kilometre and square-foot values, all kept as
 * strings.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

class AreaSaveMode {
    var name: String
    var sqKm: String
    var sqFt: String

    constructor(name: String, sqKm: String, sqFt: String) {
        this.name = name
        this.sqKm = sqKm
        this.sqFt = sqFt

    }

}
