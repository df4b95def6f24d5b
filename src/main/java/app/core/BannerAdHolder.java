/*
 * Records what happened to one banner view: each click or exposure call adds one to its counter,
 * while closing or leaving the app only raises a flag.
 */
package app.core;

import android.view.View;

/**
 * A received banner and the events it has had.
 */
public final class BannerAdHolder {
    public final View view;
    public final int kind;
    public int clicks;
    public int exposures;
    public boolean closed;
    public boolean leftApplication;

    public BannerAdHolder(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onClick() {
        clicks++;
    }

    public void onClose() {
        closed = true;
    }

    public void onExposure() {
        exposures++;
    }

    /**
     * A repeat call leaves the flag true, unlike the counters.
     */
    public void onLeaveApplication() {
        leftApplication = true;
    }
}
