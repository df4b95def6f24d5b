// Stand-in for the private security SDK's record of the last decrypted reply (EncryptInterceptor.lastDecryptInfo),
// not served by any registry. The app reads none of its values, so it holds none.
package com.jinglingmobsec.sdk.interceptor;

public final class DecryptInfo {
}
