package app.core;

/**
 * An immutable snapshot of one ad session. Changes go through copy or withChanges, which return
 * new instances.
 */
public final class AdSessionState {
    public final long sessionId;
    public final int adType;
    public final long shownAtMs;
    public final long clickedAtMs;
    public final long lastClickedAtMs;
    public final int clickCount;
    public final long backgroundAtMs;
    public final long totalAwayMs;
    public final long adActivityStoppedAtMs;
    public final long lastAdActivityAwayMs;
    public final long adActivityStartedAtMs;
    public final long adActivityResumedAtMs;
    public final long terminalAtMs;

    public AdSessionState(long j, int i, long j2, long j3, long j4, int i2, long j5, long j6, long j7, long j8, long j9, long j10, long j11) {
        this.sessionId = j;
        this.adType = i;
        this.shownAtMs = j2;
        this.clickedAtMs = j3;
        this.lastClickedAtMs = j4;
        this.clickCount = i2;
        this.backgroundAtMs = j5;
        this.totalAwayMs = j6;
        this.adActivityStoppedAtMs = j7;
        this.lastAdActivityAwayMs = j8;
        this.adActivityStartedAtMs = j9;
        this.adActivityResumedAtMs = j10;
        this.terminalAtMs = j11;
    }

    /**
     * A set bit in the mask keeps the current field and a clear bit takes the argument. Arguments
     * map in order: j clickedAtMs, j2 lastClickedAtMs, i clickCount, j3 backgroundAtMs through j9
     * terminalAtMs. Bits 1, 2 and 4 have no argument, so leaving one clear resets sessionId,
     * adType or shownAtMs to 0. For example, mask 4095 keeps everything except terminalAtMs, which
     * becomes j9.
     */
    public static AdSessionState withChanges(AdSessionState adSessionState, long j, long j2, int i, long j3, long j4, long j5, long j6, long j7, long j8, long j9, int i2) {
        long j10 = (i2 & 1) != 0 ? adSessionState.sessionId : 0L;
        int i3 = (i2 & 2) != 0 ? adSessionState.adType : 0;
        long j11 = (i2 & 4) != 0 ? adSessionState.shownAtMs : 0L;
        long j12 = (i2 & 8) != 0 ? adSessionState.clickedAtMs : j;
        long j13 = (i2 & 16) != 0 ? adSessionState.lastClickedAtMs : j2;
        int i4 = (i2 & 32) != 0 ? adSessionState.clickCount : i;
        long j14 = (i2 & 64) != 0 ? adSessionState.backgroundAtMs : j3;
        long j15 = (i2 & 128) != 0 ? adSessionState.totalAwayMs : j4;
        long j16 = (i2 & 256) != 0 ? adSessionState.adActivityStoppedAtMs : j5;
        long j17 = (i2 & 512) != 0 ? adSessionState.lastAdActivityAwayMs : j6;
        long j18 = (i2 & 1024) != 0 ? adSessionState.adActivityStartedAtMs : j7;
        long j19 = (i2 & 2048) != 0 ? adSessionState.adActivityResumedAtMs : j8;
        return adSessionState.copy(j10, i3, j11, j12, j13, i4, j14, j15, j16, j17, j18, j19, (i2 & 4096) != 0 ? adSessionState.terminalAtMs : j9);
    }

    /**
     * Takes every field in declaration order; swapping two long arguments compiles but corrupts
     * the state.
     */
    public final AdSessionState copy(long j, int i, long j2, long j3, long j4, int i2, long j5, long j6, long j7, long j8, long j9, long j10, long j11) {
        return new AdSessionState(j, i, j2, j3, j4, i2, j5, j6, j7, j8, j9, j10, j11);
    }

    @Override
    public final boolean equals(Object obj) {
        // All thirteen fields take part; hashCode must cover the same fields to stay consistent.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSessionState)) {
            return false;
        }
        AdSessionState adSessionState = (AdSessionState) obj;
        return this.sessionId == adSessionState.sessionId && this.adType == adSessionState.adType && this.shownAtMs == adSessionState.shownAtMs && this.clickedAtMs == adSessionState.clickedAtMs && this.lastClickedAtMs == adSessionState.lastClickedAtMs && this.clickCount == adSessionState.clickCount && this.backgroundAtMs == adSessionState.backgroundAtMs && this.totalAwayMs == adSessionState.totalAwayMs && this.adActivityStoppedAtMs == adSessionState.adActivityStoppedAtMs && this.lastAdActivityAwayMs == adSessionState.lastAdActivityAwayMs && this.adActivityStartedAtMs == adSessionState.adActivityStartedAtMs && this.adActivityResumedAtMs == adSessionState.adActivityResumedAtMs && this.terminalAtMs == adSessionState.terminalAtMs;
    }

    @Override
    public final int hashCode() {
        // Combines every field that equals compares, so equal sessions hash alike.
        return Long.hashCode(this.terminalAtMs) + Exceptions.hashLong(this.adActivityResumedAtMs, Exceptions.hashLong(this.adActivityStartedAtMs, Exceptions.hashLong(this.lastAdActivityAwayMs, Exceptions.hashLong(this.adActivityStoppedAtMs, Exceptions.hashLong(this.totalAwayMs, Exceptions.hashLong(this.backgroundAtMs, Exceptions.hashInt(this.clickCount, Exceptions.hashLong(this.lastClickedAtMs, Exceptions.hashLong(this.clickedAtMs, Exceptions.hashLong(this.shownAtMs, Exceptions.hashInt(this.adType, Long.hashCode(this.sessionId) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text begins with "Session(" rather than the class name.
        StringBuilder sb = new StringBuilder("Session(id=");
        sb.append(this.sessionId);
        sb.append(", adType=");
        sb.append(this.adType);
        sb.append(", shownAtMs=");
        sb.append(this.shownAtMs);
        sb.append(", clickedAtMs=");
        sb.append(this.clickedAtMs);
        sb.append(", lastClickedAtMs=");
        sb.append(this.lastClickedAtMs);
        sb.append(", clickCount=");
        sb.append(this.clickCount);
        sb.append(", backgroundAtMs=");
        sb.append(this.backgroundAtMs);
        sb.append(", totalAwayMs=");
        sb.append(this.totalAwayMs);
        sb.append(", adActivityStoppedAtMs=");
        sb.append(this.adActivityStoppedAtMs);
        sb.append(", lastAdActivityAwayMs=");
        sb.append(this.lastAdActivityAwayMs);
        sb.append(", adActivityStartedAtMs=");
        sb.append(this.adActivityStartedAtMs);
        sb.append(", adActivityResumedAtMs=");
        sb.append(this.adActivityResumedAtMs);
        sb.append(", terminalAtMs=");
        return StringHelpers.appendLongString(sb, this.terminalAtMs, ")");
    }
}
