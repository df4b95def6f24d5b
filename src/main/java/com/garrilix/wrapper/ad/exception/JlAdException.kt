package com.garrilix.wrapper.ad.exception

/**
 * An ad load or show failure, with the ad layer's error code.
 */
class JlAdException(val code: Int, message: String?) : Exception(message)
