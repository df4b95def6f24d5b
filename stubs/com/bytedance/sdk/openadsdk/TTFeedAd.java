// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed ad whose view is a plain placeholder View: render() reports success, the view reports a
 * show when it is attached to a window and a click when it is clicked.
 */
public class TTFeedAd {
    private final MediationNativeManager mediationManager;
    private final int imageMode;
    private final List<TTImage> imageList = new ArrayList<>();
    private final View adView;
    private MediationExpressRenderListener expressRenderListener;

    public TTFeedAd(Context context, boolean express, int imageMode) {
        this.mediationManager = new MediationNativeManager(express);
        this.imageMode = imageMode;
        this.adView = new View(context);
        adView.setOnClickListener(v -> {
            if (expressRenderListener != null) expressRenderListener.onAdClick();
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (expressRenderListener != null) expressRenderListener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public int getImageMode() {
        return imageMode;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public View getAdView() {
        return adView;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    public void render() {
        if (expressRenderListener != null) {
            expressRenderListener.onRenderSuccess(adView, -1f, -2f, mediationManager.isExpress());
        }
    }
}
