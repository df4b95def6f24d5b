// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by any registry: only what the app calls.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public final CaptchaListener listener;

    CaptchaConfiguration(Builder builder) {
        this.listener = builder.listener;
    }

    public static class Builder {
        CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
