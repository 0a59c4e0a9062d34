/*
 * Call start to register for both sensors at game rate and stop to unregister. Between those
 * calls, each reading replaces the stored copy of its vector, and the latest pair becomes a
 * rotation matrix and then an orientation whose first element is the azimuth. The listener can be
 * set at any time; readings that arrive before it is set are dropped.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reads the accelerometer and the magnetic-field sensor and reports the device's azimuth (degrees
 * clockwise from magnetic north, 0..360) to the listener on every reading once both have reported.
 */
class Compass(context: Context) : SensorEventListener {
    fun interface CompassListener {
        fun onNewAzimuth(azimuth: Float)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * These stay false until the matching sensor first reports, so no azimuth is computed from a
     * zero vector.
     */
    private var hasGravity = false
    private var hasGeomagnetic = false
    private var listener: CompassListener? = null

    fun setListener(l: CompassListener) {
        listener = l
    }

    fun start(context: Context) {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> { event.values.copyInto(gravity, 0, 0, 3); hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> { event.values.copyInto(geomagnetic, 0, 0, 3); hasGeomagnetic = true }
        }
        val r = FloatArray(9)
        // getRotationMatrix returns false when the two vectors give no usable matrix, for example
        // in free fall; that reading is then skipped.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(r, orientation)
            // getOrientation gives radians in -π..π, so a value of -90° becomes (-90 + 360) % 360
            // = 270.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
            listener?.onNewAzimuth(azimuth)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
