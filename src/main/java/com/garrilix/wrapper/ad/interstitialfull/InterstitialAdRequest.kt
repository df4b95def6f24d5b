package com.garrilix.wrapper.ad.interstitialfull

import app.core.AdRequest

/**
 * One load started for an interstitial placement.
 */
class InterstitialAdRequest(val adRequest: AdRequest)
