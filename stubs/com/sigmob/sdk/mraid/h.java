// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.mraid;

public class h {
    public interface b {
        void onReady(v webView, com.sigmob.sdk.base.common.v ad);
    }
}
