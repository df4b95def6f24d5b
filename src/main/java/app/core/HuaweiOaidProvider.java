/*
 * Tells whether an OAID can be read on this device and fetches it, reporting the result through an
 * IGetter. The constructor looks up the HMS OpenDevice and AdvertisingIdClient classes once, and
 * supported() and the reflection path reuse those Class fields, which are null when lookup failed.
 * doGet binds to an OpenIDS service when it finds a package for one. Otherwise it calls
 * fetchOnWorkerThread, which either runs fetchViaReflection directly or moves it off the main
 * thread. Throwables along the way are caught, logged through ErrorLogger, and turned into false
 * or a listener error.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilix.fingerprint.oaid.IGetter;
import com.garrilix.fingerprint.oaid.IOAID;

import java.lang.reflect.Method;

/**
 * Reads the OAID on Huawei devices. The order is:
 * <ol>
 *   <li>a previously cached OAID,</li>
 *   <li>an installed HMS package, bound through its OpenIDS service,</li>
 *   <li>a package resolved for the OpenIDS service action,</li>
 *   <li>the HMS {@code OpenDevice} and {@code AdvertisingIdClient} classes via
 *       reflection when no service package is found.</li>
 * </ol>
 */
public final class HuaweiOaidProvider implements IOAID {

    public final Context context;
    /**
     * Null when the class is absent; invokeBooleanCheck and fetchViaReflection then skip the
     * OpenDevice step.
     */
    public final Class openDeviceClass;
    /**
     * Set together with advertisingInfoClass: if either lookup throws, both stay null, and
     * fetchViaReflection reports the SDK as unavailable.
     */
    public final Class advertisingIdClientClass;
    public final Class advertisingInfoClass;

    public HuaweiOaidProvider(Context context) {
        this.context = context;
        Class openDevice;
        try {
            // Loaded without running static initializers; a failure such as ClassNotFoundException
            // is logged and leaves the field null.
            openDevice = loadHmsClass("com.huawei.hms.opendevice.OpenDevice");
        } catch (Throwable t) {
            ErrorLogger.log(t);
            openDevice = null;
        }
        openDeviceClass = openDevice;

        Class clientClass;
        Class infoClass;
        try {
            clientClass = loadHmsClass("com.huawei.hms.ads.identifier.AdvertisingIdClient");
            infoClass = loadHmsClass("com.huawei.hms.ads.identifier.AdvertisingIdClient$Info");
        } catch (Throwable t) {
            ErrorLogger.log(t);
            clientClass = null;
            infoClass = null;
        }
        advertisingIdClientClass = clientClass;
        advertisingInfoClass = infoClass;
    }

    @Override
    public final boolean supported() {
        Context ctx = context;
        if (ctx == null) {
            return false;
        }
        // Checks run in this order: the cached value, the two HMS availability methods, then the
        // installed-package list. This differs from the order doGet uses.
        String cached = CommonHelper.getCachedOaid(ctx);
        if (!TextUtils.isEmpty(cached)) {
            return true;
        }
        if (invokeBooleanCheck(openDeviceClass, "isOaidAvailable")) {
            return true;
        }
        if (invokeBooleanCheck(advertisingIdClientClass, "isAdvertisingIdAvailable")) {
            return true;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            String[] packages = HuaweiPackages.NAMES;
            if (packageManager != null) {
                // Only the first five entries of HuaweiPackages.NAMES are checked. A package that
                // is not installed throws NameNotFoundException, which is logged, and the loop
                // goes on.
                for (int i = 0; i < 5; i++) {
                    String packageName = packages[i];
                    try {
                        if (packageManager.getPackageInfo(packageName, 0) != null) {
                            return true;
                        }
                    } catch (Throwable t) {
                        ErrorLogger.log(t);
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            ErrorLogger.log(t);
            return false;
        }
    }

    @Override
    public final void doGet(IGetter listener) {
        Context ctx = context;
        if (ctx == null || listener == null) {
            return;
        }
        String cached = CommonHelper.getCachedOaid(ctx);
        if (!TextUtils.isEmpty(cached)) {
            listener.onOAIDGetComplete(cached);
            return;
        }

        // First installed HMS package, if any
        String targetPackage = null;
        PackageManager packageManager = null;
        try {
            packageManager = ctx.getPackageManager();
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
        if (packageManager != null) {
            String[] packages = HuaweiPackages.NAMES;
            // Stops at the first installed package, so the array order decides which package gets
            // bound.
            for (int i = 0; i < 5; i++) {
                String packageName = packages[i];
                try {
                    if (packageManager.getPackageInfo(packageName, 0) != null) {
                        targetPackage = packageName;
                        break;
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
            }
        }

        // Otherwise any package that serves the OpenIDS action
        if (targetPackage == null) {
            try {
                Intent resolveIntent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                // resolveService returns the best match for the action, or null when none is
                // registered; a null PackageManager here ends up in the catch.
                ResolveInfo info = ctx.getPackageManager().resolveService(resolveIntent, 0);
                if (info != null) {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null) {
                        targetPackage = serviceInfo.packageName;
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        if (targetPackage == null) {
            fetchOnWorkerThread(listener);
            return;
        }

        Intent serviceIntent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        // Setting the package makes the intent explicit, because Android rejects implicit intents
        // for bindService.
        serviceIntent.setPackage(targetPackage);
        // Binding is asynchronous. Success arrives through ServiceConnectedCallback, which carries
        // the listener, and ServiceFailedCallback is handed to the bind helper for the failure
        // case.
        OaidServiceConnection.bind(
                ctx,
                serviceIntent,
                new ServiceConnectedCallback(this, listener, 1),
                new ServiceFailedCallback(this, 16)
        );
    }

    /**
     * Calls a static method that takes a Context on the given class. Only a result equal to
     * Boolean.TRUE counts; a null class, a missing method or any thrown error gives false.
     * Example: invokeBooleanCheck(openDeviceClass, "isOaidAvailable") is false whenever OpenDevice
     * failed to load.
     */
    public final boolean invokeBooleanCheck(Class owner, String methodName) {
        if (owner == null) {
            return false;
        }
        try {
            Method method = owner.getMethod(methodName, Context.class);
            Object result = method.invoke(null, context);
            return Boolean.TRUE.equals(result);
        } catch (Throwable t) {
            ErrorLogger.log(t);
            return false;
        }
    }


    public final Class loadHmsClass(String className) throws ClassNotFoundException {
        // Uses the app's class loader, and falls back to the loader of this class when the context
        // or its loader is null.
        ClassLoader appLoader = context != null ? context.getClassLoader() : null;
        if (appLoader == null) {
            appLoader = HuaweiOaidProvider.class.getClassLoader();
        }
        return Class.forName(className, false, appLoader);
    }

    public final void fetchOnWorkerThread(IGetter listener) {
        // Off the main thread the work runs right here on the caller's thread. On the main thread
        // it moves to a daemon thread, so the reflective HMS calls do not run on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fetchViaReflection(listener);
            return;
        }
        try {
            Thread worker = new Thread(new PrefetchTask(this, listener, 27), "JL-OAID-Huawei-Reflection");
            worker.setDaemon(true);
            worker.start();
        } catch (Throwable t) {
            ErrorLogger.log(t);
            // If the thread cannot be started, the listener still gets an error; throwables that
            // are not Exceptions are wrapped in OaidException.
            listener.onOAIDGetError(t instanceof Exception ? (Exception) t : new OaidException(t, 0));
        }
    }

    public final void fetchViaReflection(IGetter listener) {
        Context ctx = context;
        String oaid = null;

        // First source is OpenDevice.getOpenDeviceClient(context).getOAID(), with getOAID looked
        // up on the client's runtime class. Any failure or non-String result leaves oaid null and
        // moves on to AdvertisingIdClient.
        if (openDeviceClass != null) {
            try {
                Method getClient = openDeviceClass.getMethod("getOpenDeviceClient", Context.class);
                Object client = getClient.invoke(null, ctx);
                if (client != null) {
                    Method getClientOaid = client.getClass().getMethod("getOAID");
                    Object result = getClientOaid.invoke(client);
                    if (result instanceof String) {
                        oaid = (String) result;
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        if (!TextUtils.isEmpty(oaid)) {
            listener.onOAIDGetComplete(oaid);
            return;
        }

        try {
            if (advertisingIdClientClass == null || advertisingInfoClass == null) {
                listener.onOAIDGetError(new OaidException("HMS SDK not available", 0));
                return;
            }
            Method getAdvertisingIdInfo = advertisingIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getAdvertisingIdInfo.invoke(null, ctx);
            if (info == null) {
                listener.onOAIDGetError(new OaidException("HMS SDK returned no info", 0));
                return;
            }

            Method isTracking = advertisingInfoClass.getMethod("isLimitAdTrackingEnabled");
            Object tracking = isTracking.invoke(info);
            // A limit-ad-tracking flag of true ends the lookup with an error, even if an id would
            // be available.
            if (Boolean.TRUE.equals(tracking)) {
                listener.onOAIDGetError(new OaidException("User has disabled advertising identifier", 0));
                return;
            }

            Method getId = advertisingInfoClass.getMethod("getId");
            Object id = getId.invoke(info);
            if (id instanceof String) {
                oaid = (String) id;
            }
        } catch (Throwable t) {
            // Any reflective failure in this block, including InvocationTargetException from the
            // HMS call, becomes a listener error.
            ErrorLogger.log(t);
            listener.onOAIDGetError(new OaidException(t, 0));
            return;
        }

        // A null, empty or non-String id counts as a failure.
        if (TextUtils.isEmpty(oaid)) {
            listener.onOAIDGetError(new OaidException("HMS SDK returned an empty OAID", 0));
        } else {
            listener.onOAIDGetComplete(oaid);
        }
    }
}
