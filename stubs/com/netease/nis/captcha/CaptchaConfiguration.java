// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by any registry: only what the app calls.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public final Context context;
    public final String captchaId;
    public final CaptchaListener listener;
    public final long timeout;
    public final boolean debug;

    CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
        this.timeout = builder.timeout;
        this.debug = builder.debug;
    }

    public static class Builder {
        String captchaId;
        CaptchaListener listener;
        long timeout = 10000;
        boolean debug;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
