package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds one service, waits up to 3000 ms for its binder and makes one call through the extras,
 * synchronously. The binder arrives on the main thread, so on the main thread this returns null at
 * once instead of blocking it; a failed bind, timeout or remote error also gives null.
 */
public final class BoundServiceCall {
    public final Context context;
    public final Intent intent;
    public final BinderReader extras;

    public BoundServiceCall(Context context, Intent intent, BinderReader extras) {
        this.context = context;
        this.intent = intent;
        this.extras = extras;
    }

    public final Object execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            IBinder binder = binders.poll(3000L, TimeUnit.MILLISECONDS);
            return binder == null ? null : extras.call(extras.fromBinder(binder));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (RemoteException | RuntimeException e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Throwable ignored) {
            }
        }
    }
}
