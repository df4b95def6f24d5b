/*
 * Forwards two SDK callbacks to the one stored KeyEvent.Callback, casting it to g for the download
 * callback and to z for the ready callback.
 */
package app.core;

import android.view.KeyEvent;

import com.sigmob.sdk.base.views.ae;
import com.sigmob.sdk.base.views.g;
import com.sigmob.sdk.base.views.z;
import com.sigmob.sdk.mraid.h;
import com.sigmob.sdk.mraid.v;

public final class AdCallbackAdapter implements ae.a_2, h.b {

    /**
     * Each callback casts this to a different type, so it must be a g when onApkDownloadProcess
     * fires and a z when onReady fires, or a ClassCastException follows.
     */
    public final KeyEvent.Callback target;

    public AdCallbackAdapter(KeyEvent.Callback callback) {
        target = callback;
    }

    @Override
    public final void onApkDownloadProcess() {
        ((g) target).a();
    }

    @Override
    public final void onReady(v webView, com.sigmob.sdk.base.common.v ad) {
        z.onReady((z) target, webView, ad);
    }

}
