// Stand-in for the NetEase YiDun captcha SDK (com.netease.nis.captcha), not served by any registry: only what the app calls.
package com.netease.nis.captcha;

/**
 * The SDK's shared captcha holder. The constructor argument is only a marker and is ignored.
 */
public final class f {

    public f(Object marker) {
    }
}
