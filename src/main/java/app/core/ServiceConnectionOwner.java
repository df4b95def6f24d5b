package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 0 sends a loss notice to.
 */
public final class ServiceConnectionOwner {
    public NativeUnifiedADData connection;
}
