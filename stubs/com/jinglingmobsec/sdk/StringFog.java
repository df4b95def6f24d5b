// Stand-in for the private security SDK's string hider (com.jinglingmobsec.sdk.StringFog), not served by any registry:
// only what the app calls. It decodes nothing: the first argument comes back unchanged, read as UTF-8 text.
package com.jinglingmobsec.sdk;

import java.nio.charset.StandardCharsets;

public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
