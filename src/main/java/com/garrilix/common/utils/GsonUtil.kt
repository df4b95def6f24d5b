/*
 * Both methods share one Gson instance, so every conversion uses Gson's default settings.
 */
package com.garrilix.common.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 对象与 JSON 互转
 */
object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun serializedToJson(any: Any?): String = gson.toJson(any)

    /** 解析失败返回 null */
    @JvmStatic
    fun <T> jsonToBean(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }
}
