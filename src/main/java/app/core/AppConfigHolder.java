package app.core;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.mvvm.secure.SecureLicenseManager;

import kotlin.Unit;

/**
 * The config the server handed out at start-up. It starts as an empty config, so reads before
 * the first load see its defaults.
 */
public final class AppConfigHolder {
    public static AppConfigBean config = new AppConfigBean();

    /** Told the answer of the SDK licence check this holder runs. */
    public LicenseResultListener listener;

    public AppConfigHolder(LicenseResultListener listener) {
        this.listener = listener;
    }

    public void checkLicense() {
        SecureLicenseManager.INSTANCE.check(() -> {
            listener.onLicensed();
            return Unit.INSTANCE;
        }, reason -> {
            listener.onRefused(reason);
            return Unit.INSTANCE;
        });
    }
}
