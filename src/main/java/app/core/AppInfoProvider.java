/*
 * Supplies the channel code from DeviceInfo and the JlApp token, returning null instead of an
 * empty token.
 */
package app.core;

import android.text.TextUtils;

import com.garrilix.common.app.JlApp;

public final class AppInfoProvider extends AppInfoBase {
    @Override
    public String getChannel() {
        return DeviceInfo.getChannelCode();
    }

    @Override
    public String getToken() {
        String token = JlApp.getInstance().getToken();
        return TextUtils.isEmpty(token) ? null : token;
    }
}
