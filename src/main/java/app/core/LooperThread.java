package app.core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A thread with a looper and a handler posting to it.
 */
public final class LooperThread {
    public final Thread thread;
    public final Handler handler;

    public LooperThread(String name) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        this.thread = handlerThread;
        this.handler = new Handler(handlerThread.getLooper());
    }
}
