package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 1 sends a loss notice to.
 */
public final class ConnectionOwner {
    public NativeUnifiedADData connection;
}
