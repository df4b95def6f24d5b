/*
 * Runs one of several int-carrying actions on a target object, chosen by a type code. Codes 0 to
 * 10 send a loss notification carrying the int through the target's connection or ad view. Code 11
 * sets a preferred display mode on an activity window. Code 13 applies or defers a camera frame
 * rate. Code 14 fans the int out to preview listeners. Any other code treats the int as a playback
 * event for a weakly held video view. The target must be of the class the code expects, or the
 * cast throws ClassCastException.
 */
package app.core;

import android.view.Window;
import android.view.WindowManager;

import com.google.androidgamesdk.SwappyDisplayManager;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class IntDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int arg;

    /**
     * The parameter order (arg, type, target) differs from the field order, so callers must pass
     * the int payload first and the type code second.
     */
    public IntDispatchRunnable(int arg, int type, Object target) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int event = this.arg;
        Object obj = this.target;
        switch (this.type) {
            // Cases 0 to 10 differ only in which holder type owns the notifier; each passes 0
            // first, the payload second and null third.
            case 0:
                ((ServiceConnectionOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 1:
                ((ConnectionOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 2:
                ((ConnectionHolder) obj).connection.sendLossNotification(0, event, null);
                return;
            case 3:
                ((ConnectionRecord) obj).connection.sendLossNotification(0, event, null);
                return;
            case 4:
                ((AdConnectionOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 5:
                ((ConnectionSlot) obj).nativeAd.sendLossNotification(0, event, null);
                return;
            case 6:
                ((NativeAdHolder) obj).adView.sendLossNotification(0, event, null);
                return;
            case 7:
                ((AdLoaderOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 8:
                ((AdRequestOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 9:
                ((AdSessionOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 10:
                ((AdSlotOwner) obj).connection.sendLossNotification(0, event, null);
                return;
            case 11:
                Window window = ((SwappyDisplayManager) obj).mActivity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.preferredDisplayModeId = event;
                // The window only applies changed layout params once they are written back with
                // setAttributes; editing the returned object alone is not enough.
                window.setAttributes(attributes);
                return;
            case 12:
                // Only checks each listener for null
                for (ListenerItem item : (CopyOnWriteArrayList<ListenerItem>) ((ListenerHolder) obj).host.listeners) {
                    item.getClass();
                }
                return;
            case 13:
                CameraController cameraController = (CameraController) obj;
                // A direct apply needs both the lifecycle to have reached BIND and canBind to
                // agree; otherwise the rate is stored for later.
                if (cameraController.orchestrator.lifecycle.isAtLeast(CameraState.BIND) && cameraController.canBind()) {
                    cameraController.applyFrameRate(event);
                } else {
                    // A non-positive rate falls back to 35 before storing, so an event of 0 or -5
                    // stores 35.
                    if (event <= 0) {
                        event = 35;
                    }
                    cameraController.pendingFrameRate = event;
                    // When the lifecycle is already at BIND but canBind refused, the stored rate
                    // is applied immediately through the pending path instead of waiting.
                    if (cameraController.orchestrator.lifecycle.isAtLeast(CameraState.BIND)) {
                        cameraController.applyPendingFrameRate();
                    }
                }
                return;
            case 14:
                // The copy-on-write set lets listeners be added or removed during this loop
                // without a ConcurrentModificationException.
                for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) ((GlPreviewRenderer) obj).preview.listeners) {
                    listener.onEvent(event);
                }
                return;
            default:
                VideoViewRef videoViewRef = (VideoViewRef) obj;
                BaseVideoView videoView = (BaseVideoView) videoViewRef.viewRef.get();
                // A cleared weak reference means the view is gone, and the event is dropped.
                if (videoView != null) {
                    // For -3, a playing, unmuted view is turned down to 0.1 on both channels
                    // rather than paused.
                    if (event == -3) {
                        if (videoView.isPlaying() && !videoView.isMute()) {
                            videoView.setVolume(0.1f, 0.1f);
                            return;
                        }
                        return;
                    }
                    // Values other than -3, -2, -1, 1 and 2 fall through to a silent return.
                    if (event != -2 && event != -1) {
                        if (event == 1 || event == 2) {
                            // Playback restarts only if it was pending or paused by a -1/-2 event;
                            // both flags are then cleared so a repeated 1 or 2 won't restart
                            // again.
                            if (videoViewRef.pendingStart || videoViewRef.pausedTransiently) {
                                videoView.start();
                                videoViewRef.pendingStart = false;
                                videoViewRef.pausedTransiently = false;
                            }
                            if (!videoView.isMute()) {
                                videoView.setVolume(1.0f, 1.0f);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Only a view that is actually playing is paused and flagged, so a later 1 or
                    // 2 knows to resume it.
                    if (videoView.isPlaying()) {
                        videoViewRef.pausedTransiently = true;
                        videoView.pause();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
