package com.garrilix.wrapper.ad.exception

/**
 * An ad failure with the ad network's (or the wrapper's) code and message.
 */
class JlAdException(val code: Int, val msg: String) : Exception(msg)
