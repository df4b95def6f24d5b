/*
 * Forwards ad SDK callbacks to a BannerAdController. Click, close, exposure and leave-application
 * events go to the controller's current BannerAdHolder. Banner receipt and native-list loading
 * each put a holder into a SparseArray that is passed to the controller's callback, and no-ad
 * errors go to BannerAdController.onError. The event methods use the holder that onADReceive
 * stores on the owner, so those events are dropped while owner.holder is null.
 */
package app.core;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Common AdListener implementation for banner and list ads.
 */
public final class AdListenerAdapter implements UnifiedBannerADListener, NativeADUnifiedListener {

    /**
     * Picks the branch in onNoAD; both branches log and forward the error in the same way.
     */
    public final int eventType;
    public final BannerAdController owner;

    public AdListenerAdapter(BannerAdController host, int eventType) {
        this.eventType = eventType;
        this.owner = host;
    }

    @Override
    public final void onADClicked() {
        CommonHelper.logCallback();
        // Read once into a local so that the null check and the call see the same holder.
        BannerAdHolder holder = owner.holder;
        if (holder != null) {
            holder.onClick();
        }
    }

    @Override
    public final void onADClosed() {
        CommonHelper.logCallback();
        BannerAdHolder holder = owner.holder;
        if (holder != null) {
            holder.onClose();
        }
    }


    @Override
    public final void onADExposure() {
        CommonHelper.logCallback();
        BannerAdHolder holder = owner.holder;
        if (holder != null) {
            holder.onExposure();
        }
    }

    @Override
    public final void onADLeftApplication() {
        CommonHelper.logCallback();
        BannerAdHolder holder = owner.holder;
        if (holder != null) {
            holder.onLeaveApplication();
        }
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> ads) {
        CommonHelper.logCallback();
        // Nothing happens when no callback is set or the list is null or empty; from a non-empty
        // list only the first ad is used.
        if (owner.callback != null && ads != null && ads.size() > 0) {
            SparseArray result = new SparseArray();
            result.put(-99999987, 60000);
            result.put(-99999985, null);
            NativeUnifiedADData ad = ads.get(0);
            NativeAdHolder holder = new NativeAdHolder();
            holder.expired = false;
            // The binder keeps a reference back to the holder it belongs to.
            holder.binder = new NativeAdBinder(holder);
            holder.ad = ad;
            result.put(50005, holder);
            owner.callback.apply(result);
        }
    }

    @Override
    public final void onADReceive() {
        CommonHelper.logCallback();
        if (owner.callback != null) {
            // A new holder replaces the stored one only when a banner view exists; otherwise
            // whatever owner.holder already holds, possibly null, is sent.
            if (owner.bannerView != null) {
                owner.holder = new BannerAdHolder(owner.bannerView, 0);
            }
            SparseArray result = new SparseArray();
            result.put(-99999987, 60008);
            result.put(-99999985, null);
            result.put(50005, owner.holder);
            owner.callback.apply(result);
        }
    }

    @Override
    public final void onNoAD(AdError error) {
        switch (eventType) {
            default:
                CommonHelper.logCallback();
                BannerAdController.onError(owner, error);
                break;

            case 0:
                CommonHelper.logCallback();
                BannerAdController.onError(owner, error);
        }

    }
}
