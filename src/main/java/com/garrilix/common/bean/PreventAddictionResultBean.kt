package com.garrilix.common.bean

/**
 * The server's answer to a use-time report or a no-adult check: how many seconds it recorded,
 * and the tip to show, if any.
 */
class PreventAddictionResultBean {
    var reportSuccessTime: Int? = null
    var tip: PreventAddictionTipBean? = null
}
