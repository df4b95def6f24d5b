package app.core;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsScene;

/**
 * Scene settings shared by the Kuaishou loaders.
 */
public final class KsAdHelper {

    /**
     * adType names the loader ("NATIVE" ...). The loaders set the posId, count and width
     * themselves, so no ad type needs more settings yet.
     */
    public static void configureScene(KsScene.Builder builder, MediationAdSlotValueSet slot, String adType) {
    }
}
