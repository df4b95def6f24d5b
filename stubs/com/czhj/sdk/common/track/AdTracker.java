// Stand-in for the Sigmob common library (com.czhj.sdk), not served by any registry: only what the app calls.
package com.czhj.sdk.common.track;

import java.util.ArrayList;
import java.util.List;

/** Keeps the tracking events that are still to be sent. */
public class AdTracker {
    private final List<String> pending = new ArrayList<>();

    public List<String> getPending() {
        return pending;
    }

    public void deleteDB() {
        pending.clear();
    }
}
