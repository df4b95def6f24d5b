package app.core

/**
 * Config of one ad unit: the extras its ads carry.
 */
class AdConfig(val adUnit: Map<String, Any?>?)
