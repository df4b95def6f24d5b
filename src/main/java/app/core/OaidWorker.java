package app.core;

import android.os.IBinder;
import android.text.TextUtils;

/**
 * Reads the identifier through the connection's reader off the main thread and reports it
 * under the generation it was started with.
 */
public final class OaidWorker implements Runnable {
    public final OaidServiceConnection connection;
    public final IBinder binder;
    public final int id;
    public final int kind;

    public OaidWorker(OaidServiceConnection connection, IBinder binder, int id, int kind) {
        this.connection = connection;
        this.binder = binder;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            String oaid = connection.reader.callRemote(binder);
            if (TextUtils.isEmpty(oaid)) {
                connection.onFailure(id, new OaidException("OAID service returned an empty OAID", 0));
            } else {
                connection.onSuccess(id, oaid);
            }
        } catch (Exception e) {
            connection.onFailure(id, e);
        }
    }
}
