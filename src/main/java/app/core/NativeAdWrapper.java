/*
 * Wraps one Kuaishou native ad for the mediation layer, pairing it with the loader that requested
 * it and that loader's GM bridge function. The second constructor takes both from a
 * NativeAdLoader's notifier and also stores the ad, placement ID and request ID. Neither
 * constructor sets the listener, context, slot or loading fields. Values bound for mediation go as
 * a SparseArray through notifyNativeValue to the bridge.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

import java.util.function.Function;

/**
 * A Kuaishou native ad as the mediation layer sees it: its values go through the bridge.
 */
public final class NativeAdWrapper {
    public final MediationAdLoaderBaseFunction loader;
    public final Function<SparseArray<Object>, Object> gmBridge;
    public AdListenerImpl adListener;
    public VideoPlayListenerImpl videoPlayListener;
    public DownloadListenerImpl downloadListener;
    public Context context;
    public KsNativeAd nativeAd;
    public MediationAdSlotValueSet slotValueSet;
    public boolean loading;
    public String placementId;
    public String requestId;

    public NativeAdWrapper(MediationAdLoaderBaseFunction loader, Function<SparseArray<Object>, Object> gmBridge) {
        this.loader = loader;
        this.gmBridge = gmBridge;
    }

    public NativeAdWrapper(NativeAdLoader loader, KsNativeAd nativeAd, String placementId, String requestId) {
        // The bridge is read from the notifier once, here, and kept as a final field.
        this(loader.notifier, loader.notifier.getGMBridge());
        this.nativeAd = nativeAd;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    /**
     * Bidding mode belongs to the loader, not the ad, so this delegates.
     */
    public boolean isClientBidding() {
        return loader.isClientBidding();
    }

    public void notifyNativeValue(SparseArray<Object> values) {
        // The bridge's return value is dropped, so callers get no answer back.
        gmBridge.apply(values);
    }
}
