// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.NativeAdExtraData;

public class KsScene {
    int adNum = 1;
    int width;

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene();
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder setNativeAdExtraData(NativeAdExtraData data) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
