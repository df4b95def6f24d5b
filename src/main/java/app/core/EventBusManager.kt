/*
 * Singleton front for EventBus's default bus: each method forwards to EventBus.getDefault(), so
 * subscribers and events here share one bus with any code that uses the default instance directly.
 */
package app.core

import org.greenrobot.eventbus.EventBus

/**
 * 全局事件总线（EventBus 默认实例）
 */
class EventBusManager private constructor() {

    fun isRegistered(subscriber: Any): Boolean = EventBus.getDefault().isRegistered(subscriber)

    fun register(subscriber: Any) = EventBus.getDefault().register(subscriber)

    fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)

    fun post(event: Any) = EventBus.getDefault().post(event)

    companion object {
        private val instance = EventBusManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
