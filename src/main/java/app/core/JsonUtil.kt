/*
 * Converts between JSON strings and objects with Gson, returning null or an empty string instead
 * of throwing on the common cases.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * <p>
 * 字符串和json互转工具类
 * </p>
 */
object JsonUtil {
    private val gson = Gson()

    /**
     * 字符串转化为Bean类型，解析失败返回 null
     */
    @JvmStatic
    fun fromJson(json: String, type: Class<*>): Any? {
        // Only JsonSyntaxException is caught and turned into a null result; other exceptions from
        // Gson propagate.
        val gson = Gson()
        var result: Any? = null
        try {
            result = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.toString()
        }
        return result
    }

    /**
     * 将Object直接转换为Json字符串，null 返回空字符串
     */
    @JvmStatic
    fun toJson(`object`: Any?): String {
        // HTML escaping is disabled, so characters such as < and = stay literal in the output.
        return if (`object` == null) "" else gson.newBuilder().disableHtmlEscaping().create()
            .toJson(`object`)
    }
}
