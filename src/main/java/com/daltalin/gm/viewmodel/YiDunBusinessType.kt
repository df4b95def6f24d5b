/*
 * Each constant carries the event name passed to HTProtect, also used as the fallback scene.
 */
package com.daltalin.gm.viewmodel

/**
 * 易盾风控业务场景，eventName 为上报时的事件名
 */
enum class YiDunBusinessType(val eventName: String) {
    REWARD_VIDEO("reward_video"),
    GAME("game"),
    OAID("oaid"),
    REGISTER("register")
}
