/*
 * Handles native ad load results and turns each KsNativeAd into a NativeAdWrapper for the
 * mediation loader. Errors and empty results are reported as failures. Otherwise each ad gets its
 * own wrapper with new ad, video and download listeners, plus the shared context, slot settings
 * and loading flag. Ad fields are copied into a SparseArray under integer keys and handed to the
 * wrapper before the SDK listeners are attached. All wrappers are reported together in one
 * notifyAdSuccess call.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class KsNativeAdLoadListener implements KsLoadManager.NativeAdListener {

    public final Context context;
    public final KsAdLoader config;
    public final KsNativeLoader loader;
    public final MediationAdSlotValueSet slotValueSet;

    public KsNativeAdLoadListener(Context context, KsNativeLoader loader, MediationAdSlotValueSet slotValueSet, KsAdLoader config) {
        this.config = config;
        this.loader = loader;
        this.context = context;
        this.slotValueSet = slotValueSet;
    }

    @Override
    public final void onError(int code, String msg) {
        // Passes the SDK's error code and message through unchanged.
        loader.notifyAdFailed(code, msg);
    }

    @Override
    public final void onNativeAdLoad(List list) {
        MediationAdLoaderBaseFunction loader = this.loader;

        // A null or empty list is reported as a failure with code 80001, so notifyAdSuccess is
        // never reached with an empty list.
        if (null == list || list.isEmpty()) {
            loader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }

        ArrayList<Object> successList = new ArrayList<>();
        // Each element is cast to KsNativeAd; any other type throws and aborts the whole batch
        // before notifyAdSuccess.
        for (Object o : list) {

            KsNativeAd gmNativeAd = (KsNativeAd) o;
            Function<SparseArray<Object>, Object> gmBridge = loader.getGMBridge();
            Context context = KsNativeAdLoadListener.this.context;
            KsAdLoader config = this.config;
            MediationAdSlotValueSet slotValueSet = KsNativeAdLoadListener.this.slotValueSet;
            boolean isLoading = config.loading;

            NativeAdWrapper wrapper = new NativeAdWrapper(loader, gmBridge);
            wrapper.adListener = new AdListenerImpl(wrapper);
            wrapper.videoPlayListener = new VideoPlayListenerImpl(wrapper);
            wrapper.downloadListener = new DownloadListenerImpl(wrapper);
            wrapper.context = context;
            wrapper.nativeAd = gmNativeAd;
            wrapper.slotValueSet = slotValueSet;
            wrapper.loading = isLoading;

            KsNativeAd ksNativeAd = wrapper.nativeAd;

            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(8061, ksNativeAd.getActionDescription());
            sparseArray.put(8046, ksNativeAd.getAdDescription());
            sparseArray.put(8048, ksNativeAd.getAppIconUrl());

            // Uses the app name, falls back to the product name, and otherwise stays empty; the
            // same value goes under both 8049 and 8056.
            String appName = "";
            if (!TextUtils.isEmpty(ksNativeAd.getAppName())) {
                appName = ksNativeAd.getAppName();
            } else if (!TextUtils.isEmpty(ksNativeAd.getProductName())) {
                appName = ksNativeAd.getProductName();
            }

            sparseArray.put(8049, appName);
            sparseArray.put(8045, ksNativeAd.getAdSource());

            // Exceptions here are swallowed, so 8075 and 8564 may be missing while the ad is still
            // delivered; if getMediaExtraInfo succeeds but building the map throws, 8075 is
            // present and 8564 is absent.
            try {
                sparseArray.put(8075, ksNativeAd.getMediaExtraInfo());

                HashMap map = new HashMap();
                KsAdUtils.putValue(map, 2001, ksNativeAd.getMaterialType());
                KsAdUtils.putValue(map, 2002, ksNativeAd.getInteractionType());
                KsAdUtils.putValue(map, 2003, ksNativeAd.getVideoDuration());
                KsAdUtils.putValue(map, 2004, ksNativeAd.getVideoWidth());
                KsAdUtils.putValue(map, 2005, ksNativeAd.getVideoHeight());
                KsAdUtils.putValue(map, 2006, ksNativeAd.getAppScore());
                KsAdUtils.putValue(map, 2007, ksNativeAd.getAppDownloadCountDes());
                KsAdUtils.putValue(map, 2008, ksNativeAd.getProductName());

                sparseArray.put(8564, map);
            } catch (Throwable ignored) {
            }
            // True only for interaction type 1, while key 8033 is always false.
            sparseArray.put(8055, ksNativeAd.getInteractionType() == 1);
            sparseArray.put(8033, Boolean.FALSE);
            sparseArray.put(8082, (double) ksNativeAd.getAppScore());
            sparseArray.put(8056, appName);
            sparseArray.put(8057, ksNativeAd.getCorporationName());
            // Package size is stored twice: cast to int under 8047 and uncast under 8078.
            sparseArray.put(8047, (int) ksNativeAd.getAppPackageSize());
            sparseArray.put(8078, ksNativeAd.getAppPackageSize());
            sparseArray.put(8081, ksNativeAd.getAppVersion());
            sparseArray.put(8079, ksNativeAd.getPermissionInfoUrl());
            sparseArray.put(8080, ksNativeAd.getAppPrivacyUrl());

            try {
                sparseArray.put(8551, ksNativeAd.getIntroductionInfoUrl());
            } catch (Throwable ignored) {
            }
            sparseArray.put(8059, KsAdUtils.interactionLabel(ksNativeAd.getInteractionType()));

            // eCPM is added only for client bidding and clamped at zero, so a negative value is
            // sent as 0.0.
            if (wrapper.isClientBidding()) {
                sparseArray.put(8016, Math.max(ksNativeAd.getECPM(), 0.0));
            }

            KsImage image;
            // Key 8060 follows the material type: type 2 gives 3 with the first image's URL and
            // size, type 3 gives 4 with all image URLs, type 1 or 8 gives 5 with a cover image,
            // and any other type gives -1. For types 2 and 3 with no usable images, 8060 stays
            // unset.
            if (ksNativeAd.getMaterialType() == 2) {
                if (ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty() && ksNativeAd.getImageList().get(0) != null) {
                    sparseArray.put(8060, 3);
                    image = (KsImage) ksNativeAd.getImageList().get(0);
                    sparseArray.put(8050, image.getImageUrl());
                    sparseArray.put(8051, image.getHeight());
                    sparseArray.put(8052, image.getWidth());
                }
            } else if (ksNativeAd.getMaterialType() == 3) {
                if (ksNativeAd.getImageList() != null && ksNativeAd.getImageList().size() > 0) {
                    sparseArray.put(8060, 4);
                    ArrayList urls = new ArrayList();
                    for (KsImage img : ksNativeAd.getImageList()) {
                        urls.add(img.getImageUrl());
                    }

                    sparseArray.put(8053, urls);
                }
            } else if (ksNativeAd.getMaterialType() != 1 && ksNativeAd.getMaterialType() != 8) {
                sparseArray.put(8060, -1);
            } else {
                sparseArray.put(8060, 5);
                // Prefers the video cover and falls back to the first listed image; if neither
                // exists, only 8060 is set.
                image = ksNativeAd.getVideoCoverImage();
                if (image == null && ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty() && ksNativeAd.getImageList().get(0) != null) {
                    image = (KsImage) ksNativeAd.getImageList().get(0);
                }

                if (image != null) {
                    sparseArray.put(8050, image.getImageUrl());
                    sparseArray.put(8051, image.getHeight());
                    sparseArray.put(8052, image.getWidth());
                }
            }

            // The values are handed over before the SDK listeners are attached, so no video or
            // download callback can reach the wrapper before this.
            wrapper.notifyNativeValue(sparseArray);
            wrapper.nativeAd.setVideoPlayListener(wrapper.videoPlayListener);
            wrapper.nativeAd.setDownloadListener(wrapper.downloadListener);

            successList.add(wrapper);
        }

        // Reported once for the whole batch, after every ad has been wrapped.
        loader.notifyAdSuccess(successList);
    }

}
