// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: only what the app calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Layout and view ids a non-express feed ad is bound to. */
public class MediationViewBinder {
    public final int layoutId;
    public int titleId;
    public int sourceId;
    public int descriptionTextId;
    public int mainImageId;
    public int logoLayoutId;
    public int callToActionId;
    public int iconImageId;

    MediationViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final MediationViewBinder binder;

        public Builder(int layoutId) {
            binder = new MediationViewBinder(layoutId);
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder sourceId(int id) {
            binder.sourceId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            binder.descriptionTextId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            binder.logoLayoutId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public MediationViewBinder build() {
            return binder;
        }
    }
}
