package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that IntDispatchRunnable case 7 sends a loss notice to.
 */
public final class AdLoaderOwner {
    public NativeUnifiedADData connection;
}
