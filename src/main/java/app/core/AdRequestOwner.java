package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that DispatchRunnable2 case 8 sends a loss notice to.
 */
public final class AdRequestOwner {
    public NativeUnifiedADData connection;
}
