package app.core;

import com.garrilix.wrapper.ad.constans.GromoreAdType;

/**
 * 聚合广告(gromore)的监听
 */
public interface GromoreAdListener {

    /**
     * 广告加载中
     */
    void onAdLoading();

    /**
     * 广告加载成功
     *
     * @param adInfo {@link AdInfo} ad
     */
    void onSuccess(AdInfo adInfo, GromoreAdType gromoreAdType);

    /**
     * 加载失败
     *
     * @param code code
     * @param msg  msg
     */
    void onFail(int code, String msg);

    /**
     * 广告展示前回调
     *
     * @param adInfo {@link AdInfo}
     */
    boolean onBeforeAdShow(AdInfo adInfo);

    /**
     * 广告展示
     *
     * @param adInfo {@link AdInfo}
     */
    void onAdShow(AdInfo adInfo, GromoreAdType gromoreAdType);

    /**
     * 点击回调
     *
     * @param adInfo {@link AdInfo}
     */
    void onAdClicked(AdInfo adInfo, GromoreAdType gromoreAdType);

    /**
     * 视频播放完毕
     *
     * @param adInfo {@link AdInfo}
     */
    void onVideoComplete(AdInfo adInfo, GromoreAdType gromoreAdType);

    /**
     * 广告关闭
     *
     * @param adInfo       {@link AdInfo}
     */
    void onAdClose(AdInfo adInfo, boolean hasCompleted, GromoreAdType gromoreAdType);

    /**
     * 奖励回调
     */
    void onRewardArrived(AdInstance instance, RewardDetail detail);

    /**
     * 视频跳过回调
     */
    void onVideoSkipped(AdInfo adInfo, GromoreAdType gromoreAdType);


    /**
     * 广告取消
     *
     * @param adInfo {@link AdInfo}
     */
    void onCancel(AdInfo adInfo, GromoreAdType gromoreAdType);
}
