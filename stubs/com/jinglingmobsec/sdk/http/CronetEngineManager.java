// Stand-in for the private security SDK's Cronet engine holder (com.jinglingmobsec.sdk.http.CronetEngineManager), not
// served by any registry: only what the app calls. There is no Cronet here (requests go through OkHttp), so
// both entry points only record the application context the engine would be built with.
package com.jinglingmobsec.sdk.http;

import android.content.Context;

public final class CronetEngineManager {
    private static volatile Context engineContext;

    private CronetEngineManager() {
    }

    public static void user(Context context) {
        engineContext = context.getApplicationContext();
    }

    public static void View(Context context) {
        engineContext = context.getApplicationContext();
    }
}
