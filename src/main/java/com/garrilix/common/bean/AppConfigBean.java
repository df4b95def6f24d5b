package com.garrilix.common.bean;

/**
 * The app config that the server hands out at start-up (and again after real-name). Field names
 * are the server's JSON keys.
 */
public class AppConfigBean {
    /** 0: no real-name step, 1: the real-name dialog is shown, 2: already verified. */
    public int is_show_real;
    /** 1 turns the anti-addiction checks on. */
    public int is_show_prevent_addiction;
    public boolean is_adult;
    public PreventAddictionTipBean tip;
    /** 0 is the game display mode; any other value shows the age warning. */
    public int displayMode;
    public Boolean isShowAgeWarn;
    public String game_web_url;
    public String game_zip_url;
    public String game_zip_md5;
    public String game_zip_ver;
    public int notify_withdraw_status;
    public String jiliad_cqp_ecpm_skip_threshold;
    public int incentiveBidding;
    public int adSwitch;
    public String isUse_mix_ad;
    public boolean yidun_check_risk;
    public boolean newConfig;
    public UserDataBean userData;

    public boolean isIs_adult() {
        return is_adult;
    }

    public boolean isYidun_check_risk() {
        return yidun_check_risk;
    }

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    public String getGame_web_url() {
        return game_web_url;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    /** The signed-in user as the login answered. */
    public static class UserDataBean {
        public String uid;
        public String token;

        public String getUid() {
            return uid;
        }
    }
}
