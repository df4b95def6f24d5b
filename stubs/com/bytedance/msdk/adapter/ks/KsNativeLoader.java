// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), not served by any registry: only what the app calls.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;

public class KsNativeLoader extends MediationAdLoaderBaseFunction {
    public KsNativeLoader(boolean clientBidding) {
        super(clientBidding);
    }
}
