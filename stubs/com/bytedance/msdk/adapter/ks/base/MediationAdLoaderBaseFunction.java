// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), not served by any registry: only what the app calls.
package com.bytedance.msdk.adapter.ks.base;

import android.util.SparseArray;

import java.util.List;
import java.util.function.Function;

/** The mediation side of one load: takes what the adapter reports. */
public abstract class MediationAdLoaderBaseFunction {
    private final boolean clientBidding;

    protected MediationAdLoaderBaseFunction(boolean clientBidding) {
        this.clientBidding = clientBidding;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    /** A new bridge for one ad: it takes the values the adapter hands over. */
    public Function<SparseArray<Object>, Object> getGMBridge() {
        return new Bridge();
    }

    public void notifyAdSuccess(List<?> ads) {
    }

    /** One ad that answers the request requestId. */
    public void notifyAdSuccess(Object ad, String requestId) {
    }

    public void notifyAdFailed(int code, String message) {
    }

    public static class Bridge implements Function<SparseArray<Object>, Object> {
        @Override
        public Object apply(SparseArray<Object> values) {
            return null;
        }
    }
}
