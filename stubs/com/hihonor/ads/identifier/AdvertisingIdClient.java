// Stand-in for the Honor ads identifier SDK (com.hihonor.ads.identifier), not served by any registry: only what the app calls (by reflection).
package com.hihonor.ads.identifier;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Reads the advertising id the system keeps in the "pps_oaid" / "pps_track_limit" settings. */
public final class AdvertisingIdClient {
    public static boolean isAdvertisingIdAvailable(Context context) {
        return !TextUtils.isEmpty(Settings.Global.getString(context.getContentResolver(), "pps_oaid"));
    }

    public static Info getAdvertisingIdInfo(Context context) {
        String id = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
        boolean isLimit = "true".equals(Settings.Global.getString(context.getContentResolver(), "pps_track_limit"));
        return new Info(id, isLimit);
    }

    public static final class Info {
        public final String id;
        public final boolean isLimit;

        public Info(String id, boolean isLimit) {
            this.id = id;
            this.isLimit = isLimit;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return isLimit;
        }
    }
}
