// Stand-in for the Alipay SDK (com.alipay.sdk), not served here as a usable artifact: only what the app calls.
// authV2 hands the auth string to the Alipay app; with no Alipay app in this process it answers like the SDK
// does when the user cannot authorize: resultStatus "6001" (cancelled) and no auth_code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", authInfo == null || authInfo.isEmpty() ? "4000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
