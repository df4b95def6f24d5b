/*
 * Obtains an OAID on Honor devices through a chain of fallbacks, reporting the result or the
 * failure to an IGetter listener. supported() returns true when a pps_oaid setting is non-empty,
 * when the SDK reports the ID as available, or when com.hihonor.id is installed. doGet returns a
 * non-empty cached value first. Otherwise, if com.hihonor.id is installed, it binds that package's
 * open-ID service. If not, it binds the UODIS service of the first listed package that is
 * installed. When none is installed, it continues through getOaidCallback to reflective SDK calls.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.ads.identifier.AdvertisingIdClient;
import com.jls.oaid.IGetter;
import com.jls.oaid.IOAID;
import com.jls.oaid.OAIDException;
import com.jls.oaid.OAIDLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class JlsHonorOaidProvider implements IOAID {

    /**
     * A single static handler on the main looper, shared by all instances, that runs the bind
     * timeouts.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;

    /** 荣耀官方 SDK 的 AdvertisingIdClient 及其 Info 类，不可用时为 null */
    public final Class honorClientClass;
    public final Class honorInfoClass;

    public JlsHonorOaidProvider(Context context) {
        this.context = context;
        Class<?> client = null;
        Class<?> info = null;
        try {
            // If the SDK classes are absent at runtime, resolving these class literals throws
            // NoClassDefFoundError. The error is caught here, which leaves both fields null.
            client = AdvertisingIdClient.class;
            info = AdvertisingIdClient.Info.class;
        } catch (Throwable e) {
            OAIDLog.print("Honor AdvertisingIdClient unavailable: ", e.getClass().getSimpleName());
        }
        this.honorClientClass = client;
        this.honorInfoClass = info;
    }

    @Override
    public boolean supported() {
        // Without a context, no probe can run, so the method reports unsupported.
        if (context == null) return false;
        try {
            // The Global setting is checked first. The Secure setting is read only when the Global
            // one is empty.
            String value = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            if (TextUtils.isEmpty(value)) {
                value = Settings.Secure.getString(context.getContentResolver(), "pps_oaid");
            }
            if (!TextUtils.isEmpty(value)) return true;
        } catch (Throwable e) {
            OAIDLog.print(e);
        }
        Class<?> client = this.honorClientClass;
        if (client != null) {
            try {
                // The static method is invoked with a null receiver. A null result would fail when
                // unboxed, and that failure is caught and logged below.
                if ((Boolean) client.getMethod("isAdvertisingIdAvailable", Context.class)
                        .invoke(null, context)) {
                    return true;
                }
            } catch (Throwable e) {
                OAIDLog.print(e);
            }
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm.getPackageInfo("com.hihonor.id", 0) != null) return true;
            for (String p : PackageList.uodisPackages) {
                try {
                    if (pm.getPackageInfo(p, 0) != null) return true;
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
            OAIDLog.print(e);
        }
        return false;
    }

    @Override
    public void doGet(IGetter listener) {
        // With a null context or listener, the method returns without ever calling the listener.
        if (context == null || listener == null) return;
        // A non-empty cached value is delivered synchronously on the calling thread, and no
        // service binding takes place.
        String stored = MathUtils.getCachedOaid(context, "Honor");
        if (!TextUtils.isEmpty(stored)) {
            listener.onOAIDGetComplete(stored);
            return;
        }
        // getPackageInfo throws for a package that is not installed, so any exception here marks
        // com.hihonor.id as absent and selects the UODIS path.
        boolean ppsExists = true;
        try {
            context.getPackageManager().getPackageInfo("com.hihonor.id", 0);
        } catch (Throwable e) {
            ppsExists = false;
        }
        if (!ppsExists) {
            OAIDLog.print("Honor: com.hihonor.id not found (old Honor?), try UODIS AIDL");
            getOaidUodis(listener);
            return;
        }
        Intent intent = new Intent("com.hihonor.openid.OPEN_ID_SERVICE");
        intent.setPackage("com.hihonor.id");
        JlsHonorServiceGetter resolver = new JlsHonorServiceGetter(this, listener, 0);
        JlsHonorUodisReader fallback = new JlsHonorUodisReader(this, 0);
        // The binder receives both helpers. This open-ID binding builds them with mode 0, while
        // getOaidUodis builds them with mode 1.
        ServiceBinder binder = new ServiceBinder(context, resolver, fallback);
        binder.bind(intent);
    }

    /**
     * 通过 SDK 反射获取 OAID；在主线程调用时切到后台线程执行
     */
    public void getOaidAsync(final IGetter listener) {
        // 已在 IOAIDCallBack 回调线程中则直接执行反射
        if (Thread.currentThread().getName().startsWith("JLOAID-Honor-IOAIDCallBack")) {
            getOaidReflection(listener);
            return;
        }
        // 在主线程时切到后台线程跑反射（不阻塞主线程）；
        // 否则直接在当前线程跑反射
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                // Runs as a daemon thread, so it does not keep the process alive if the SDK call
                // stalls.
                Thread t = new Thread(
                        new PrefetchTask(this, listener, 14), "JLOAID-Honor-Reflection");
                t.setDaemon(true);
                t.start();
            } catch (Throwable e) {
                OAIDLog.print(e);
                // Errors that are not Exceptions are wrapped in OAIDException, so the listener
                // always receives an Exception.
                listener.onOAIDGetError(e instanceof Exception ? (Exception) e : new OAIDException(e));
            }
        } else {
            getOaidReflection(listener);
        }
    }

    /**
     * 通过反射调用荣耀 AdvertisingIdClient 获取 OAID
     */
    public void getOaidReflection(IGetter listener) {
        try {
            Class<?> client = this.honorClientClass;
            Class<?> info = this.honorInfoClass;
            if (client != null && info != null) {
                // getAdvertisingIdInfo is static and is invoked with a null receiver.
                Method getAdInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
                Object adInfo = getAdInfo.invoke(null, this.context);
                if (adInfo != null) {
                    boolean isLimit = false;
                    String id = null;
                    try {
                        // Private fields are tried first. If either field lookup fails, the catch
                        // below reads both values again through the public getters.
                        Field limitField = info.getDeclaredField("isLimit");
                        limitField.setAccessible(true);
                        isLimit = limitField.getBoolean(adInfo);
                        Field idField = info.getDeclaredField("id");
                        idField.setAccessible(true);
                        id = (String) idField.get(adInfo);
                    } catch (Throwable ignored) {
                        try {
                            Method isLimited = info.getMethod("isLimitAdTrackingEnabled");
                            isLimit = (Boolean) isLimited.invoke(adInfo);
                            Method getIdM = info.getMethod("getId");
                            id = (String) getIdM.invoke(adInfo);
                        } catch (Throwable ignored2) {
                            // If both access routes fail, isLimit stays false and id stays null,
                            // so the empty-OAID error below is reported.
                            OAIDLog.print("Honor both field & method access failed");
                        }
                    }
                    // Limited ad tracking is reported as an error even when an id was read.
                    if (isLimit) {
                        listener.onOAIDGetError(new OAIDException("User has disabled advertising identifier"));
                        return;
                    }
                    if (!TextUtils.isEmpty(id)) {
                        OAIDLog.print("Honor OAID from SDK reflection: " + id);
                        listener.onOAIDGetComplete(id);
                        return;
                    }
                }
                // Reached when the SDK returned no info object or the id is empty.
                listener.onOAIDGetError(new OAIDException("Honor SDK returned empty OAID"));
                return;
            }
            // 反射不可用：直接上报错误
            listener.onOAIDGetError(new OAIDException("Honor SDK not available"));
        } catch (Throwable e) {
            OAIDLog.print(e);
            listener.onOAIDGetError(new OAIDException(e));
        }
    }

    public void getOaidUodis(final IGetter listener) {
        String target = null;
        try {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                try {
                    // com.hihonor.id is preferred. The UODIS list is scanned in its order only
                    // when that package is missing, and the first installed package wins.
                    if (pm.getPackageInfo("com.hihonor.id", 0) != null) {
                        target = "com.hihonor.id";
                    }
                } catch (Throwable ignored) {
                }
                if (target == null) {
                    for (String p : PackageList.uodisPackages) {
                        try {
                            if (pm.getPackageInfo(p, 0) != null) {
                                target = p;
                                break;
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        } catch (Throwable e) {
            OAIDLog.print("Honor package manager unavailable: " + e.getMessage());
        }
        // With no UODIS-capable package installed, the next fallback is the HnOaIdService callback
        // binding.
        if (target == null) {
            OAIDLog.print("Honor: no UODIS-capable package found, fallback to IOAIDCallBack");
            getOaidCallback(listener);
            return;
        }
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage(target);
        JlsHonorServiceGetter resolver = new JlsHonorServiceGetter(this, listener, 1);
        JlsHonorUodisReader fallback = new JlsHonorUodisReader(this, 1);
        ServiceBinder binder = new ServiceBinder(context, resolver, fallback);
        binder.bind(intent);
    }

    public void getOaidCallback(final IGetter listener) {
        // 先验证 com.hihonor.id 是否已安装，未安装则跳过 IOAIDCallBack 直接走荣耀 SDK 反射
        try {
            context.getPackageManager().getPackageInfo("com.hihonor.id", 0);
        } catch (Throwable notFound) {
            OAIDLog.print("Honor: com.hihonor.id not found, skipping IOAIDCallBack, fallback to SDK reflection");
            getOaidAsync(listener);
            return;
        }
        final HnOaIdConnection conn = new HnOaIdConnection(this, listener);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                "com.hihonor.id", "com.hihonor.id.HnOaIdService"));
        // The 5000 ms timeout is posted to the main looper before bindService is called, so it is
        // already pending however the bind turns out.
        mainHandler.postDelayed(conn.timeoutRunnable, 5000L);
        try {
            // bindService returns false when the service cannot be found or bound, and that case
            // is reported through conn.fail.
            conn.bound = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            if (!conn.bound) {
                conn.fail("Honor: failed to bind HnOaIdService");
            } else if (conn.connected.get()) {
                conn.onConnected();
            }
        } catch (Throwable e) {
            // bindService can throw, for example a SecurityException, and the exception's message
            // is passed to conn.fail.
            conn.fail("Honor IOAIDCallBack bind exception: " + e.getMessage());
        }
    }
}
