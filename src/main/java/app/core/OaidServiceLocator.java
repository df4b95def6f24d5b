/*
 * Finds an OAID service inside the com.android.creator package and hands it to
 * OaidServiceConnection. supported only checks that the package is installed. doGet tries three
 * fixed service class names in order, then falls back to the first service the package manager
 * lists for the package. If neither gives an intent, it reports an error to the getter.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.garrilix.fingerprint.oaid.IGetter;
import com.garrilix.fingerprint.oaid.IOAID;

import java.util.List;

/**
 * 通过 com.android.creator 服务读取 OAID。
 *
 * <p>先尝试固定的服务组件名，失败后再按包名查询服务。</p>
 */
public final class OaidServiceLocator implements IOAID {

    public final Context context;

    public OaidServiceLocator(Context context) {
        this.context = context;
    }

    /**
     * 返回设备上是否安装了 com.android.creator。
     */
    @Override
    public final boolean supported() {
        // A missing package makes getPackageInfo throw NameNotFoundException. The catch logs it
        // and returns false.
        if (context == null) {
            return false;
        }
        try {
            // 这个入口只判断包是否存在，绑定、服务名匹配和 Binder 读取全部放到后续 doGet 流程。
            return this.context.getPackageManager().getPackageInfo("com.android.creator", 0) != null;
        } catch (Throwable e) {
            ErrorLogger.logError(e);
            return false;
        }
    }

    /**
     * 尝试从 com.android.creator 服务读取一份设备标识。
     *
     * @param getter 接收结果或错误的回调。
     */
    @Override
    public final void doGet(IGetter getter) {
        // A null context or getter returns silently, and no callback is made.
        if (this.context == null || getter == null) {
            return;
        }

        Intent serviceIntent = null;
        try {
            final PackageManager packageManager = this.context.getPackageManager();
            // 优先尝试固定的服务组件名。
            final String[] componentNames = new String[]{
                    "com.android.creator.IdsService",
                    "com.android.creator.CreatorService",
                    "com.android.creator.IdsSupplier"
            };

            for (String componentName : componentNames) {
                final Intent queryIntent = new Intent();
                queryIntent.setClassName("com.android.creator", componentName);
                // resolveService gives null when that class is not a resolvable service, so the
                // next name in the list is tried.
                if (packageManager.resolveService(queryIntent, 0) == null) {
                    continue;
                }
                serviceIntent = queryIntent;
                break;
            }

            if (serviceIntent == null) {
                // 固定组件都不可用时，再按包名查询服务。
                final Intent requestIntent = new Intent();
                requestIntent.setPackage("com.android.creator");
                final List<ResolveInfo> services = packageManager.queryIntentServices(requestIntent, 0);
                if (services != null && !services.isEmpty()) {
                    // Only the first match is used. The component is rebuilt from its package and
                    // class name, so the bind intent is explicit.
                    final ResolveInfo resolved = services.get(0);
                    final ServiceInfo serviceInfo = resolved.serviceInfo;
                    serviceIntent = new Intent().setComponent(
                            new ComponentName(serviceInfo.packageName, serviceInfo.name)
                    );
                }
            }
        } catch (Throwable e) {
            // 服务定位失败只记录错误日志。
            ErrorLogger.logError(e);
            // A lookup exception is treated like a missing service, so the getter still gets the
            // not-found error below.
            serviceIntent = null;
        }

        if (serviceIntent == null) {
            // This error is delivered directly on the calling thread, without going through
            // OaidServiceConnection.
            getter.onOAIDGetError(new OaidException("Freeme service not found in com.android.creator", 0));
            return;
        }

        // Binding, the 3000 ms timeout and the single final callback are handled inside
        // OaidServiceConnection.bind.
        OaidServiceConnection.bind(this.context, serviceIntent, getter, new VendorOaidReader(27));
    }
}
