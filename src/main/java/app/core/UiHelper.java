package app.core;

import android.content.Context;

/**
 * Screen sizes and the default popup configuration.
 */
public final class UiHelper {
    private UiHelper() {
    }

    /** A configurator with the defaults every popup starts from. */
    public static PopupConfigurator getXPopupDefaultConfig(Context context) {
        return new PopupConfigurator(context);
    }

    public static int getPhoneWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
