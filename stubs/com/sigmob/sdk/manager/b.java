// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.manager;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.List;

public class b {
    public static void addExtra(b owner, List list, BaseAdUnit adUnit, Object extra) {
    }
}
