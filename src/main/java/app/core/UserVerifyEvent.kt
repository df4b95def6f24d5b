package app.core

/**
 * 短信验证页的结果：verified 为 true 表示验证通过
 */
class UserVerifyEvent(val verified: Boolean)
