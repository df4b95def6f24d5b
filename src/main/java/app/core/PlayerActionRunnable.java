/*
 * Defers one call on a stored player object, choosing among seven static methods by the action
 * code given at construction, so it can be posted to run later.
 */
package app.core;

import com.sigmob.sdk.videoplayer.j;

public final class PlayerActionRunnable implements Runnable {

    public final int action;

    public final j player;

    public PlayerActionRunnable(j player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void run() {
        j jVar = this.player;
        // Codes 0 to 5 each select their own method; any other code, such as 7 or -1, runs the
        // default branch.
        switch (action) {
            case 0:
                j.ჳ(jVar);
                return;
            case 1:
                j.ي(jVar);
                return;
            case 2:
                j.ಝ(jVar);
                return;
            case 3:
                j.Ѐ(jVar);
                return;
            case 4:
                j.ఌ(jVar);
                return;
            case 5:
                j.ۿ(jVar);
                return;
            default:
                j.ᇳ(jVar);
                return;
        }
    }
}
