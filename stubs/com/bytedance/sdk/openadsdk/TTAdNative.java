// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Loads at once: the listener gets its ad before the load call returns. */
public class TTAdNative {
    final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        listener.onFullScreenVideoAdLoad(ad);
    }

    /** One express feed ad whose view is a placeholder. */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        List<TTFeedAd> ads = new ArrayList<>();
        ads.add(new TTFeedAd(context, true, 3));
        listener.onFeedAdLoad(ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
