package app.core

/**
 * The key of one encryption type ([type] is its EncryptType flag).
 */
class EncryptBean(val type: String, val cKey: String)
