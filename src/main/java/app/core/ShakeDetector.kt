package app.core

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class ShakeDetector : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return

        val currentTime = System.currentTimeMillis()
        // 每100ms检测一次
        if (currentTime - MathUtilState.lastEventTime < 100) return
        // Throttled to one sample per 100 ms, so the deltas compare readings at least 100 ms apart
        // rather than consecutive events.
        MathUtilState.lastEventTime = currentTime

        val values = event.values
        val x = values[0]
        val y = values[1]
        val z = values[2]

        val deltaX = Math.abs(x - MathUtilState.lastX)
        val deltaY = Math.abs(y - MathUtilState.lastY)
        val deltaZ = Math.abs(z - MathUtilState.lastZ)

        MathUtilState.lastX = x
        MathUtilState.lastY = y
        MathUtilState.lastZ = z

        // 判定是否有很大的运动
        if (deltaX > 1.0f || deltaY > 1.0f || deltaZ > 1.0f) {
            // Fires once per shake. It cannot fire again until every axis settles below 0.5;
            // changes between 0.5 and 1.0 leave the state unchanged.
            if (!MathUtilState.isShaking) {
                MathUtilState.isShaking = true
                // 尚未处理时：记录晃动类型、关闭启用标记并注销传感器监听
                if (!MathUtilState.isHandled) {
                    MathUtilState.shakeType = "1"
                    MathUtilState.isEnabled = false
                    // Unregister only when registered and a sensor exists, so a repeat shake does
                    // not unregister twice.
                    if (MathUtilState.isRegistered && MathUtilState.sensor != null) {
                        MathUtilState.sensorManager?.unregisterListener(MathUtilState.listener, MathUtilState.sensor!!)
                        MathUtilState.isRegistered = false
                    }
                }
                // Reset after every shake start, so a preset isHandled suppresses only the next
                // shake.
                MathUtilState.isHandled = false
            }
        } else if (deltaX < 0.5f && deltaY < 0.5f && deltaZ < 0.5f) {
            // 判定晃动停止了下来
            if (MathUtilState.isShaking) {
                MathUtilState.isShaking = false
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
