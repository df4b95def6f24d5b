/*
 * Packs many small deferred actions into one Runnable: the constructor stores a target and an
 * integer tag, and run casts the target to the type that tag expects and performs that single
 * action. The tags cover an ad win notice and ad-object cleanup, a retry, a web view reload, one
 * auto-scroll step for drag selection, a loading popup's hide animation, camera focus and gesture
 * work, a due-task check and preview teardown. Tags with no case of their own, including 9, 11 and
 * 12, run the default branch, so each tag and target must be created as a matching pair.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.view.Choreographer;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.alipay.sdk.m.c0.d;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.google.androidgamesdk.ChoreographerCallback;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.daltalin.gm.web.WebViewWithdrawActivity;
import com.luck.picture.libTool.widget.SlideSelectTouchListener;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.otaliastudios.cameraview.gesture.Gesture;

import java.io.File;
import java.util.Iterator;

public final class TaskDispatcher implements Runnable {
    public final int tag;
    public final Object target;

    public TaskDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (tag) {
            case 0:
                AdSessionOwner adSessionOwner = (AdSessionOwner) target;
                // The cast truncates the CPM to an int before it is sent, so 12.9 is sent as 12.
                adSessionOwner.connection.sendWinNotification((int) adSessionOwner.getCpm());
                return;
            case 1:
                ((d) target).activity.finish();
                return;
            case 2:
                try {
                    // A failing retry is reported through Logger and not rethrown, so the thread
                    // running this task carries on.
                    Retrier.retry((Retrier) target);
                    return;
                } catch (Exception e) {
                    Logger.report(e);
                    return;
                }
            case 3:
                ThrowHelper.fail(target);
                // Ends the branch; should fail ever return normally, this line raises a
                // NullPointerException.
                throw null;
            case 4:
                ReloadHolder reloadHolder = (ReloadHolder) target;
                // The view is made invisible rather than gone before the reload, so it keeps its
                // layout space.
                reloadHolder.view.setVisibility(View.INVISIBLE);
                reloadHolder.webContainer.webView.reload();
                return;
            case 5:
                // Choreographer.getInstance is per thread, so this tag has to run on a thread that
                // has a Looper.
                Choreographer.getInstance().postFrameCallback((ChoreographerCallback) target);
                return;
            case 6:
                ToastHelper.show(1, (CharSequence) target);
                return;
            case 7:
                FileDeleteTask fileDeleteTask = (FileDeleteTask) target;
                // Deletion is skipped when the file is absent, but finish runs in both cases.
                if (new File(fileDeleteTask.directory, fileDeleteTask.fileName).exists()) {
                    FileUtils.delete(fileDeleteTask.directory, fileDeleteTask.fileName);
                }
                fileDeleteTask.finish();
                return;
            case 8:
                WebViewWithdrawActivity activity = ((WebHolder) target).activity;
                activity.handleBackPress();
                return;
            case 10:
                SlideSelectTouchListener slideSelectTouchListener = (SlideSelectTouchListener) target;
                OverScroller scroller = slideSelectTouchListener.scroller;
                // A null scroller or a finished fling returns before the repost at the end of this
                // branch, which ends the auto-scroll loop.
                if (scroller == null || !scroller.computeScrollOffset()) {
                    return;
                }
                int scrollDistance = slideSelectTouchListener.scrollStep;
                int maxScrollDistance = slideSelectTouchListener.maxScrollStep;
                int step;
                // Clamp the scroll step to the maximum distance in either direction
                if (scrollDistance > 0) {
                    // With maxScrollStep 25: a step of 40 scrolls 25, a step of -40 scrolls -25,
                    // and a step of 0 takes the else path and scrolls 0.
                    step = Math.min(scrollDistance, maxScrollDistance);
                } else {
                    step = Math.max(scrollDistance, -maxScrollDistance);
                }
                slideSelectTouchListener.recyclerView.scrollBy(0, step);
                float pointerX = slideSelectTouchListener.lastX;
                float pointerY = slideSelectTouchListener.lastY;
                // Float.MIN_VALUE in either coordinate is treated as "no pointer position", so
                // selection is skipped while scrolling still happens.
                if (pointerX != Float.MIN_VALUE && pointerY != Float.MIN_VALUE) {
                    slideSelectTouchListener.selectItemUnder(slideSelectTouchListener.recyclerView, pointerX, pointerY);
                }
                // Schedules the listener's autoScroll runnable for the next animation frame, the
                // only point where another step gets queued.
                ViewCompat.postOnAnimation(slideSelectTouchListener.recyclerView, slideSelectTouchListener.autoScroll);
                return;
            case 13:
                PopupInfo popupConfig = ((PositionPopupView) target).popupInfo;
                if (popupConfig == null) {
                    return;
                }
                popupConfig.getClass();
                throw null;
            case 14:
                LoadingPopupView loadingPopupView = (LoadingPopupView) target;
                // The fade and bounds transition runs only while skipNextTransition is false; it is
                // cleared either way, so a true value skips the animation for one hide only.
                if (!loadingPopupView.skipNextTransition) {
                    TransitionSet addTransition = new TransitionSet().setDuration(loadingPopupView.getAnimationDuration()).addTransition(new Fade());
                    addTransition.addTransition(new ChangeBounds());
                    // beginDelayedTransition has to run before the visibility change below so the
                    // transition can record the starting layout.
                    TransitionManager.beginDelayedTransition(LoadingPopupView.getContainer(loadingPopupView), addTransition);
                }
                loadingPopupView.skipNextTransition = false;
                // GONE removes the view from layout.
                loadingPopupView.textView.setVisibility(View.GONE);
                return;
            case 15:
                GestureHolder gestureHolder = (GestureHolder) target;
                ZoomTargetRef zoomTargetRef = gestureHolder.session.target;
                Gesture gesture = gestureHolder.gesture;
                PointF pointF = gestureHolder.point;
                ((ZoomTarget) zoomTargetRef).onGesture(gesture, false, pointF);
                return;
            case 16:
                FocusTask focusTask = (FocusTask) target;
                // Autofocus is cancelled first; focus and metering areas are each reset to null
                // only when the camera reports at least one supported area of that kind.
                focusTask.holder.session.camera.cancelAutoFocus();
                Camera.Parameters parameters = focusTask.holder.session.camera.getParameters();
                int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
                int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
                if (maxNumFocusAreas > 0) {
                    parameters.setFocusAreas(null);
                }
                if (maxNumMeteringAreas > 0) {
                    parameters.setMeteringAreas(null);
                }
                // applyParameters sees the same object before setParameters, so whatever it
                // changes on it reaches the camera in the same call.
                focusTask.holder.session.applyParameters(parameters);
                focusTask.holder.session.camera.setParameters(parameters);
                return;
            case 17:
                ZoomHost.resetFocus(((FocusHolder) target).holder.session);
                return;
            case 18:
                TaskQueue taskQueue = (TaskQueue) target;
                TaskEntry due = null;
                // Picking an entry and setting scheduled happen under one lock, so while scheduled
                // is true a later run picks nothing and two runs cannot pick the same entry at
                // once.
                synchronized (taskQueue.lock) {
                    if (!taskQueue.scheduled) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Iterator<TaskEntry> it = taskQueue.tasks.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            TaskEntry taskEntry = it.next();
                            // Stops at the first entry whose timeoutMs is at or before now, not
                            // the oldest one: with now 1000 and entries 1200, 950, 900 it picks
                            // 950.
                            if (taskEntry.timeoutMs <= currentTimeMillis) {
                                due = taskEntry;
                                break;
                            }
                        }
                        if (due != null) {
                            taskQueue.scheduled = true;
                        }
                    }
                }
                if (due != null) {
                    LooperThread looperThread = taskQueue.host.holder.looper;
                    // Built after the synchronized block has exited, so neither the inline run nor
                    // the posted task holds taskQueue.lock.
                    PostTask postTask = new PostTask(12, taskQueue, due, looperThread);
                    looperThread.getClass();
                    // Run inline when already on the looper's thread, otherwise post to its handler
                    if (Thread.currentThread() == looperThread.thread) {
                        postTask.run();
                        return;
                    } else {
                        looperThread.handler.post(postTask);
                        return;
                    }
                }
                return;
            case 19:
                GlCameraPreview glCameraPreview = ((PreviewOwner) target).preview.view;
                // The listener is removed before release so no frame callback reaches a released
                // texture; nulling each field makes a second run of this tag do nothing.
                if (glCameraPreview.surfaceTexture != null) {
                    glCameraPreview.surfaceTexture.setOnFrameAvailableListener(null);
                    glCameraPreview.surfaceTexture.release();
                    glCameraPreview.surfaceTexture = null;
                }
                if (glCameraPreview.renderer != null) {
                    glCameraPreview.renderer.release();
                    glCameraPreview.renderer = null;
                    return;
                }
                return;
            case 20:
                DataSource dataSource = (DataSource) target;
                Context context;
                // A missing drawer or a cleared context reference skips rendering silently, with
                // no success notice.
                if (dataSource.drawer != null && (context = dataSource.contextRef.get()) != null) {
                    dataSource.drawView = dataSource.drawer.getDrawView(context);
                    // The size is read at this moment, so a view that has not been laid out yet
                    // reports 0 by 0.
                    dataSource.notifyRenderSuccess(dataSource.view.getWidth(), dataSource.view.getHeight());
                    return;
                }
                return;
            case 21:
                ((PendingRelease) target).execute();
                return;
            case 22:
                ((PendingStop) target).execute();
                return;
            case 23:
                ((PendingCancel) target).cancel();
                return;
            case 24:
                KsFullVideoLoader ksFullVideoLoader = (KsFullVideoLoader) target;
                ksFullVideoLoader.getClass();
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = ksFullVideoLoader.ad;
                if (ksFullScreenVideoAd != null) {
                    // The listener is detached before the ad is dropped so no callbacks reach this
                    // loader afterwards; ad is set to null even when it already was.
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                }
                ksFullVideoLoader.ad = null;
                return;
            case 25:
                ((AdDestroyer) target).destroy();
                return;
            case 26:
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.ad;
                // Unlike tag 24, ad is cleared only when it was non-null, which leaves the same
                // end state.
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.ad = null;
                    return;
                }
                return;
            default:
                // Every tag not matched above lands here, so its target must be a RewardLoader.
                RewardLoader rewardLoader = (RewardLoader) target;
                KsRewardVideoAd ksRewardVideoAd = rewardLoader.ad;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardLoader.ad = null;
                    return;
                }
                return;
        }
    }
}
