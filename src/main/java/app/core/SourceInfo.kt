package app.core

/**
 * The ad source (network placement) a request goes to; key names its pool of loaded ads.
 */
data class SourceInfo(val sourceId: String) {
    val key: String get() = sourceId
}
