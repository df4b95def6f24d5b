/*
 * Shake state lives on the activity (sensorRange, lastEventTime, lastSensorX/Y); a detected shake
 * calls the page's script bridge with setSensorStatus("1").
 */
package core

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.daltalin.gm.activity.GMWebActivity
import kotlin.math.abs

/**
 * 游戏页摇一摇：x/y 加速度相对上次变化超过阈值（间隔不小于 intervalMillis）时记为摇动
 */
class GameSensorListener(val activity: GMWebActivity) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        with(activity) {
            // The threshold is computed once, from the sensor's maximum range times halfValue; 0
            // means not yet set.
            if (sensorRange == 0f) sensorRange = event.sensor.maximumRange * halfValue
            val now = System.currentTimeMillis()
            // Samples inside the interval are dropped without updating the last values, so changes
            // are measured across at least intervalMillis.
            if (now - lastEventTime >= intervalMillis) {
                val shaken = abs(x - lastSensorX) > sensorRange || abs(y - lastSensorY) > sensorRange
                lastEventTime = now
                lastSensorX = x
                lastSensorY = y
                if (shaken) mViewModel.jsInteraction?.setSensorStatus("1")
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
