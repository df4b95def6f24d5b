/*
 * Runs one action on a native express ad view held by a NativeAdHolder: action 0 renders it,
 * action 1 destroys it, and any other value reports a win with the holder's CPM.
 */
package app.core;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class NativeAdRunnable implements Runnable {
    public final int action;
    public final NativeAdHolder owner;

    public NativeAdRunnable(NativeAdHolder holder, int action) {
        this.action = action;
        this.owner = holder;
    }

    @Override
    public final void run() {
        NativeAdHolder holder = this.owner;
        switch (action) {
            case 0: {
                NativeExpressADView view = holder.adView;
                if (view != null) {
                    view.render();
                    return;
                }
                return;
            }
            case 1: {
                NativeExpressADView view = holder.adView;
                if (view != null) {
                    view.destroy();
                    return;
                }
                return;
            }
            // Unlike actions 0 and 1, this branch does not check the view for null.
            default: {
                NativeExpressADView view = holder.adView;
                // The CPM is truncated toward zero by the int cast, so 12.9 becomes 12.
                int price = (int) holder.getCpm();
                view.sendWinNotification(price);
                return;
            }
        }
    }
}
