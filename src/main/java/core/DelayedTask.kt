package core

import android.app.Activity
import app.core.AppConfigHolder
import app.core.AppExitManager

/**
 * Posted after an anti-addiction tip is closed: type 1 ends the app, since play is not allowed.
 * The game page posts type 0 when it starts again: the background music it played resumes.
 */
class DelayedTask(private val type: Int) : Runnable {
    private var owner: Activity? = null

    constructor(owner: Activity, type: Int) : this(type) {
        this.owner = owner
    }

    override fun run() {
        if (type == 1) {
            AppExitManager.getInstance().exitApp()
        } else if (type == 0 && AppConfigHolder.config.needPlayMusic) {
            owner?.let { MusicPlayer.play(it, MusicStartCallback(it)) }
        }
    }
}
