package com.garrilix.wrapper.ad.bidding.rri

/** Told when a mode-4 ad fails. */
interface AdEventListener {
    fun onFail(code: Int, message: String)
}
