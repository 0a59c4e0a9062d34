/*
 * Three callbacks carry a measurement result, one as a number and two as text. Each argument may
 * be null, and implementers must handle that.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

/**
 * Receives what the area fragment measures: the area in square metres, or ready texts for the
 * square-kilometre and square-foot fields.
 */
interface OnAreaMeasurementListener {
    fun onAreaCalculated(baseMeasurement: Double?)

    fun onAreaCalculatedMileString(baseMeasurement: String?)

    fun onAreaCalculatedString(baseMeasurement: String?)
}
