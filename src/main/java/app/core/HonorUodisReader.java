package app.core;

import android.os.IBinder;

/**
 * Binder reader of HonorOaidProvider's service paths; both the Honor open-ID service and the
 * open-devices services answer the UODIS calls.
 */
public final class HonorUodisReader implements OaidBinderReader {
    public final HonorOaidProvider provider;
    public final int path;

    public HonorUodisReader(HonorOaidProvider provider, int path) {
        this.provider = provider;
        this.path = path;
    }

    @Override
    public final String callRemote(IBinder binder) throws Exception {
        return OaidBinderReader.readUodis(binder);
    }
}
