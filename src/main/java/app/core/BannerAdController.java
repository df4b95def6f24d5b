package app.core;

import android.util.SparseArray;
import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * One GDT banner or native load: the banner view, the holder of the received ad and the bridge the
 * results go to.
 */
public final class BannerAdController {
    public View bannerView;
    public BannerAdHolder holder;
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Sends the error code and message under the same keys a load result uses.
     */
    public static void onError(BannerAdController owner, AdError error) {
        if (owner.callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            result.put(-99999987, error != null ? error.getErrorCode() : -1);
            result.put(-99999985, error != null ? error.getErrorMsg() : null);
            owner.callback.apply(result);
        }
    }
}
