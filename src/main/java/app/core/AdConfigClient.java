/*
 * Builds request parameter maps for an ad-ID config fetch, an app config fetch and a push event
 * report, and sends each through the Retrofit API service. Every sent Call is recorded in callMap
 * with its caller's callback as the value, inside a block locked on the map, before it is enqueued
 * with a wrapper callback that is given this client. cancelAll cancels whatever is still recorded
 * and empties the map, and snapshot hands out a read-only copy. The mode passed to the constructor
 * picks the kind of map.
 */
package app.core;

import android.text.TextUtils;

import com.garrilix.common.app.JlApp;
import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.push.PushReportCallback;
import com.jinglingmobsec.sdk.http.QdResponse;
import com.jinglingmobsec.sdk.http.RetrofitApiManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;

public final class AdConfigClient {

    /**
     * Keys are in-flight Call objects and values are the callbacks passed with them; the
     * synchronized blocks here all lock on this map object.
     */
    public final Map callMap;

    /**
     * Mode 2 gives an insertion-ordered map wrapped by Collections.synchronizedMap, whose default
     * lock is the map itself, so the synchronized blocks below share its lock; every other mode
     * gives a plain HashMap.
     */
    public AdConfigClient(int mapMode) {
        switch (mapMode) {
            case 1:
                callMap = new HashMap();
                break;
            case 2:
                callMap = Collections.synchronizedMap(new LinkedHashMap());
                break;
            default:
                callMap = new HashMap();
        }
    }

    /**
     * Copies the parameters into a new HashMap before masking deviceToken and registration_id, so
     * the caller's TreeMap keeps the real values that are sent. Null input returns at once.
     */
    public static void logRedacted(TreeMap params) {
        if (params == null) {
            String.valueOf(params);
            return;
        }
        HashMap logParams = new HashMap(params);
        if (logParams.containsKey("deviceToken")) {
            logParams.put("deviceToken", "<redacted>");
        }
        if (logParams.containsKey("registration_id")) {
            logParams.put("registration_id", "<redacted>");
        }
        logParams.toString();
    }

    /**
     * Copies under the map's lock so a concurrent put or clear cannot change it mid-copy; the copy
     * keeps iteration order and rejects changes.
     */
    public final Map snapshot() {
        Map snapshot;
        synchronized (callMap) {
            snapshot = Collections.unmodifiableMap(new LinkedHashMap(callMap));
        }
        return snapshot;
    }

    public final void putEntry(Call key, Object value) {
        callMap.put(key, value);
    }

    /**
     * The vpn flag is "1" or "0" from the current network state, and ad_sdk_platform is only added
     * when the configured platform is non-empty.
     */
    public final void requestAdIds(AdIdCallback cb) {
        String uid = AppExitManager.getInstance().getUid();
        TreeMap params = new TreeMap();
        params.put("uid", uid);
        String platform = AdSdkConfig.platform;
        if (!TextUtils.isEmpty(platform)) {
            params.put("ad_sdk_platform", platform);
        }
        params.put("vpn", NetworkChecks.isVpnActive(JlApp.getInstance()) ? "1" : "0");
        // Signing runs after every field has been put, and the signed map it returns replaces
        // params.
        params = CommonHelper.sign(params);
        AdApiService service = RetrofitApiManager.getInstance().getApiService(AdApiService.class);
        Call<QdResponse<AdIdConfigBean>> call = service.requestAdIdConfigTopOn("", params);
        enqueueAndTrackBase(call, cb);
    }

    public final void requestAppConfig() {
        String uid = AppExitManager.getInstance().getUid();
        TreeMap params = CommonHelper.buildParams(uid);
        // Nothing is sent when the built parameters lack a registration_id or hold an empty one.
        if (TextUtils.isEmpty((CharSequence) params.get("registration_id"))) {
            return;
        }
        AdApiService service = RetrofitApiManager.getInstance().getApiService(AdApiService.class);
        Call<QdResponse<String>> call = service.requestAppConfigString("", params);
        logRedacted(params);
        enqueueAndTrackBase(call, new AppConfigStringCallback(this));
    }

    /**
     * Cancels each tracked call and clears the map inside one lock, so the enqueue methods cannot
     * add an entry between the cancels and the clear.
     */
    public final void cancelAll() {
        synchronized (callMap) {
            Iterator it = callMap.keySet().iterator();
            while (it.hasNext()) {
                Call call = (Call) it.next();
                call.cancel();
            }
            clearCalls();
        }
    }

    public final void clearCalls() {
        callMap.clear();
    }

    public final void enqueueAndTrack(Call call, ReportCallback callback) {
        synchronized (callMap) {
            callMap.put(call, callback);
        }
        call.enqueue(new TypedCallCallback(this));
    }

    /**
     * Records the pair before calling enqueue, so the entry already exists when the wrapper
     * callback runs.
     */
    public final void enqueueAndTrackBase(Call call, ResultCallback callback) {
        synchronized (callMap) {
            callMap.put(call, callback);
        }
        call.enqueue(new CallEnqueueCallback(this));
    }

    /**
     * Reports a fixed push-delivery event for the current uid.
     */
    public final void reportOppoPush(PushReportCallback callback) {
        String uid = AppExitManager.getInstance().getUid();
        // An empty uid or "0" fails at once with code -2 and no request is sent.
        if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
            callback.onFailed(false, -2, "uid unavailable");
            return;
        }
        TreeMap params = new TreeMap();
        if (!TextUtils.isEmpty(uid) && !"0".equals(uid)) {
            params.put("uid", uid);
        }
        params.put("event_id", "40001");
        params.put("event_msg", "oppo\u63a8\u9001\u89e6\u8fbe");
        params.put("event_val", "1");
        params = CommonHelper.sign(params);
        AdApiService service = RetrofitApiManager.getInstance().getApiService(AdApiService.class);
        Call call = service.reportGameEvent("", params);
        enqueueAndTrackBase(call, callback);
    }
}
