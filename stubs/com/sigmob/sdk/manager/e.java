// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.manager;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class e {
    public static void addExtra(String key, BaseAdUnit adUnit, String value, Object extra) {
    }
}
