package app.core;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native ad: the self-rendered data or the template view, and its binder.
 */
public final class NativeAdHolder {
    public boolean expired;
    public NativeAdBinder binder;
    public NativeUnifiedADData ad;
    public NativeExpressADView adView;
    public double cpm;

    public double getCpm() {
        return ad != null ? ad.getECPM() : cpm;
    }
}
