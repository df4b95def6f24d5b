// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by any registry: only what the app calls.
// No captcha page can be shown here: validate() announces the captcha to the listener, and the
// listener's other callbacks are driven from outside (as the user's answer would).
package com.netease.nis.captcha;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static Captcha instance;
    private CaptchaConfiguration configuration;

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public CaptchaConfiguration getConfiguration() {
        return configuration;
    }

    public void validate() {
        if (configuration == null || configuration.listener == null) {
            return;
        }
        configuration.listener.onCaptchaShow();
    }

    public void destroy() {
        configuration = null;
    }
}
