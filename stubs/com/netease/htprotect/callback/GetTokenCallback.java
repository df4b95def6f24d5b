// Stand-in for NetEase Yidun HTProtect (com.netease.htprotect), not served by any registry: only what the app calls.
package com.netease.htprotect.callback;

import com.netease.htprotect.result.AntiCheatResult;

public interface GetTokenCallback {
    void onResult(AntiCheatResult result);
}
