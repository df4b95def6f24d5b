/*
 * Builds a Kuaishou KsScene from a mediation slot's ID, ad count and width, then requests either
 * express feed ads or native ads depending on the slot's express flag. Results go to
 * KsFeedListener or KsNativeAdLoadListener, each given the context, callback, slot and this
 * loader. An unparseable slot ID fails through the callback with code 80001 before any request is
 * built.
 */
package app.core;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.NativeAdExtraData;

import java.util.Map;

/**
 * Loads Kuaishou native or feed ads for a mediation ad slot.
 */
public final class KsAdLoader {

    public boolean loading;

    public final void loadNativeOrFeed(Context context,
                                       MediationAdSlotValueSet adSlotValueSet,
                                       KsNativeLoader callback) {
        long posId;
        try {
            // Long.valueOf throws NumberFormatException on a null or non-numeric ID, which the
            // catch turns into a callback failure instead of a crash.
            posId = Long.valueOf(adSlotValueSet.getADNId()).longValue();
        } catch (Exception e) {
            callback.notifyAdFailed(80001, "代码位不合法");
            return;
        }

        KsScene.Builder builder = new KsScene.Builder(posId)
                .adNum(adSlotValueSet.getAdCount());
        // Further scene setup is delegated to KsAdHelper with the NATIVE label, on both the
        // express and the native path.
        KsAdHelper.configureScene(builder, adSlotValueSet, "NATIVE");

        // Without a context no width is set on the builder at all.
        if (context != null) {
            // Width defaults to the screen width in pixels; an explicit slot width wins, otherwise
            // an express width in dp is scaled by density and rounded. Example: express width 360
            // at density 3.0 gives (int)(1080 + 0.5) = 1080.
            int expectWidth = context.getApplicationContext()
                    .getResources().getDisplayMetrics().widthPixels;
            if (adSlotValueSet.getWidth() != 0) {
                expectWidth = adSlotValueSet.getWidth();
            } else if (adSlotValueSet.getExpressWidth() != 0.0f) {
                expectWidth = (int) (adSlotValueSet.getExpressWidth()
                        * context.getResources().getDisplayMetrics().density + 0.5f);
            }
            builder = builder.width(expectWidth);
        }

        if (adSlotValueSet.isExpress()) {
            KsScene scene = builder.build();
            KsLoadManager feedManager = KsAdSDK.getLoadManager();
            // Without a load manager the request is skipped and the callback is never notified.
            if (feedManager != null) {
                KsFeedListener listener = new KsFeedListener(context, callback, adSlotValueSet, this);
                feedManager.loadConfigFeedAd(scene, listener);
            }
        } else {
            Map<String, Object> extraObject = adSlotValueSet.getExtraObject();
            if (extraObject != null) {
                // Rotation is set only when the extras hold a Boolean under ksEnableRotate; other
                // types are ignored, and any throwable from the SDK call is swallowed so loading
                // still proceeds.
                Object rotateObj = extraObject.get("ksEnableRotate");
                if (rotateObj instanceof Boolean) {
                    boolean enableRotate = ((Boolean) rotateObj).booleanValue();
                    try {
                        builder.setNativeAdExtraData(
                                new NativeAdExtraData().setEnableRotate(enableRotate));
                    } catch (Throwable ignored) {
                    }
                }
            }

            KsScene scene = builder.build();
            KsLoadManager feedManager = KsAdSDK.getLoadManager();
            if (feedManager != null) {
                KsNativeAdLoadListener listener = new KsNativeAdLoadListener(
                        context, callback, adSlotValueSet, this);
                feedManager.loadNativeAd(scene, listener);
            }
        }
    }
}
