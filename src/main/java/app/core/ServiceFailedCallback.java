/*
 * Reads the OAID from one connected binder with the shared OaidBinderReader.readUodis helper.
 */
package app.core;

import android.os.IBinder;

/**
 * Binder reader of HuaweiOaidProvider's UODIS service.
 */
public final class ServiceFailedCallback implements OaidBinderReader {
    public final HuaweiOaidProvider provider;
    public final int kind;

    public ServiceFailedCallback(HuaweiOaidProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final String callRemote(IBinder binder) throws Exception {
        // Any exception from readUodis reaches the caller unchanged, as callRemote declares throws
        // Exception.
        return OaidBinderReader.readUodis(binder);
    }
}
