/*
 * Wraps a runnable so that it runs only if the owner's lifecycle has reached the given CameraState
 * at the moment run() is called. The check happens at run time, not at construction.
 */
package app.core;

import com.otaliastudios.cameraview.engine.orchestrator.CameraState;

/**
 * Runs the wrapped runnable only while the owner's state is at least the given state.
 */
public final class StateGuardedRunnable implements Runnable {
    public final int mode;
    public final CameraOwner owner;
    public final CameraState state;
    public final Runnable runnable;

    public StateGuardedRunnable(CameraOwner owner, CameraState state, Runnable runnable, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Both mode values take the same guarded path. A run that is skipped because the state is
        // too low is dropped, not retried.
        switch (mode) {
            case 0:
                if (owner.lifecycle.isAtLeast(state)) {
                    runnable.run();
                }
                return;
            default:
                if (owner.lifecycle.isAtLeast(state)) {
                    runnable.run();
                }
        }
    }

}
