package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A feed ad that can be disliked: the SDK ad, the view built for it when it is not an express ad,
 * the listener of its render events and the handler of a dislike.
 */
public class DislikeHost extends BaseAdHost {
    public final TTFeedAd nativeAd;
    public View view;
    public DislikeListener listener;
    public DislikeHandler dislikeHandler;

    public DislikeHost(TTFeedAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
