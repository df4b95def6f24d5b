/*
 * Turns accelerometer samples into a shake flag kept in the shared ShakeState, not in this
 * instance. Samples closer than 100 ms to the last processed one are dropped. A jump above 1 on
 * any axis starts a shake, and readings under 0.5 on all axes end it.
 */
package app.core

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class ShakeDetector : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return

        val currentTime = System.currentTimeMillis()
        // 每100ms检测一次
        if (currentTime - ShakeState.lastEventTime < 100) return
        // Only accepted samples move the timestamp, so the 100 ms gap counts from the last
        // processed event.
        ShakeState.lastEventTime = currentTime

        val values = event.values
        val x = values[0]
        val y = values[1]
        val z = values[2]

        val deltaX = Math.abs(x - ShakeState.lastX)
        val deltaY = Math.abs(y - ShakeState.lastY)
        val deltaZ = Math.abs(z - ShakeState.lastZ)

        ShakeState.lastX = x
        ShakeState.lastY = y
        ShakeState.lastZ = z

        // 判定是否有很大的运动
        if (deltaX > 1.0f || deltaY > 1.0f || deltaZ > 1.0f) {
            if (!ShakeState.isShaking) {
                ShakeState.isShaking = true
                // 尚未处理时：记录晃动类型、关闭启用标记并注销传感器监听
                if (!ShakeState.isHandled) {
                    ShakeState.shakeType = "1"
                    ShakeState.isEnabled = false
                    if (ShakeState.isRegistered && ShakeState.sensor != null) {
                        ShakeState.sensorManager?.unregisterListener(ShakeState.listener, ShakeState.sensor!!)
                        ShakeState.isRegistered = false
                    }
                }
                // Clearing isHandled here means the next new shake runs the branch above.
                ShakeState.isHandled = false
            }
        } else if (deltaX < 0.5f && deltaY < 0.5f && deltaZ < 0.5f) {
            // 判定晃动停止了下来
            if (ShakeState.isShaking) {
                ShakeState.isShaking = false
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
