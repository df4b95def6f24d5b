/*
 * Holds an immutable snapshot of one ad session: identity, ad type, a click count and ten timing
 * fields. Updates never mutate a snapshot; withChanges chooses, field by field, between the old
 * value and a new argument, and passes the result to copy, which builds a fresh instance. equals
 * and hashCode both use all thirteen fields, so two snapshots are equal only when every field
 * matches, and toString prints each of them.
 */
package app.core;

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

    public AdSessionState(long sessionId, int adType, long shownAtMs, long clickedAtMs, long lastClickedAtMs, int clickCount, long backgroundAtMs, long totalAwayMs, long adActivityStoppedAtMs, long lastAdActivityAwayMs, long adActivityStartedAtMs, long adActivityResumedAtMs, long terminalAtMs) {
        this.sessionId = sessionId;
        this.adType = adType;
        this.shownAtMs = shownAtMs;
        this.clickedAtMs = clickedAtMs;
        this.lastClickedAtMs = lastClickedAtMs;
        this.clickCount = clickCount;
        this.backgroundAtMs = backgroundAtMs;
        this.totalAwayMs = totalAwayMs;
        this.adActivityStoppedAtMs = adActivityStoppedAtMs;
        this.lastAdActivityAwayMs = lastAdActivityAwayMs;
        this.adActivityStartedAtMs = adActivityStartedAtMs;
        this.adActivityResumedAtMs = adActivityResumedAtMs;
        this.terminalAtMs = terminalAtMs;
    }

    /**
     * A set bit in the mask keeps the current field and a clear bit takes the argument. Arguments
     * are named after their fields, clickedAtMs through terminalAtMs. Bits 1, 2 and 4 have no
     * argument, so leaving one clear resets sessionId, adType or shownAtMs to 0. For example, mask
     * 4095 keeps everything except terminalAtMs, which takes the terminalAtMs argument.
     */
    public static AdSessionState withChanges(AdSessionState state, long clickedAtMs, long lastClickedAtMs, int clickCount, long backgroundAtMs, long totalAwayMs, long adActivityStoppedAtMs, long lastAdActivityAwayMs, long adActivityStartedAtMs, long adActivityResumedAtMs, long terminalAtMs, int mask) {
        // Mask 7 (1+2+4) keeps sessionId, adType and shownAtMs and replaces all ten other fields
        // with the arguments; a caller that omits those three bits loses the session's identity.
        long sessionIdValue = (mask & 1) != 0 ? state.sessionId : 0L;
        int adTypeValue = (mask & 2) != 0 ? state.adType : 0;
        long shownAtMsValue = (mask & 4) != 0 ? state.shownAtMs : 0L;
        long clickedAtMsValue = (mask & 8) != 0 ? state.clickedAtMs : clickedAtMs;
        long lastClickedAtMsValue = (mask & 16) != 0 ? state.lastClickedAtMs : lastClickedAtMs;
        // clickCount is the bit worth 32; with every bit set the mask is 8191, so 8191 - 32 = 8159
        // replaces only the click count.
        int clickCountValue = (mask & 32) != 0 ? state.clickCount : clickCount;
        long backgroundAtMsValue = (mask & 64) != 0 ? state.backgroundAtMs : backgroundAtMs;
        long totalAwayMsValue = (mask & 128) != 0 ? state.totalAwayMs : totalAwayMs;
        long adActivityStoppedAtMsValue = (mask & 256) != 0 ? state.adActivityStoppedAtMs : adActivityStoppedAtMs;
        long lastAdActivityAwayMsValue = (mask & 512) != 0 ? state.lastAdActivityAwayMs : lastAdActivityAwayMs;
        long adActivityStartedAtMsValue = (mask & 1024) != 0 ? state.adActivityStartedAtMs : adActivityStartedAtMs;
        long adActivityResumedAtMsValue = (mask & 2048) != 0 ? state.adActivityResumedAtMs : adActivityResumedAtMs;
        // 4096 is the highest bit read, so higher mask bits are ignored; a mask of 0 builds the
        // result purely from the arguments, with zero identity fields.
        return state.copy(sessionIdValue, adTypeValue, shownAtMsValue, clickedAtMsValue, lastClickedAtMsValue, clickCountValue, backgroundAtMsValue, totalAwayMsValue, adActivityStoppedAtMsValue, lastAdActivityAwayMsValue, adActivityStartedAtMsValue, adActivityResumedAtMsValue, (mask & 4096) != 0 ? state.terminalAtMs : terminalAtMs);
    }

    /**
     * Builds purely from its arguments and reads none of the receiver's fields, which is why
     * withChanges resolves every value before calling it.
     */
    public final AdSessionState copy(long sessionId, int adType, long shownAtMs, long clickedAtMs, long lastClickedAtMs, int clickCount, long backgroundAtMs, long totalAwayMs, long adActivityStoppedAtMs, long lastAdActivityAwayMs, long adActivityStartedAtMs, long adActivityResumedAtMs, long terminalAtMs) {
        return new AdSessionState(sessionId, adType, shownAtMs, clickedAtMs, lastClickedAtMs, clickCount, backgroundAtMs, totalAwayMs, adActivityStoppedAtMs, lastAdActivityAwayMs, adActivityStartedAtMs, adActivityResumedAtMs, terminalAtMs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSessionState)) {
            return false;
        }
        AdSessionState adSessionState = (AdSessionState) obj;
        // Plain primitive comparison of all thirteen fields; the instanceof check also makes a
        // null argument return false.
        return this.sessionId == adSessionState.sessionId && this.adType == adSessionState.adType && this.shownAtMs == adSessionState.shownAtMs && this.clickedAtMs == adSessionState.clickedAtMs && this.lastClickedAtMs == adSessionState.lastClickedAtMs && this.clickCount == adSessionState.clickCount && this.backgroundAtMs == adSessionState.backgroundAtMs && this.totalAwayMs == adSessionState.totalAwayMs && this.adActivityStoppedAtMs == adSessionState.adActivityStoppedAtMs && this.lastAdActivityAwayMs == adSessionState.lastAdActivityAwayMs && this.adActivityStartedAtMs == adSessionState.adActivityStartedAtMs && this.adActivityResumedAtMs == adSessionState.adActivityResumedAtMs && this.terminalAtMs == adSessionState.terminalAtMs;
    }

    @Override
    public final int hashCode() {
        // Nests the helpers so that sessionId's hash times 31 is the innermost seed, each later
        // field wraps the previous result with 31 in declaration order, and terminalAtMs's hash is
        // added last outside the chain.
        return Long.hashCode(this.terminalAtMs) + Exceptions.hashLong(this.adActivityResumedAtMs, Exceptions.hashLong(this.adActivityStartedAtMs, Exceptions.hashLong(this.lastAdActivityAwayMs, Exceptions.hashLong(this.adActivityStoppedAtMs, Exceptions.hashLong(this.totalAwayMs, Exceptions.hashLong(this.backgroundAtMs, Exceptions.hashInt(this.clickCount, Exceptions.hashLong(this.lastClickedAtMs, Exceptions.hashLong(this.clickedAtMs, Exceptions.hashLong(this.shownAtMs, Exceptions.hashInt(this.adType, Long.hashCode(this.sessionId) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output starts with "Session(id=" rather than the class name; the last field and the
        // closing parenthesis go through StringHelpers.appendLongString, whose return value is the
        // finished string.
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
