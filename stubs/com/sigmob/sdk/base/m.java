// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.base;

import com.sigmob.sdk.base.common.z;

public class m {
    public static void addExtra(m owner, String key, z ad, Object extra) {
    }
}
