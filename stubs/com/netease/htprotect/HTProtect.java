// Stand-in for NetEase Yidun HTProtect (com.netease.htprotect), not served by any registry: only what the app calls.
// Keeps the product id; a token is issued only after init. Touch collection has nowhere to send, so it is not kept.
package com.netease.htprotect;

import android.content.Context;

import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.result.AntiCheatResult;

import java.util.UUID;

public final class HTProtect {
    private static String productId;

    private HTProtect() {
    }

    public static void init(Context context, String productId) {
        HTProtect.productId = productId;
    }

    public static boolean isInitialized() {
        return productId != null;
    }

    public static void registerTouchEvent(int collectType, int uploadType) {
    }

    public static void unregisterTouchEvent() {
    }

    public static void getTokenAsync(int timeout, String businessId, GetTokenCallback callback) {
        if (productId == null) {
            callback.onResult(new AntiCheatResult(AntiCheatResult.NOT_INIT, null));
            return;
        }
        callback.onResult(new AntiCheatResult(AntiCheatResult.OK, UUID.nameUUIDFromBytes((productId + businessId + System.nanoTime()).getBytes()).toString()));
    }
}
