// Stand-in for NetEase Yidun HTProtect (com.netease.htprotect), not served by any registry: only what the app calls.
package com.netease.htprotect.result;

public class AntiCheatResult {
    public static final int OK = 200;
    public static final int NOT_INIT = 201;

    public int code;
    public String token;

    public AntiCheatResult(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
