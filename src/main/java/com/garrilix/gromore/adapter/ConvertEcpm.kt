/*
 * Adapts six ad values into EcpmInfo: each getter returns its constructor argument as given, null
 * included, and nothing is parsed or checked.
 */
package com.garrilix.gromore.adapter

import app.core.EcpmInfo

/**
 * Ecpm details of a GroMore ad in the wrapper's form.
 */
class ConvertEcpm(
    private val ecpm: String?,
    private val slotId: String?,
    private val requestId: String?,
    private val networkName: String?,
    private val showId: String?,
    private val encryptEcpm: String?
) : EcpmInfo() {
    override fun getEcpm(): String? = ecpm
    override fun getSlotId(): String? = slotId
    override fun getRequestId(): String? = requestId
    override fun getNetworkName(): String? = networkName
    override fun getShowId(): String? = showId
    /**
     * Passed through alongside ecpm; the two values are never compared here.
     */
    override fun getEncryptEcpm(): String? = encryptEcpm
}
