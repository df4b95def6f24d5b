package com.garrilix.common.bean

/** Why a request to the app's server failed: the server's (or HTTP) code and message. */
class RequestFailModel(val errCode: String, val errMsg: String)
