/*
 * Each instance produces one outcome: a read OAID, a read failure, a failed bind or the timeout,
 * whichever claims done first, and only that one calls back or falls back. The provider posts
 * timeoutRunnable and binds. onServiceConnected hands the binder to onConnected, which reads it on
 * a new daemon thread. Each constructor sets the other provider and getter pair to null.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Connection to com.hihonor.id's HnOaIdService, the last service source of the Honor providers.
 * Once connected it reads the OAID (UODIS calls) on a worker thread; any failure, the 5000 ms
 * timeout included, unbinds and falls back to the Honor SDK by reflection on that thread.
 */
public final class HnOaIdConnection implements ServiceConnection {
    public final HonorOaidProvider provider;
    public final com.garrilix.fingerprint.oaid.IGetter getter;
    public final JlsHonorOaidProvider jlsProvider;
    public final com.jls.oaid.IGetter listener;
    /**
     * Lets getOaidCallback start the read itself when the connection arrived before bindService
     * returned.
     */
    public final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Set once through finish; any later success or failure finds it set and does nothing.
     */
    public final AtomicBoolean done = new AtomicBoolean(false);
    /**
     * Same object as timeoutRunnable, so removing timeoutTask in finish cancels the delay the
     * provider posted.
     */
    public final Runnable timeoutTask = () -> fail("Honor HnOaIdService bind/callback timeout after 5000ms");
    public final Runnable timeoutRunnable = timeoutTask;
    public volatile boolean bound;
    public volatile IBinder binder;

    public HnOaIdConnection(HonorOaidProvider provider, com.garrilix.fingerprint.oaid.IGetter getter) {
        this.provider = provider;
        this.getter = getter;
        this.jlsProvider = null;
        this.listener = null;
    }

    public HnOaIdConnection(JlsHonorOaidProvider jlsProvider, com.jls.oaid.IGetter listener) {
        this.provider = null;
        this.getter = null;
        this.jlsProvider = jlsProvider;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        connected.set(true);
        onConnected();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        connected.set(false);
    }

    public final void onConnected() {
        final IBinder service = binder;
        // There is no binder yet, or the connection has already ended, so there is nothing to
        // read.
        if (service == null || done.get()) {
            return;
        }
        Thread worker = new Thread(() -> {
            try {
                String oaid = OaidBinderReader.readUodis(service);
                if (TextUtils.isEmpty(oaid)) {
                    fail("Honor HnOaIdService returned an empty OAID");
                } else if (finish()) {
                    // getter is non-null only from the HonorOaidProvider constructor; otherwise
                    // the Jls listener gets the OAID.
                    if (getter != null) {
                        getter.onOAIDGetComplete(oaid);
                    } else {
                        listener.onOAIDGetComplete(oaid);
                    }
                }
            } catch (Exception e) {
                fail("Honor HnOaIdService call failed: " + e.getMessage());
            }
        }, provider != null ? "JL-OAID-Honor-Callback" : "JLOAID-Honor-IOAIDCallBack");
        worker.setDaemon(true);
        worker.start();
    }

    public final void succeedConnection() {
        onConnected();
    }

    public final void fail(String message) {
        // Only the first caller proceeds, so the fallback starts once even if the timeout and a
        // read failure both fire.
        if (!finish()) {
            return;
        }
        com.jls.oaid.OAIDLog.print(message);
        if (provider != null) {
            provider.fetchOnWorker(getter);
        } else {
            jlsProvider.getOaidAsync(listener);
        }
    }

    public final void failWith(String message) {
        fail(message);
    }

    /** Ends the connection once: cancels the timeout and unbinds. False if it had already ended. */
    private boolean finish() {
        if (!done.compareAndSet(false, true)) {
            return false;
        }
        // Removed from both handlers because either provider may have posted it.
        HonorOaidProvider.mainHandler.removeCallbacks(timeoutTask);
        JlsHonorOaidProvider.mainHandler.removeCallbacks(timeoutTask);
        // Unbinds only if bindService reported success; any throw from unbindService is ignored.
        if (bound) {
            try {
                (provider != null ? provider.context : jlsProvider.context).unbindService(this);
            } catch (Throwable ignored) {
            }
        }
        return true;
    }
}
