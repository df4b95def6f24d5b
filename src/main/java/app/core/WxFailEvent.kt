package app.core

/**
 * 微信授权失败或取消
 */
class WxFailEvent(val errCode: Int, val errStr: String?)
