package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 10 sends a loss notice to.
 */
public final class AdSlotOwner {
    public NativeUnifiedADData connection;
}
