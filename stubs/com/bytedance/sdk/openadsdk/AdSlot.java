// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;
    MediationAdSlot mediationAdSlot;

    public String getCodeId() {
        return codeId;
    }

    /** The ECPM the ads of this request carry: the "ecpm" extra of the mediation slot, else "0". */
    String ecpm() {
        Object ecpm = mediationAdSlot == null ? null : mediationAdSlot.getExtraObject().get("ecpm");
        return ecpm == null ? "0" : String.valueOf(ecpm);
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
