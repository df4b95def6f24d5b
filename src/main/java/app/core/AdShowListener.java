package app.core;

import com.garrilix.lib_ad_garrilix_interface.constans.AdType;

/**
 * Events of a splash, banner, native or interstitial ad the SDK adapter shows.
 */
public interface AdShowListener {
    void onShow(AdType adType, EcpmInfo ecpmInfo);

    /** The ad ended: closed by the user, skipped or timed out. */
    void onClosed(AdType adType, EcpmInfo ecpmInfo);

    void onFailed(AdType adType, String errorCode, String errorMsg);
}
