// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry: only what the app calls.
package com.qq.e.ads.nativ;

/** One self-rendered ad; it keeps the bidding notices it is sent. */
public class NativeUnifiedADData {
    private final int ecpm;
    private boolean destroyed;
    private int winPrice = -1;
    private int lossReason = -1;

    public NativeUnifiedADData(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = reason;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public int getLossReason() {
        return lossReason;
    }
}
