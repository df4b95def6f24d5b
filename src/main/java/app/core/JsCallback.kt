package app.core

/**
 * 回调给网页 JS 的结果通道
 */
interface JsCallback
