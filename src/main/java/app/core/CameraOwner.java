package app.core;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.engine.orchestrator.CameraState;

/**
 * Owner of the camera: the state the camera has reached and the UI thread handler its callbacks
 * are posted on.
 */
public final class CameraOwner {
    public CameraState lifecycle = CameraState.OFF;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
}
