package app.core

import android.util.Base64
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Request encryption of the network layer. Scheme (the backend reverses it with the same key):
 * AES/CBC/PKCS5Padding, key = first 16 bytes of SHA-256(secret), a random 16-byte IV in front of
 * the ciphertext, the whole Base64 (no wrap).
 */
object CryptoUtils {

    fun md5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The params as JSON, encrypted with the type's cKey, sent as {app_id, channel, poiuhjkl (the
     * type), data}. Null when encryption fails, so the caller sends plain params.
     */
    fun encryption(params: TreeMap<String, String>, bean: EncryptBean, appId: String, channel: String): TreeMap<String, String>? =
        runCatching {
            TreeMap<String, String>().apply {
                put("app_id", appId)
                put("channel", channel)
                put("poiuhjkl", bean.type)
                put("data", aesEncrypt(bean.cKey, Gson().toJson(params).toByteArray()))
            }
        }.getOrNull()

    fun aesEncrypt(secret: String, plain: ByteArray): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(secret), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain), Base64.NO_WRAP)
    }

    fun aesDecrypt(secret: String, encoded: String): ByteArray {
        val input = Base64.decode(encoded, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key(secret), IvParameterSpec(input, 0, 16))
        return cipher.doFinal(input, 16, input.size - 16)
    }

    private fun key(secret: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()).copyOf(16), "AES")
}
