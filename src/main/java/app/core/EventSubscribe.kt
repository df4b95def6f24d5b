package app.core

/**
 * 事件订阅注解：即 EventBus 的 @Subscribe，EventBus 注册时按它查找订阅方法
 */
typealias EventSubscribe = org.greenrobot.eventbus.Subscribe
