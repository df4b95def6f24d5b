package app.core;

import android.os.IBinder;

/**
 * Binder readers of the services found by package: kind 27 is the Freeme com.android.creator
 * IdsSupplier (getOAID is call 3), kind 15 the Asus SupplementaryDID (getOAID is call 3).
 */
public final class VendorOaidReader implements OaidBinderReader {
    public final int kind;

    public VendorOaidReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final String callRemote(IBinder binder) throws Exception {
        switch (kind) {
            case 15:
                return OaidBinderReader.transactString(binder, "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3);
            default:
                return OaidBinderReader.transactString(binder, "com.android.creator.IdsSupplier", 3);
        }
    }
}
