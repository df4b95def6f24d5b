// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    private final boolean express;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
