// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;
    private final String requestId = UUID.randomUUID().toString();

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Channel and sub-channel just repeat the SDK name, and getRitType is fixed at 0, while the
     * GroMore SDK reports each on its own.
     */
    public String getChannel() {
        return sdkName;
    }

    public String getSubChannel() {
        return sdkName;
    }

    public int getRitType() {
        return 0;
    }
}
