package app.core;

import android.os.IBinder;

/**
 * Binder reader of HonorOaidProvider3's service paths; both answer the UODIS calls.
 */
public final class FallbackHandler implements OaidBinderReader {
    public final HonorOaidProvider3 provider;
    public final int path;

    public FallbackHandler(HonorOaidProvider3 provider, int path) {
        this.provider = provider;
        this.path = path;
    }

    @Override
    public final String callRemote(IBinder binder) throws Exception {
        return OaidBinderReader.readUodis(binder);
    }
}
