package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 3 sends a loss notice to.
 */
public final class ConnectionRecord {
    public NativeUnifiedADData connection;
}
