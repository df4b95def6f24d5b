// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), not served by any registry: only what the app calls.
package com.bytedance.msdk.adapter.ks.base;

import android.util.SparseArray;

import java.util.List;
import java.util.function.Function;

/** The mediation side of one load: keeps what the adapter reports. */
public abstract class MediationAdLoaderBaseFunction {
    private final boolean clientBidding;
    private List<?> loadedAds;
    private int failCode;
    private String failMessage;

    protected MediationAdLoaderBaseFunction(boolean clientBidding) {
        this.clientBidding = clientBidding;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    /** A new bridge for one ad: it keeps the values the adapter hands over. */
    public Function<SparseArray<Object>, Object> getGMBridge() {
        return new Bridge();
    }

    public void notifyAdSuccess(List<?> ads) {
        loadedAds = ads;
    }

    /** One ad that answers the request requestId. */
    public void notifyAdSuccess(Object ad, String requestId) {
        loadedAds = java.util.Collections.singletonList(ad);
    }

    public void notifyAdFailed(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public List<?> getLoadedAds() {
        return loadedAds;
    }

    public int getFailCode() {
        return failCode;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public static class Bridge implements Function<SparseArray<Object>, Object> {
        public SparseArray<Object> values;

        @Override
        public Object apply(SparseArray<Object> values) {
            this.values = values;
            return null;
        }
    }
}
