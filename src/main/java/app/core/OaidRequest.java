package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * One OAID service request. With a getter, start binds asynchronously through
 * OaidServiceConnection and reports to the getter; with an intent and a binder reader, execute
 * binds and reads synchronously (see BoundServiceCall).
 */
public final class OaidRequest {
    public final Context context;
    public final com.jls.oaid.IGetter getter;
    public final OaidBinderReader reader;
    public final Intent intent;
    public final BinderReader extras;

    public OaidRequest(Context context, com.jls.oaid.IGetter getter, VendorOaidReader reader) {
        this.context = context;
        this.getter = getter;
        this.reader = reader;
        this.intent = null;
        this.extras = null;
    }

    public OaidRequest(Context context, Intent intent, OaidTaskFactory extras) {
        this.context = context;
        this.getter = null;
        this.reader = null;
        this.intent = intent;
        this.extras = extras;
    }

    public final void start(Intent serviceIntent) {
        final com.jls.oaid.IGetter target = getter;
        OaidServiceConnection.bind(context, serviceIntent, new com.garrilix.fingerprint.oaid.IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                target.onOAIDGetComplete(result);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                target.onOAIDGetError(error);
            }
        }, reader);
    }

    public final Object execute() {
        return new BoundServiceCall(context, intent, extras).execute();
    }
}
