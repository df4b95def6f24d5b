/*
 * Holds a context, a service getter and a UODIS reader. Each bind call passes all three, with
 * whatever intent it is given, to OaidServiceConnection.bind.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Binds one OAID service for JlsHonorOaidProvider through OaidServiceConnection.
 */
public final class ServiceBinder {
    public final Context context;
    public final JlsHonorServiceGetter resolver;
    public final JlsHonorUodisReader fallback;

    public ServiceBinder(Context context, JlsHonorServiceGetter resolver, JlsHonorUodisReader fallback) {
        this.context = context;
        this.resolver = resolver;
        this.fallback = fallback;
    }

    /**
     * Only the intent changes between calls; the other three arguments are always the values fixed
     * at construction.
     */
    public final void bind(Intent intent) {
        OaidServiceConnection.bind(context, intent, resolver, fallback);
    }
}
