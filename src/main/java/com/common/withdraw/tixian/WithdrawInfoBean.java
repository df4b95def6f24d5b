/*
 * Plain holder for one withdraw request and its pending checks. Kotlin code reads and writes it
 * through the getters and setters as properties; WithdrawTask, for example, sets bind_zfb this
 * way.
 */
package com.common.withdraw.tixian;

/**
 * One withdraw request as the page sends it: which item, how much, the pay channel and the
 * checks still due before it may be submitted.
 */
public class WithdrawInfoBean {
    private String withdraw_id;
    private String money;
    /**
     * A primitive, so it is 0 until set.
     */
    private int prepay;
    private String type;
    /**
     * Boxed, so an unset pay type stays null; unboxing it without a check throws.
     */
    private Integer pay_type;
    /**
     * Boxed like bind_zfb, so null and false are different states here.
     */
    private Boolean bind_wx;
    private Boolean bind_zfb;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int verify_user_info;
    private String captcha_id;
    /**
     * Has a getter only, so nothing shown here changes it after the object is filled.
     */
    private boolean is_old_withdraw;
    private boolean is_verify_captcha;
    private boolean is_verify_phone;
    private boolean needWithdrawVideo;
    /**
     * Text for the verify dialog. BaseWebWithdrawActivity shows an empty string when it is null.
     */
    private String bigVerifyContent;

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public String getMoney() {
        return money;
    }

    public int getPrepay() {
        return prepay;
    }

    public void setPrepay(int prepay) {
        this.prepay = prepay;
    }

    public String getType() {
        return type;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public Boolean getBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(Boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public Boolean getBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(Boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public int getVerify_user_info() {
        return verify_user_info;
    }

    public void setVerify_user_info(int verify_user_info) {
        this.verify_user_info = verify_user_info;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    /**
     * The getter keeps the field's own name instead of a getX form, so Kotlin calls it as a
     * method, not as a property.
     */
    public boolean is_old_withdraw() {
        return is_old_withdraw;
    }

    public boolean is_verify_captcha() {
        return is_verify_captcha;
    }

    /**
     * Clearing this records that the captcha check is done.
     */
    public void set_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean is_verify_phone() {
        return is_verify_phone;
    }

    /**
     * Clearing this records that the phone check is done.
     */
    public void set_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public boolean isNeedWithdrawVideo() {
        return needWithdrawVideo;
    }

    public String getBigVerifyContent() {
        return bigVerifyContent;
    }
}
