package app.core

/**
 * 由绑定类实现、经 ClickDispatcher 分派的点击目标
 */
interface ClickCallback
