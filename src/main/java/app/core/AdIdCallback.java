package app.core;

import android.app.Activity;

import com.garrilix.common.ad.WarmupController;
import com.garrilix.common.bean.AdIdConfigBean;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * Receives the ad placement ids (AdConfigClient.requestAdIds) and keeps them in config for AdIds
 * and the ad show calls, saved under KEY for the next launch's splash ad; then the ads warm up for
 * the activity that asked for the ids.
 */
public final class AdIdCallback implements ResultCallback {
    public static final String KEY = "ad_id_data";
    public static volatile AdIdConfigBean config;
    private final WeakReference<Activity> owner;

    public AdIdCallback(Activity owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void onFailed(boolean isCancel, int resultCode, String msg) {
    }

    @Override
    public void onSuccess(Object obj, int resultCode, String msg) {
        if (obj instanceof AdIdConfigBean) {
            config = (AdIdConfigBean) obj;
            KvStore.putString(KEY, new Gson().toJson(config));
            Activity activity = owner.get();
            if (activity != null) {
                WarmupController.INSTANCE.autoInit(activity);
            }
        }
    }
}
