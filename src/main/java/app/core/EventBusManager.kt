package app.core

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus.
 */
object EventBusManager {
    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
