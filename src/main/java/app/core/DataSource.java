package app.core;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Loads one value on the calling thread; also the self-drawn ad view a TaskDispatcher renders.
 */
public abstract class DataSource {
    public abstract Object load();

    // Rendering of a self-drawn ad view (TaskDispatcher case 20): drawer makes drawView in the
    // context of contextRef, and the size of view is reported through notifyRenderSuccess.
    public Drawer drawer;
    public WeakReference<Context> contextRef;
    public View drawView;
    public View view;

    public abstract void notifyRenderSuccess(int width, int height);

    public interface Drawer {
        View getDrawView(Context context);
    }
}
