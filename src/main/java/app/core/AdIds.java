package app.core;

import com.garrilix.common.bean.AdIdConfigBean;

/**
 * The placement id of each ad kind, read from current (the config a show call last picked) or
 * else from AdIdCallback.config; null while no config has arrived.
 */
public final class AdIds {
    public static volatile AdIdConfigBean current;

    private static AdIdConfigBean.AidList list() {
        AdIdConfigBean bean = current != null ? current : AdIdCallback.config;
        return bean == null ? null : bean.aid_list;
    }

    public static String getRewardId() {
        AdIdConfigBean.AidList list = list();
        return list == null ? null : list.reward_id;
    }

    public static String rewardId2() {
        AdIdConfigBean.AidList list = list();
        return list == null ? null : list.reward_id2;
    }

    public static String cqpId() {
        AdIdConfigBean.AidList list = list();
        return list == null ? null : list.cqp_id;
    }

    public static String interFullId() {
        AdIdConfigBean.AidList list = list();
        return list == null ? null : list.interFull_id;
    }

    public static String splashId() {
        AdIdConfigBean.AidList list = list();
        return list == null ? null : list.splash_id;
    }
}
