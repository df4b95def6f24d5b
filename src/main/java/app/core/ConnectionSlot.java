package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A loaded GDT native ad and its bidding price.
 */
public final class ConnectionSlot {
    public NativeUnifiedADData nativeAd;

    public double getCpm() {
        return nativeAd != null ? nativeAd.getECPM() : 0;
    }
}
