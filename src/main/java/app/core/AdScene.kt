package app.core

/**
 * Where an ad is asked for: a label for reports, extra data and the scene type.
 */
open class AdScene(var label: String?, val extra: Any?, val sceneType: Int)
