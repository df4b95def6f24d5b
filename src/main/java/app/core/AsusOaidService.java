/*
 * Implements the OAID provider interface for a device vendor's supplementary-ID service. supported
 * reports whether either of two service packages is installed; doGet then looks for a service in
 * those packages, first by resolving the access action and then by a fixed class name, and hands
 * the intent it finds to OaidRequest with a VendorOaidReader. Lookup failures go to the getter's
 * onOAIDGetError instead of being thrown, while a null context or getter makes doGet return with
 * no callback at all.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.jls.oaid.IGetter;
import com.jls.oaid.IOAID;
import com.jls.oaid.OAIDException;
import com.jls.oaid.OAIDLog;

import java.util.List;

public final class AsusOaidService implements IOAID {
    /**
     * Checked in this order in both supported and doGet; the first package that matches wins.
     */
    public static final String[] SERVICE_PACKAGES = {"com.asus.msa.SupplementaryDID", "com.asus.msa.sdid"};
    public final Context context;

    public AsusOaidService(Context context) {
        this.context = context;
    }

    @Override // com.jls.oaid.IOAID
    public final boolean supported() {
        if (this.context == null) {
            return false;
        }
        for (String packageName : SERVICE_PACKAGES) {
            try {
                // getPackageInfo throws when a package is absent; the empty catch turns that into
                // "try the next name".
                if (this.context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                    return true;
                }
            } catch (Throwable unused) {
            }
        }
        return false;
    }

    @Override // com.jls.oaid.IOAID
    public final void doGet(IGetter iGetter) {
        if (this.context == null || iGetter == null) {
            return;
        }
        if (!supported()) {
            iGetter.onOAIDGetError(new OAIDException("Asus OAID service not installed"));
            return;
        }
        Intent asusServiceIntent = null;
        try {
            for (String packageName : SERVICE_PACKAGES) {
                Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
                intent.setPackage(packageName);
                List<ResolveInfo> services = this.context.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    // Only the first matching service is used; its package and class name build an
                    // explicit component intent.
                    ResolveInfo resolveInfo = services.get(0);
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    asusServiceIntent = new Intent().setComponent(new ComponentName(resolveInfo.serviceInfo.packageName, serviceInfo.name));
                    break;
                }
            }
            // Fall back to the known service class name in each package
            if (asusServiceIntent == null) {
                for (String packageName : SERVICE_PACKAGES) {
                    Intent intent = new Intent();
                    intent.setClassName(packageName, packageName + ".SupplementaryDIDService");
                    if (this.context.getPackageManager().resolveService(intent, 0) != null) {
                        asusServiceIntent = intent;
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            // An exception can only arise before any intent is assigned, so after this log the
            // not-found error below is always reported.
            OAIDLog.print(th);
        }
        if (asusServiceIntent == null) {
            iGetter.onOAIDGetError(new OAIDException("Asus SupplementaryDIDService not found"));
        } else {
            new OaidRequest(this.context, iGetter, new VendorOaidReader(15)).start(asusServiceIntent);
        }
    }
}
