/*
 * Lazily opens one MMKV store for string reads and writes; missing or null values read back as an
 * empty string.
 */
package app.core

import com.jinglingmobsec.sdk.utils.user
import com.tencent.mmkv.MMKV

object KeyValueStore {

    private val storeHolder = lazy(user)

    private fun store(): MMKV = storeHolder.value

    fun getString(key: String): String = store().decodeString(key, "") ?: ""

    fun putString(key: String, value: String) {
        store().encode(key, value)
    }
}
