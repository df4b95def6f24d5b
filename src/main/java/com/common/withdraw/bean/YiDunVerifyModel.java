package com.common.withdraw.bean;

/**
 * Answer of the captcha check: result is true when the server accepted the validate string.
 */
public class YiDunVerifyModel {
    public static class Result {
        public Boolean result;
    }
}
