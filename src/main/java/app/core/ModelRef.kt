package app.core

/**
 * 授权辅助对象回调用的 ViewModel 标记
 */
interface ModelRef
