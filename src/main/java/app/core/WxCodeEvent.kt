package app.core

/**
 * 微信授权成功：code 用于换取 access_token，state 为发起授权时的 state
 */
class WxCodeEvent(val code: String, val state: String?)
