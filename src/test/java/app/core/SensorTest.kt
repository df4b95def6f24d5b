/*
 * Drives StepCounter and ShakeDetector with accelerometer events sent through the shadow
 * SensorManager, each event carrying one magnitude on the z axis. counter() writes a saved count
 * and date to the shared preferences before the service and StepCounter are built. StepCounter's
 * constructor then either continues the saved total or resets it. The tests check the count in
 * StepCounter, StepPrefs and TodayStepService together.
 */
package app.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.jinglingstep.step.lib.TodayStepService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The step counter and the shake detector on the accelerometer, fed the events a test sends. */
@RunWith(RobolectricTestRunner::class)
class SensorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    private fun feed(vararg magnitudes: Float) = magnitudes.forEach {
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, it)).build()
        )
    }

    /**
     * The preferences must be written before StepCounter is created, because it acts on them at
     * construction; commit() writes them synchronously.
     */
    private fun counter(savedCount: Long, savedDate: String): StepCounter {
        app.getSharedPreferences("today_step_share_prefs", 0).edit()
            .putLong("step_count", savedCount).putString("step_today", savedDate).commit()
        val service = Robolectric.buildService(TodayStepService::class.java).create().get()
        return StepCounter(app, OaidTaskFactory(service, 0)).also {
            sensors.registerListener(it, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    @Test
    fun aRunOfTenStepsIsAddedToTodaysSavedTotal() {
        val counter = counter(5, DateUtil.getTodayDate())
        feed(8f)
        repeat(10) {
            // Each of the 10 rounds is one step: a rise through 11, 14 and 17, then a drop to 8,
            // with the rounds 260 ms of real time apart. The 5 saved steps plus 10 make 15.
            Thread.sleep(260)
            feed(11f, 14f, 17f, 8f)
        }
        assertEquals(15, counter.stepCount)
        assertEquals(15L, StepPrefs.readStepCount(app))
        assertEquals(15, TodayStepService.stepCount)
    }

    @Test
    fun aNewDayStartsFromZero() {
        val counter = counter(50, "2000-01-01")
        // The saved date is not today, so the saved 50 is dropped at construction and 0 is written
        // back.
        assertEquals(0, counter.stepCount)
        assertEquals(0L, StepPrefs.readStepCount(app))
        assertEquals(0, TodayStepService.stepCount)
    }

    @Test
    fun aRunningCounterStartsFromZeroWhenTheDateChanges() {
        val counter = counter(5, DateUtil.getTodayDate())
        // Only the counter's own date is made stale. The broadcast makes it restart at 0 and save
        // today's date.
        counter.todayDate = "2000-01-01" // as if it had been counting since before midnight
        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_DATE_CHANGED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, counter.stepCount)
        assertEquals(0L, StepPrefs.readStepCount(app))
        assertEquals(DateUtil.getTodayDate(), app.getSharedPreferences("today_step_share_prefs", 0).getString("step_today", null))
    }

    @Test
    fun onlyAMoveAboveTheThresholdIsAShake() {
        val detector = ShakeDetector()
        // ShakeState is filled in before any event, because the detector unregisters itself
        // through it on a shake.
        ShakeState.apply { sensorManager = sensors; sensor = accelerometer; listener = detector; isRegistered = true }
        sensors.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        // Readings of 0.2 and 0.6, 110 ms apart, leave the listener registered; the reading 3 then
        // sets shakeType "1" and removes it.
        for (z in floatArrayOf(0.2f, 0.6f)) {
            feed(z)
            Thread.sleep(110)
        }
        assertTrue(shadowOf(sensors).hasListener(detector))
        feed(3f)
        assertEquals("1", ShakeState.shakeType)
        assertFalse(shadowOf(sensors).hasListener(detector))
    }
}
