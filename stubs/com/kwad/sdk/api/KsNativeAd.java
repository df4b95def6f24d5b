// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A native ad with one placeholder image as wide as the scene asked (16:9). The request carries
 * no price, so its ECPM is 0.
 */
public class KsNativeAd {
    public static final int MATERIAL_TYPE_SINGLE_IMAGE = 2;

    private final List<KsImage> imageList;

    KsNativeAd(KsScene scene) {
        this.imageList = Collections.singletonList(new KsImage("", scene.width, scene.width * 9 / 16));
    }

    public String getActionDescription() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getAppDownloadCountDes() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public long getAppPackageSize() {
        return 0L;
    }

    public String getAppPrivacyUrl() {
        return "";
    }

    public float getAppScore() {
        return 0f;
    }

    public String getAppVersion() {
        return "";
    }

    public String getCorporationName() {
        return "";
    }

    public int getECPM() {
        return 0;
    }

    public List<KsImage> getImageList() {
        return imageList;
    }

    public int getInteractionType() {
        return 0;
    }

    public String getIntroductionInfoUrl() {
        return "";
    }

    public int getMaterialType() {
        return MATERIAL_TYPE_SINGLE_IMAGE;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getPermissionInfoUrl() {
        return "";
    }

    public String getProductName() {
        return "";
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
    }

    /** Video play events; the placeholder ad plays no video. */
    public interface VideoPlayListener {
    }
}
