/*
 * Runnable that performs one action on the native ad held by a connection slot, with the action
 * picked by kind when it runs.
 */
package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class AdTask implements Runnable {

    public final ConnectionSlot adHolder;
    public final int kind;

    public AdTask(ConnectionSlot adHolder, int kind) {
        this.kind = kind;
        this.adHolder = adHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeUnifiedADData ad = this.adHolder.nativeAd;
                if (ad != null) {
                    ad.destroy();
                    return;
                }
                return;
            default:
                // Any nonzero kind expects nativeAd to be set. The CPM is cast to int, so 12.9 is
                // sent as 12.
                this.adHolder.nativeAd.sendWinNotification((int) this.adHolder.getCpm());
                return;
        }
    }
}
