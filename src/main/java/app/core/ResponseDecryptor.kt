package app.core

/**
 * Decrypts a reply's data: CryptoUtils' scheme with the secret cKey + serverToken. Null when it
 * cannot be decrypted.
 */
object ResponseDecryptor {
    fun decryptServer(data: String, serverToken: String, cKey: String): String? =
        runCatching { String(CryptoUtils.aesDecrypt(cKey + serverToken, data)) }.getOrNull()
}
