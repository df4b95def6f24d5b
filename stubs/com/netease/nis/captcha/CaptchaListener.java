// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by any registry: only what the app calls.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg, String captchaType, String errorValidate);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);

    void onCaptchaShow();
}
