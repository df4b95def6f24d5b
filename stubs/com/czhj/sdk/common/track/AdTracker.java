// Stand-in for the Sigmob common library (com.czhj.sdk), not served by any registry: only what the app calls.
package com.czhj.sdk.common.track;

/** The tracking events still to be sent; the stand-in sends none, so it keeps none. */
public class AdTracker {
    public void deleteDB() {
    }
}
