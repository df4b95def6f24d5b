// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.mraid2;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ClickCommon;

import org.json.JSONObject;

public class s {
    public static void addExtra(BaseAdUnit adUnit, ClickCommon click, JSONObject json, Object extra) {
    }
}
