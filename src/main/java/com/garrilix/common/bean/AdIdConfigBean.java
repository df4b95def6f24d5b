package com.garrilix.common.bean;

/**
 * The ad placement ids the server hands out (Users/adIdConfig). Field names are the server's JSON
 * keys; an empty id means the placement is not configured.
 */
public class AdIdConfigBean {
    public AidList aid_list;
    public String ad_sdk_platform;

    public static class AidList {
        public String reward_id;
        public String reward_id2;
        public String cqp_id;
        public String interFull_id;
        public String splash_id;
        public String five_s_reward_id;
        public String feedSmall_id;
        public String feed_id;
    }
}
