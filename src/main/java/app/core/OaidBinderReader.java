package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reads the identifier from a bound vendor service's binder; OaidServiceConnection calls it on its
 * worker thread.
 */
public interface OaidBinderReader {
    /** The UODIS open-device service: getOaid is call 1, isOaidTrackLimited call 2. */
    String UODIS_DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    String callRemote(IBinder binder) throws Exception;

    /** One call taking no arguments and answering a String. */
    static String transactString(IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** One call taking no arguments and answering a boolean. */
    static boolean transactBoolean(IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Reads the OAID from a UODIS service, refusing when the user limited tracking. */
    static String readUodis(IBinder binder) throws Exception {
        if (transactBoolean(binder, UODIS_DESCRIPTOR, 2)) {
            throw new OaidException("User has disabled advertising identifier", 0);
        }
        return transactString(binder, UODIS_DESCRIPTOR, 1);
    }
}
