package app.core;

import com.garrilix.common.bean.AdIdConfigBean;

/**
 * Receives the ad placement ids (AdConfigClient.requestAdIds) and keeps them in config for AdIds
 * and the ad show calls.
 */
public final class AdIdCallback implements ResultCallback {
    public static volatile AdIdConfigBean config;

    @Override
    public void onFailed(boolean isCancel, int resultCode, String msg) {
    }

    @Override
    public void onSuccess(Object obj, int resultCode, String msg) {
        if (obj instanceof AdIdConfigBean) {
            config = (AdIdConfigBean) obj;
        }
    }
}
