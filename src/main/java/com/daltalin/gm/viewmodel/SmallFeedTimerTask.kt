/*
 * Fires on the Timer's thread and only launches smallFeedTimerRun in the view model's coroutine
 * scope.
 */
package com.daltalin.gm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.CoroutineLauncher
import java.util.TimerTask

class SmallFeedTimerTask(val model: GameViewModel) : TimerTask() {
    override fun run() {
        CoroutineLauncher.launch(model.viewModelScope, smallFeedTimerRun(model))
    }
}
