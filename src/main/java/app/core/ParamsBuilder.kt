/*
 * Builds signed request parameters. buildWithdrawParams fills in the withdrawal fields,
 * buildCommonParams adds the user's uid, and sign stamps a timestamp and an MD5 sign. Each step
 * changes and returns the same TreeMap.
 */
package app.core

import java.security.MessageDigest
import java.util.TreeMap

/**
 * 请求参数：加时间戳后按键排序拼接 k=v&… 取 MD5 作为 sign
 */
object ParamsBuilder {

    @JvmStatic
    fun sign(params: TreeMap<String, String>): TreeMap<String, String> {
        // Any old sign is removed first so it never enters the signed text. The timestamp, in
        // seconds, is set before joining so it is signed too.
        params.remove("sign")
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // TreeMap iterates in key order, so {b=2, a=1} yields a=1&b=2&timestamp=…, with values
        // left unencoded.
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        params["sign"] = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return params
    }

    @JvmStatic
    fun buildCommonParams(params: TreeMap<String, String>): TreeMap<String, String> {
        val uid = UserInfoManager.getInstance().getUid()
        // A uid the caller supplied is kept, and a null or empty stored uid adds nothing.
        if (!params.containsKey("uid") && !uid.isNullOrEmpty()) {
            params["uid"] = uid
        }
        return sign(params)
    }

    @JvmStatic
    fun buildWithdrawParams(
        withdrawId: String?,
        money: String,
        prepay: String,
        type: String,
        payType: String,
        extra: String
    ): TreeMap<String, String> {
        val params = TreeMap<String, String>()
        // A null withdrawId becomes an empty string, so the key is always signed; extra is added
        // only when non-empty.
        params["withdraw_id"] = withdrawId ?: ""
        params["money"] = money
        params["prepay"] = prepay
        params["type"] = type
        params["pay_type"] = payType
        if (extra.isNotEmpty()) {
            params["extra"] = extra
        }
        return buildCommonParams(params)
    }
}
