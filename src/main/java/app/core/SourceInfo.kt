package app.core

/**
 * The ad source (network placement) a request goes to.
 */
data class SourceInfo(val sourceId: String)
