package app.core;

import android.os.IBinder;

/**
 * Binder reader of JlsHonorOaidProvider's service paths; both answer the UODIS calls.
 */
public final class JlsHonorUodisReader implements OaidBinderReader {
    public final JlsHonorOaidProvider provider;
    public final int path;

    public JlsHonorUodisReader(JlsHonorOaidProvider provider, int path) {
        this.provider = provider;
        this.path = path;
    }

    @Override
    public final String callRemote(IBinder binder) throws Exception {
        return OaidBinderReader.readUodis(binder);
    }
}
