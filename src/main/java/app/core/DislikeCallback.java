/*
 * Reacts to dislike dialog events by notifying the owner's current dislike handler when a reason
 * is picked; cancel and show events do nothing.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * DislikeCallback - Implements TTAdDislike.DislikeInteractionCallback.
 * Forwards a selected dislike reason to the host's DislikeHandler.
 */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final DislikeHost owner;

    public DislikeCallback(DislikeHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        // no-op
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // The handler is read at selection time; when it is null the pick is dropped, and the
        // reason arguments are never used.
        DislikeHandler handler = owner.dislikeHandler;
        if (handler != null) {
            handler.dislike();
        }
    }

    @Override
    public final void onShow() {
        // no-op
    }
}
