/*
 * Immutable record of one ad report's eCPM details, filled once by the constructor and read
 * through the EcpmInfo getters it overrides; sourceType is stored but has no getter here, so
 * callers read the public field directly.
 */
package app.core;

import com.garrilix.common.ad.report.reportCallback.EcpmCapture;

public final class AdReportData extends EcpmInfo {

    /**
     * Shared EcpmCapture instance built with a null argument when the class loads.
     */
    public static final EcpmCapture Companion = new EcpmCapture(null);
    public final String ecpm;
    public final String slotId;
    public final String requestId;
    public final String networkName;
    public final String showId;
    public final String encryptEcpm;
    public final int sourceType;

    public AdReportData(String ecpm, String slotId, String requestId, String networkName, String showId, String encryptEcpm, int sourceType) {
        this.ecpm = ecpm;
        this.slotId = slotId;
        this.requestId = requestId;
        this.networkName = networkName;
        this.showId = showId;
        this.encryptEcpm = encryptEcpm;
        this.sourceType = sourceType;
    }

    /**
     * Each getter returns its stored field unchanged, including null if null was passed to the
     * constructor.
     */
    @Override
    public final String getEcpm() {
        return this.ecpm;
    }

    @Override
    public final String getEncryptEcpm() {
        return this.encryptEcpm;
    }

    @Override
    public final String getNetworkName() {
        return this.networkName;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final String getShowId() {
        return this.showId;
    }

    @Override
    public final String getSlotId() {
        return this.slotId;
    }
}
