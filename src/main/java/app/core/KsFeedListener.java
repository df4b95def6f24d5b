package app.core;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the template feed ads of an express slot to the mediation loader.
 */
public final class KsFeedListener implements KsLoadManager.FeedAdListener {
    public final KsNativeLoader loader;

    public KsFeedListener(Context context, KsNativeLoader loader, MediationAdSlotValueSet slotValueSet, KsAdLoader adLoader) {
        this.loader = loader;
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        // Like the native listener, an empty list is a failure.
        if (ads == null || ads.isEmpty()) {
            loader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        loader.notifyAdSuccess(new ArrayList<Object>(ads));
    }
}
