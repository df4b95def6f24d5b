/*
 * Forwards each read and write unchanged to KvStore; @JvmStatic lets Java call these as static
 * methods.
 */
package core

import app.core.KvStore

/**
 * 应用键值存储（即 KvStore）
 */
object AppKV {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = KvStore.getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String) = KvStore.putString(key, value)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = KvStore.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = KvStore.putBoolean(key, value)
}
