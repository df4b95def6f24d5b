/*
 * Obtains the device OAID on Honor devices and reports it, or an error, to an IGetter through a
 * chain of fallbacks. doGet returns a non-empty cached value, or else binds the Honor OpenID
 * service when com.hihonor.id is installed. Otherwise fetchViaOpenDevices tries the uodis OPENIDS
 * service, then bindHnOaIdService binds HnOaIdService, and fetchOnWorker finally reads the Honor
 * advertising SDK by reflection. The SDK classes are looked up once in the constructor.
 * supported() checks the same sources without fetching anything.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilix.fingerprint.oaid.IGetter;
import com.garrilix.fingerprint.oaid.IOAID;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class HonorOaidProvider implements IOAID {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;

    /**
     * Honor advertising SDK client class loaded by reflection, or null when it could not be found.
     */
    public final Class advertisingClientClass;

    public final Class infoClass;

    public HonorOaidProvider(Context context) {
        this.context = context;

        Class adClass = null;
        Class infoCls = null;
        try {
            ClassLoader loader = context.getClassLoader();
            // Falls back to this class's own loader when the context returns none.
            if (loader == null) loader = this.getClass().getClassLoader();
            // Passing false skips static initializers; if the second lookup throws, only infoClass
            // stays null.
            adClass = Class.forName("com.hihonor.ads.identifier.AdvertisingIdClient", false, loader);
            infoCls = Class.forName("com.hihonor.ads.identifier.AdvertisingIdClient$Info", false, loader);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
        advertisingClientClass = adClass;
        infoClass = infoCls;
    }

    @Override
    public final void doGet(IGetter onGetter) {
        if (context == null || onGetter == null) return;

        String cached = CommonHelper.getCachedOaid(context);
        // A non-empty cached OAID is returned at once and no service is bound.
        if (!TextUtils.isEmpty(cached)) {
            onGetter.onOAIDGetComplete(cached);
            return;
        }

        boolean honorInstalled = false;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws for a missing package, so honorInstalled becomes true only
            // when com.hihonor.id exists.
            pm.getPackageInfo("com.hihonor.id", 0);
            honorInstalled = true;
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }

        if (!honorInstalled) {
            fetchViaOpenDevices(onGetter);
            return;
        }

        Intent intent = new Intent("com.hihonor.openid.OPEN_ID_SERVICE");
        intent.setPackage("com.hihonor.id");
        // The getter and reader get 0 here and 1 in fetchViaOpenDevices, the only difference
        // besides the intent.
        OaidServiceConnection.bind(
                context,
                intent,
                new HonorServiceGetter(this, onGetter, 0),
                new HonorUodisReader(this, 0)
        );
    }

    @Override
    public final boolean supported() {
        // Any one source is enough: the cache, the SDK reporting availability, com.hihonor.id, or
        // one of the first five UodisHostsAndSequence package names.
        if (context == null) return false;

        String cached = CommonHelper.getCachedOaid(context);
        if (!TextUtils.isEmpty(cached)) return true;

        if (advertisingClientClass != null) {
            try {
                Method m = advertisingClientClass.getMethod("isAdvertisingIdAvailable", Context.class);
                Boolean result = (Boolean) m.invoke(null, context);
                // Unboxing a null result throws, which is logged and falls through to the package
                // checks.
                if (result) return true;
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        try {
            PackageManager pm = context.getPackageManager();

            if (pm.getPackageInfo("com.hihonor.id", 0) != null) return true;

            String[] packageNames = UodisHostsAndSequence.packageNames;
            // Only the first five names are tried, so the array needs at least five entries; each
            // has its own catch.
            for (int i = 0; i < 5; i++) {
                String pkg = packageNames[i];
                try {
                    if (pm.getPackageInfo(pkg, 0) != null) return true;
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }

        return false;
    }

    public final void fetchOnWorker(IGetter onGetter) {
        Thread current = Thread.currentThread();
        // Already on the callback thread, the SDK is read directly with no extra thread.
        if (current.getName().startsWith("JL-OAID-Honor-Callback")) {
            readHonorSdkOaid(onGetter);
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                // On the main thread the work goes to PrefetchTask on a new daemon thread.
                Thread worker = new Thread(
                        new PrefetchTask(this, onGetter, 25),
                        "JL-OAID-Honor-Reflection"
                );
                worker.setDaemon(true);
                worker.start();
            } catch (Throwable t) {
                ErrorLogger.log(t);
                // A failure starting the thread is reported as the Exception itself, or wrapped in
                // OaidException when it is not an Exception.
                Exception exception = t instanceof Exception
                        ? (Exception) t
                        : new OaidException(t, 0);
                onGetter.onOAIDGetError(exception);
            }
            return;
        }

        readHonorSdkOaid(onGetter);
    }

    public final void readHonorSdkOaid(IGetter onGetter) {
        try {
            // Either class missing after the constructor's lookup ends in an error callback.
            if (advertisingClientClass == null || infoClass == null) {
                onGetter.onOAIDGetError(new OaidException("Honor SDK not available", 0));
                return;
            }

            Method m = advertisingClientClass.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = m.invoke(null, context);
            if (info == null) {
                onGetter.onOAIDGetError(new OaidException("Honor SDK returned empty OAID", 0));
                return;
            }

            boolean isLimited = false;
            String id = null;

            try {
                // Info fields are read directly first; on any failure the getter methods are
                // tried, and values already read before a failure are kept.
                Field limitField = infoClass.getDeclaredField("isLimit");
                limitField.setAccessible(true);
                isLimited = limitField.getBoolean(info);

                Field idField = infoClass.getDeclaredField("id");
                idField.setAccessible(true);
                id = (String) idField.get(info);
            } catch (Throwable t) {
                ErrorLogger.log(t);
                try {
                    Method limitedMethod = infoClass.getMethod("isLimitAdTrackingEnabled");
                    // A null Boolean throws on unboxing and is only logged.
                    isLimited = (Boolean) limitedMethod.invoke(info);

                    Method idMethod = infoClass.getMethod("getId");
                    id = (String) idMethod.invoke(info);
                } catch (Throwable t2) {
                    ErrorLogger.log(t2);
                }
            }

            // Limited tracking is reported as an error even when an id is present.
            if (isLimited) {
                onGetter.onOAIDGetError(new OaidException("User has disabled advertising identifier", 0));
                return;
            }

            if (!TextUtils.isEmpty(id)) {
                onGetter.onOAIDGetComplete(id);
                return;
            }

            // Reached when the id is null or empty, for example when both read attempts failed.
            onGetter.onOAIDGetError(new OaidException("Honor SDK returned empty OAID", 0));
        } catch (Throwable t) {
            ErrorLogger.log(t);
            // Any other failure, including exceptions thrown by the SDK call, is wrapped in
            // OaidException.
            onGetter.onOAIDGetError(new OaidException(t, 0));
        }
    }

    /**
     * Binds the uodis OPENIDS service in com.hihonor.id or the first installed of the first five
     * UodisHostsAndSequence names; with no match it calls bindHnOaIdService.
     */
    public final void fetchViaOpenDevices(IGetter onGetter) {
        String targetPackage = null;
        PackageManager pm = null;
        try {
            pm = context.getPackageManager();
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }

        if (pm != null) {
            try {
                if (pm.getPackageInfo("com.hihonor.id", 0) != null) {
                    targetPackage = "com.hihonor.id";
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }

            if (targetPackage == null) {
                String[] packageNames = UodisHostsAndSequence.packageNames;
                for (int i = 0; i < 5; i++) {
                    String pkg = packageNames[i];
                    try {
                        if (pm.getPackageInfo(pkg, 0) != null) {
                            targetPackage = pkg;
                            break;
                        }
                    } catch (Throwable t) {
                        ErrorLogger.log(t);
                    }
                }
            }
        }

        if (targetPackage == null) {
            bindHnOaIdService(onGetter);
            return;
        }

        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage(targetPackage);
        OaidServiceConnection.bind(
                context,
                intent,
                new HonorServiceGetter(this, onGetter, 1),
                new HonorUodisReader(this, 1)
        );
    }

    public final void bindHnOaIdService(IGetter onGetter) {
        try {
            PackageManager pm = context.getPackageManager();
            // Existence check only: a missing com.hihonor.id throws and sends the request to the
            // reflective SDK path instead.
            pm.getPackageInfo("com.hihonor.id", 0);
        } catch (Throwable t) {
            ErrorLogger.log(t);
            fetchOnWorker(onGetter);
            return;
        }

        HnOaIdConnection connection = new HnOaIdConnection(this, onGetter);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.hihonor.id", "com.hihonor.id.HnOaIdService"));
        // The 5000 ms timeout task is posted before bindService, so it is already pending whatever
        // the binding does.
        mainHandler.postDelayed(connection.timeoutTask, 5000L);

        try {
            connection.bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // bindService returning false and any exception both end in failWith with a message.
            if (!connection.bound) {
                connection.failWith("Honor HnOaIdService binding failed");
            } else if (connection.connected.get()) {
                connection.succeedConnection();
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
            connection.failWith("Honor HnOaIdService binding error");
        }
    }
}
