package com.common.withdraw.bean;

/**
 * Answer to a failed captcha report: captcha_verify_out ends the captcha for this withdraw, with
 * captcha_verify_out_text as the message shown.
 */
public class YiDunVerifyErrorBean {
    public static class Result {
        public Boolean captcha_verify_out;
        public String captcha_verify_out_text;
    }
}
