package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 4 sends a loss notice to.
 */
public final class AdConnectionOwner {
    public NativeUnifiedADData connection;
}
