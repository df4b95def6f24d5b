package app.core

import com.tencent.mmkv.MMKV

/**
 * The app's key-value settings, kept in the default MMKV instance. Reads before the store is
 * initialised return their defaults.
 */
object KvStore {
    @JvmStatic
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = mmkv?.decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putInt(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = mmkv?.decodeInt(key, defaultValue) ?: defaultValue
}
