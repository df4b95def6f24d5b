package app.core;

import android.text.TextUtils;

import com.garrilix.common.ad.mode.IncentiveMode;
import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.bean.AppConfigBean;

/**
 * The ad switches. An ad kind is on while the config's adSwitch is 1 and its placement id is set.
 * Reward-reward bidding is the DUAL_REWARD mode, reward bidding (reward and interstitial mixed) is
 * isUse_mix_ad "1".
 */
public final class SwitchConfig {
    private static boolean on(String placementId) {
        AppConfigBean config = AppConfigHolder.config;
        return config != null && config.adSwitch == 1 && !TextUtils.isEmpty(placementId);
    }

    private static AdIdConfigBean.AidList list() {
        AdIdConfigBean bean = AdIdCallback.config;
        return bean == null ? null : bean.aid_list;
    }

    public static boolean isRewardAdSwitch() {
        return on(AdIds.getRewardId());
    }

    public static boolean isStoreSplashAdSwitch() {
        return on(AdIds.splashId());
    }

    public static boolean isCQPAdSwitch() {
        return on(AdIds.cqpId());
    }

    public static boolean isFeedAdSwitch() {
        AdIdConfigBean.AidList list = list();
        return on(list == null ? null : list.feedSmall_id);
    }

    public static boolean isDialogFeedAdSwitch() {
        AdIdConfigBean.AidList list = list();
        return on(list == null ? null : list.feed_id);
    }

    public static boolean isRewardRewardBiddingSwitch() {
        AppConfigBean config = AppConfigHolder.config;
        return on(AdIds.rewardId2()) && config.incentiveBidding == IncentiveMode.DUAL_REWARD.getServerValue();
    }

    public static boolean isRewardBiddingSwitch() {
        AppConfigBean config = AppConfigHolder.config;
        return on(AdIds.cqpId()) && "1".equals(config.isUse_mix_ad);
    }
}
