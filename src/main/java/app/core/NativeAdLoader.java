package app.core;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;

/**
 * One Kuaishou native load for a placement: where its result goes and the request it answers.
 */
public final class NativeAdLoader {
    public final MediationAdLoaderBaseFunction notifier;
    public final String placementId;
    public final String requestId;

    public NativeAdLoader(MediationAdLoaderBaseFunction notifier, String placementId, String requestId) {
        this.notifier = notifier;
        this.placementId = placementId;
        this.requestId = requestId;
    }
}
