package app.core

/**
 * One ad request of a placement and the ad source it was made for.
 */
class AdRequest(val sourceInfo: SourceInfo)
