package app.core

/**
 * Background loads of a mode-4 plan: readyMask has the bits of the stages the runtime owns that
 * are loading, externalCount the other loads running.
 */
class StageStatus(val readyMask: Int, val externalCount: Int)
