package com.garrilix.common.bean

/** WeChat's answer to the login code exchange (its access_token reply), handed to the game page. */
class WechatBean {
    var access_token: String? = null
    var expires_in: Long = 0
    var refresh_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
}
