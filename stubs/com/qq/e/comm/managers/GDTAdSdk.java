// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry: only what the app calls.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
