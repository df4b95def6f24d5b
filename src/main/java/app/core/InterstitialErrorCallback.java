package app.core;

import com.garrilix.common.ad.report.AdEvent;
import com.garrilix.common.ad.report.AdEventReporter;
import com.garrilix.common.ad.report.AdFailReporter;
import com.garrilix.lib_ad_garrilix_interface.constans.AdType;

/**
 * Passes the events of a splash, feed or interstitial ad to the caller's AdCallback and reports
 * them: the end of the ad is success, with the shown ad's ecpm and show id. ids are the
 * placements asked for.
 */
public final class InterstitialErrorCallback implements AdShowListener {
    public final AdCallback callback;
    public final AdScene scene;
    public final String[] ids;

    public InterstitialErrorCallback(AdCallback callback, AdScene scene, String[] ids) {
        this.callback = callback;
        this.scene = scene;
        this.ids = ids;
    }

    @Override
    public void onShow(AdType adType, EcpmInfo ecpmInfo) {
        if (ecpmInfo != null) {
            AdEventReporter.INSTANCE.report(ecpmInfo, adType, AdEvent.SHOW, scene, adType.name(), null);
        }
        if (callback != null) {
            callback.onShow(adType, ecpmInfo == null ? null : ecpmInfo.getEcpm(), ecpmInfo == null ? null : ecpmInfo.getShowId());
        }
    }

    @Override
    public void onClosed(AdType adType, EcpmInfo ecpmInfo) {
        if (callback != null) {
            callback.onSuccess(ecpmInfo == null ? null : ecpmInfo.getEcpm(), ecpmInfo == null ? null : ecpmInfo.getShowId());
        }
    }

    @Override
    public void onFailed(AdType adType, String errorCode, String errorMsg) {
        AdFailReporter.INSTANCE.report(ids, adType, adType.name(), errorCode, errorMsg);
        if (callback != null) {
            callback.onFailure(errorCode, errorMsg, null);
        }
    }
}
