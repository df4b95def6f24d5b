// Stand-in for the private security SDK's record of the last decrypted reply (EncryptInterceptor.lastDecryptInfo),
// not served by any registry.
package com.jinglingmobsec.sdk.interceptor;

public final class DecryptInfo {
    public final String url;
    public final int encryptedLength;
    public final int decryptedLength;
    public final long timeMillis;

    public DecryptInfo(String url, int encryptedLength, int decryptedLength, long timeMillis) {
        this.url = url;
        this.encryptedLength = encryptedLength;
        this.decryptedLength = decryptedLength;
        this.timeMillis = timeMillis;
    }
}
