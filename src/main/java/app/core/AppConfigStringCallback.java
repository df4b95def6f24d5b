package app.core;

import com.garrilix.common.bean.AppConfigBean;
import com.google.gson.Gson;

/**
 * The answer to AdConfigClient.requestAppConfig: the config as JSON text, which replaces
 * AppConfigHolder.config. A failure keeps the config there is.
 */
public final class AppConfigStringCallback implements ResultCallback {
    public final AdConfigClient client;

    public AppConfigStringCallback(AdConfigClient client) {
        this.client = client;
    }

    @Override
    public void onFailed(boolean isCancel, int resultCode, String msg) {
    }

    @Override
    public void onSuccess(Object obj, int resultCode, String msg) {
        if (obj instanceof String) {
            AppConfigHolder.config = new Gson().fromJson((String) obj, AppConfigBean.class);
        }
    }
}
