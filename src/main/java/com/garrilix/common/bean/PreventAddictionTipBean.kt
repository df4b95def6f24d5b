package com.garrilix.common.bean

/** An anti-addiction tip from the server: the text the tip dialog shows. */
class PreventAddictionTipBean {
    var content: String? = null
}
