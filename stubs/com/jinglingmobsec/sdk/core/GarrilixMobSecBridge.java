// Stand-in for the private security SDK's report bridge (com.jinglingmobsec.sdk.core.GarrilixMobSecBridge), not served
// by any registry: only what the app calls. getSceneReport builds a small device report
// {"report_json":{scene_code, uid, report_id, package, brand, model, sdk_int, debuggable, time}}.
package com.jinglingmobsec.sdk.core;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class GarrilixMobSecBridge {
    private GarrilixMobSecBridge() {
    }

    public static String generateReportId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getSceneReport(Activity activity, String sceneCode, String uid, String reportId) {
        try {
            JSONObject report = new JSONObject()
                    .put("scene_code", sceneCode)
                    .put("uid", uid)
                    .put("report_id", reportId)
                    .put("package", activity.getPackageName())
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("sdk_int", Build.VERSION.SDK_INT)
                    .put("debuggable", (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    .put("time", System.currentTimeMillis());
            return new JSONObject().put("report_json", report).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** A timeout for SDK operation id: the stand-in keeps no pending operations, so there is nothing to cancel. */
    public static void user(long id) {
    }
}
