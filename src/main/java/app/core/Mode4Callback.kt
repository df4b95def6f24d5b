package app.core

import com.garrilix.wrapper.ad.bidding.rri.AdEventListener

/** The app side of a mode-4 show; Mode4EventForwarder passes it the winner's events. */
interface Mode4Callback : AdEventListener
