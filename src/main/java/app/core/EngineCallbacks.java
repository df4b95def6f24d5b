package app.core;

import com.otaliastudios.cameraview.CameraListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Camera events for the view: listeners are called on the owner's UI thread.
 */
public final class EngineCallbacks {
    public final CameraOwner owner;
    public final CopyOnWriteArrayList<CameraListener> listeners = new CopyOnWriteArrayList<>();

    public EngineCallbacks(CameraOwner owner) {
        this.owner = owner;
    }
}
