package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 8 sends a loss notice to.
 */
public final class AdRequestOwner {
    public NativeUnifiedADData connection;
}
