package com.garrilix.common.bean

/** The agreement text the user agreement dialog shows, from the server. */
class AgreementBean {
    var describe: String = ""
}
