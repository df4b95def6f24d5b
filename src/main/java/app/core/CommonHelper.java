package app.core;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers shared by the ad adapters.
 */
public final class CommonHelper {

    /**
     * Logs the name of the SDK callback that called it.
     */
    public static void logCallback() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        Log.d("AdCallback", stack.length > 3 ? stack[3].getMethodName() : "");
    }

    /**
     * The signed common parameters of a request that carries nothing of its own.
     */
    public static java.util.TreeMap<String, String> buildParams() {
        return ParamsBuilder.buildCommonParams(new java.util.TreeMap<>());
    }

    /**
     * The signed parameters of a request for uid, with the push registration id kept in KvStore
     * ("registration_id"; "" while none was stored).
     */
    public static java.util.TreeMap<String, String> buildParams(String uid) {
        java.util.TreeMap<String, String> params = new java.util.TreeMap<>();
        params.put("uid", uid);
        params.put("registration_id", KvStore.getString("registration_id", ""));
        return ParamsBuilder.sign(params);
    }

    public static java.util.TreeMap<String, String> sign(java.util.TreeMap<String, String> params) {
        return ParamsBuilder.sign(params);
    }

    /**
     * Removes the view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The OAID last read from a vendor service, kept in the "jl_oaid" preferences; "" when none.
     */
    public static String getCachedOaid(Context context) {
        return context.getSharedPreferences("jl_oaid", Context.MODE_PRIVATE).getString("oaid", "");
    }

    public static void cacheOaid(Context context, String oaid) {
        context.getSharedPreferences("jl_oaid", Context.MODE_PRIVATE).edit().putString("oaid", oaid).apply();
    }
}
