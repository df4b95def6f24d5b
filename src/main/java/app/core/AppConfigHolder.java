package app.core;

import com.garrilix.common.bean.AppConfigBean;

/**
 * The config the server handed out at start-up. It starts as an empty config, so reads before
 * the first load see its defaults.
 */
public final class AppConfigHolder {
    public static AppConfigBean config = new AppConfigBean();
}
