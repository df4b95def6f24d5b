package com.garrilix.lib_jlnet.constants.enums

/**
 * Encryption types a request names in its "Garrilix-Encryption" header.
 */
enum class EncryptType(val flag: String) {
    APPCONFIG("1"),
    WITHDRAWAL("2"),
    NORMAL("3")
}
