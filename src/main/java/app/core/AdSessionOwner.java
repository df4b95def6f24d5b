package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad in bidding: TaskDispatcher case 0 sends it the win notice at its own price,
 * IntDispatchRunnable case 9 the loss notice.
 */
public final class AdSessionOwner {
    public NativeUnifiedADData connection;

    public double getCpm() {
        return connection != null ? connection.getECPM() : 0;
    }
}
