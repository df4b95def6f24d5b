// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry: only what the app calls.
package com.qq.e.ads.nativ;

/** One self-rendered ad; the bidding notices it is sent go nowhere. */
public class NativeUnifiedADData {
    private final int ecpm;

    public NativeUnifiedADData(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void destroy() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
