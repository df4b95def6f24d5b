/*
 * Counts steps from accelerometer readings and keeps a per-day total that is saved through
 * StepPrefs. onSensorChanged finds peaks in the acceleration magnitude. It accepts a step when the
 * peak-to-valley swing reaches an adaptive threshold at least 250 ms after the previous one, and
 * counting starts only once ten such steps arrive no more than 3 s apart. checkDateReset runs in
 * the constructor and after each count, and zeroes the total when the stored date is not today.
 * Counts go to OaidTaskFactory.reportSteps whenever a listener was passed in.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.jinglingstep.step.lib.TodayStepService;

import java.util.HashMap;

public final class StepCounter implements SensorEventListener {
    /**
     * Today's total. It is loaded from StepPrefs in the constructor, saved after every increase
     * and set back to 0 by checkDateReset.
     */
    public int stepCount;
    public int stepEvents;
    public long lastStepTime;
    /**
     * Magnitude of the previous sample; 0 means no sample has been seen yet, and such a sample is
     * only recorded.
     */
    public float lastMagnitude;
    /**
     * True while the magnitude is rising or flat compared with the previous sample, false while it
     * is falling.
     */
    public boolean aboveThreshold;
    /**
     * Number of consecutive rising samples. lastPeakCount keeps the length of the run that just
     * ended, so a peak needs at least 2 rising samples unless it reached 20.
     */
    public int peakCount;
    public int lastPeakCount;
    public float peakValue;
    public float valleyValue;
    /**
     * Minimum peak-to-valley swing for a step. It starts at 2.0 and is replaced by the adaptive
     * block once four swings are recorded.
     */
    public float stepThreshold;
    /**
     * Length of the current run of steps no more than 3000 ms apart. Steps are added to stepCount
     * only after the run reaches 10.
     */
    public int consecutiveSteps;
    public long prevStepTime;
    public long currentTime;
    public int intervalIndex;
    public String todayDate;
    public long stepWindowStart;
    public long prevStepWindowStart;
    public final float[] accelValues;
    /**
     * Holds the last four peak-to-valley swings (not times), filled in order while intervalIndex
     * is below 4 and then shifted as a window.
     */
    public final float[] stepIntervals;
    public final Context context;
    public final OaidTaskFactory listener;
    public final Handler  handler;
  
    public StepCounter(Context context,OaidTaskFactory listener) {
        this.accelValues = new float[3];
        this.stepIntervals = new float[4];
        this.intervalIndex = 0;
        this.aboveThreshold = false;
        this.peakCount = 0;
        this.lastPeakCount = 0;
        this.peakValue = 0.0f;
        this.valleyValue = 0.0f;
        this.lastStepTime = 0L;
        this.prevStepTime = 0L;
        this.currentTime = 0L;
        this.lastMagnitude = 0.0f;
        this.stepThreshold = 2.0f;
        this.consecutiveSteps = 0;
        this.stepCount = 0;
        this.prevStepWindowStart = 0L;
        this.stepWindowStart = 0L;
        this.stepEvents = 0;
        this.handler = new Handler(new HandlerCallback(this,1));

        this.context = context;
        this.listener = listener;

        // The total is read from StepPrefs and the date from the shared prefs (empty on first
        // run). Both are written back through saveAll before the date check, which resets them if
        // the day has changed.
        ErrorLogger.init(context);

        
        this.stepCount = (int)StepPrefs.readStepCount(context);

        SharedPreferences prefs = context.getSharedPreferences("today_step_share_prefs", Context.MODE_PRIVATE);
        this.todayDate = prefs.getString("step_today", "");

        HashMap<String, String> map = new HashMap();
        map.put("mCount", String.valueOf(stepCount));
        map.put("mTodayDate", String.valueOf(todayDate));
        StepPrefs.saveAll(context, map);
        
        checkDateReset();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        // Time-tick and date-changed broadcasts go to TimeTickReceiver, so a day change can be
        // caught even when no sensor events arrive.
        context.registerReceiver(new TimeTickReceiver(this,1), intentFilter);

        checkDateReset();
        if (listener != null) {
           OaidTaskFactory.reportSteps(stepCount);
        }

        // Removing any pending message 0 before posting keeps a single delayed message queued, due
        // in 300000 ms (five minutes).
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 300000L);
    }
    
    /**
     * Synchronized because it is called from the constructor, from sensor callbacks and possibly
     * from the receiver. An empty stored date never equals today, so the first run always goes
     * through the reset.
     */
    public synchronized void checkDateReset() {
        if (!DateUtil.getTodayDate().equals(todayDate)) {
            ErrorLogger.init(context);
            stepCount = 0;
            StepPrefs.saveStepCount(context, stepCount);
            String today = DateUtil.getTodayDate();
            todayDate = today;
            StepPrefs.saveTodayDate(context, today);

            consecutiveSteps = 0;
            stepCount = 0;

            long now = 0;
            prevStepWindowStart = now;
            stepWindowStart = now;

            synchronized (StepPrefs.class) {
                StepPrefs.saveStepRecord(context, "");
            }
            stepEvents = 0;

            // The service's shared static counter is zeroed too, but only when a listener was
            // supplied.
            if (listener != null) {
               TodayStepService.stepCount = 0;
               synchronized ((TodayStepService) listener.service) {

               }
            }
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (Sensor.TYPE_ACCELEROMETER == type) {
            for (int i = 0; i < 3; i++) {
                this.accelValues[i] = event.values[i];
            }
            float magnitude = (float) Math.sqrt((this.accelValues[2] * this.accelValues[2]) + (this.accelValues[1] * this.accelValues[1]) + (this.accelValues[0] * this.accelValues[0]));
            if (this.lastMagnitude != 0.0f) {
                boolean wasAbove = this.aboveThreshold;
                if (magnitude >= this.lastMagnitude) {
                    this.aboveThreshold = true;
                    this.peakCount++;
                } else {
                    this.lastPeakCount = this.peakCount;
                    this.peakCount = 0;
                    this.aboveThreshold = false;
                }
                
                
                // A peak is the sample just before the magnitude starts falling. For example,
                // magnitudes 9, 11, 13, 12 give a rising run of 2 that ends at 13, so 13 becomes
                // peakValue.
                if (!this.aboveThreshold && wasAbove && (this.lastPeakCount >= 2 || this.lastMagnitude >= 20.0f)) {
                     this.peakValue = this.lastMagnitude;
                     this.prevStepTime = this.lastStepTime;
                     this.currentTime = System.currentTimeMillis();

                     // The 250 ms gap is measured against the last accepted step. A faster swing
                     // is dropped, and the adaptive block below is skipped as well.
                     if (this.currentTime - this.prevStepTime >= 250) {
                         if (this.peakValue - this.valleyValue >= this.stepThreshold) {
                             this.lastStepTime = this.currentTime;
                             this.prevStepWindowStart = this.stepWindowStart;
                             this.stepWindowStart = System.currentTimeMillis();

                             // Example: with steps 500 ms apart, the first step resets the run to
                             // 1 because stepWindowStart starts at 0. Steps 2 to 9 only grow the
                             // run, step 10 adds all 10 at once, and each later step adds 1. A gap
                             // over 3000 ms starts again at 1.
                             if (this.stepWindowStart - this.prevStepWindowStart <= 3000) {
                                 if (this.consecutiveSteps < 9) {
                                     this.consecutiveSteps++;
                                 } else if (this.consecutiveSteps == 9) {
                                     this.consecutiveSteps++;
                                     StepPrefs.saveStepCount(context, (this.stepCount += this.consecutiveSteps));
                                     checkDateReset();
                                     if (listener != null) {
                                         OaidTaskFactory.reportSteps(this.stepCount);
                                     }
                                 } else {
                                     StepPrefs.saveStepCount(context, ++this.stepCount);
                                     checkDateReset();
                                     if (listener != null) {
                                        OaidTaskFactory.reportSteps(this.stepCount);
                                     }
                                 }
                             } else {
                                 this.consecutiveSteps = 1;
                             }

                             this.stepEvents++;
                         }
                         
                         
                         // Separate from the counting test above: any swing of at least 1.3 feeds
                         // the adaptive threshold, even if it was too small to count as a step.
                         if (this.currentTime - this.prevStepTime >= 250 && this.peakValue - this.valleyValue >= 1.3f) {
                             this.lastStepTime = this.currentTime;
                             float threshold = 4.3f;
                             float midThreshold = 3.3f;
                             float lowThreshold = 2.3f;
                             // The average of the four stored swings picks the next threshold: 8
                             // or more gives 4.3, 7 up to 8 gives 3.3, 4 up to 7 gives 2.3, 3 up
                             // to 4 gives 2.0 and below 3 gives 1.3. For example, swings 5, 6, 5,
                             // 6 average 5.5, which gives 2.3.
                             if (this.intervalIndex >= 4) {
                                 float avg = 0.0f;
                                 for (int j = 0; j < 4; j++) {
                                     avg += this.stepIntervals[j];
                                 }
                                 avg /= 4.0f;
                                 if (avg < 8.0f) {
                                     if (avg < 7.0f || avg >= 8.0f) {
                                         if (avg < 4.0f || avg >= 7.0f) {
                                             if (avg < 3.0f || avg >= 4.0f) {
                                                 threshold = 1.3f;
                                             } else {
                                                 threshold = 2.0f;
                                             }
                                         } else {
                                             threshold = lowThreshold;
                                         }
                                     } else {
                                         threshold = midThreshold;
                                     }
                                 }
                                 for (int k = 1; k < 4; k++) {
                                     this.stepIntervals[k - 1] = this.stepIntervals[k];
                                 }
                                 this.stepIntervals[3] = this.peakValue - this.valleyValue;
                                 this.stepThreshold = threshold;
                             } else {
                                 this.stepIntervals[this.intervalIndex] = this.peakValue - this.valleyValue;
                                 this.intervalIndex++;
                             }
                         }
                     }
                } else if (!wasAbove && this.aboveThreshold) {
                    // A change from falling to rising marks the previous sample as the valley used
                    // for the next swing.
                    this.valleyValue = this.lastMagnitude;
                }
            } else {
                this.lastMagnitude = magnitude;
            }
            // Runs for every accelerometer sample, so the next comparison always uses the latest
            // magnitude.
            this.lastMagnitude = magnitude;
        }
    } 
}
