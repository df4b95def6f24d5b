/*
 * Load callback for native ads that forwards each outcome to the owning loader's notifier. A
 * loaded ad is wrapped together with the loader's placement and request ids.
 */
package app.core;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

public final class KsNativeAdListener implements KsLoadManager.NativeAdListener {
    public final NativeAdLoader loader;

    public KsNativeAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int code, String message) {
        this.loader.notifier.notifyAdFailed(code, message);
    }

    @Override
    public final void onNativeAdLoad(List list) {
        // Only the first non-null ad is reported. If every entry is null, neither success nor
        // failure is notified.
        if ((list != null) && (!list.isEmpty())) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                KsNativeAd ad = (KsNativeAd) iterator.next();
                if (ad != null) {
                    loader.notifier.notifyAdSuccess(new NativeAdWrapper(loader, ad, loader.placementId, loader.requestId), loader.requestId);
                    break;
                }
            }
            return;
        }
        // A null or empty list is treated as a failure with code 80001.
        loader.notifier.notifyAdFailed(80001, "load成功，list为空");
    }
}
