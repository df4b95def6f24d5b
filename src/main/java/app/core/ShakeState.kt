package app.core

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Shared state of the shake detection: the last sampled axes, the shake flags and the registered
 * accelerometer listener.
 */
object ShakeState {
    var lastEventTime = 0L
    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f
    var isShaking = false
    var isHandled = false
    var shakeType = ""
    var isEnabled = false
    var isRegistered = false
    var sensor: Sensor? = null
    var listener: SensorEventListener? = null
    var sensorManager: SensorManager? = null
}
