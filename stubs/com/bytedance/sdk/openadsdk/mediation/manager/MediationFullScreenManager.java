// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager {
    private final MediationAdEcpmInfo bestEcpm;
    private MediationAdEcpmInfo showEcpm;

    public MediationFullScreenManager(MediationAdEcpmInfo bestEcpm) {
        this.bestEcpm = bestEcpm;
    }

    /** Ready until shown. */
    public boolean isReady() {
        return showEcpm == null;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return bestEcpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void markShown() {
        showEcpm = bestEcpm;
    }
}
