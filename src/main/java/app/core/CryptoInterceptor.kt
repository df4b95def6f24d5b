/*
 * Rewrites outgoing requests and decodes incoming responses for OkHttp, with the constructor's
 * mode choosing which of the two it does. In request mode, form fields or URL query parameters are
 * merged into a sorted map with device and app fields, optionally encrypted with a scheme picked
 * by the Garrilix-Encryption header, and sent as a form body. In response mode, an encrypted
 * "result" payload in a successful JSON body is decrypted with a scheme named inside the response.
 * Both directions look up schemes in GlobalConfig.encryptBeans, and device values are memoised in
 * DeviceInfoCache and ProxyState across calls.
 */
package app.core

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.garrilix.common.app.JlApp
import com.garrilix.lib_jlnet.constants.enums.EncryptType
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.TreeMap

/**
 * A mode of 0 handles responses; any other value rewrites requests.
 */
class CryptoInterceptor(private val mode: Int) : Interceptor {

    companion object {

        /**
         * Builds the form for request mode: device fields, then the caller's fields, then app
         * fields, with later puts overriding earlier ones on equal keys.
         */
        private fun buildFormBody(
            extra: TreeMap<String, String>, headers: Headers
        ): FormBody.Builder {

            val formBuilder = FormBody.Builder()

            // 获取 header
            var eCode = headers["Garrilix-Encryption"]
            // Any header value outside these three flags, a missing header included, becomes
            // NORMAL's flag, so the scheme lookup further down uses one of three keys.
            if (!arrayOf(
                    EncryptType.APPCONFIG.flag,
                    EncryptType.WITHDRAWAL.flag,
                    EncryptType.NORMAL.flag
                ).contains(eCode)
            ) {
                eCode = EncryptType.NORMAL.flag
            } else if (eCode == null) {
                eCode = ""
            }

            // device 参数补充 --------- begin ---------
            val context = GlobalConfig.mContext
            val device = TreeMap<String, String>()

            // Each device value is read from DeviceInfoCache and computed only when that is null
            // (for ua, also when empty); a null result is stored but then recomputed on the next
            // call, and null values are left out of the map.
            val ua = DeviceInfoCache.ua
                ?.takeIf { it.isNotEmpty() }
                ?: DeviceUtils.getUserAgent(context)
                    .also { DeviceInfoCache.ua = it }
            ua?.let { device["ua"] = it }

            // imei, imei1 and imei2 carry MD5 hashes of the identifier, while the "_y" fields
            // below carry it unhashed; 0 and 1 select the slot.
            val imei = DeviceInfoCache.imei ?: DeviceUtils.getMD5Str(DeviceUtils.getIMEI(context))
                .also { DeviceInfoCache.imei = it }
            imei?.let { device["imei"] = it }

            val imei1 = DeviceInfoCache.imei1 ?: DeviceUtils.getMD5Str(
                DeviceUtils.getIMEI(
                    context,
                    0
                )
            ).also { DeviceInfoCache.imei1 = it }
            imei1?.let { device["imei1"] = it }

            val imei2 = DeviceInfoCache.imei2 ?: DeviceUtils.getMD5Str(
                DeviceUtils.getIMEI(
                    context,
                    1
                )
            ).also { DeviceInfoCache.imei2 = it }
            imei2?.let { device["imei2"] = it }

            val imeiY = DeviceInfoCache.imeiY ?: DeviceUtils.getIMEI(context)
                .also { DeviceInfoCache.imeiY = it }
            imeiY?.let { device["imei_y"] = it }

            val imei1Y = DeviceInfoCache.imei1Y ?: DeviceUtils.getIMEI(
                context,
                0
            ).also { DeviceInfoCache.imei1Y = it }
            imei1Y?.let { device["imei1_y"] = it }

            val imei2Y = DeviceInfoCache.imei2Y ?: DeviceUtils.getIMEI(
                context,
                1
            ).also { DeviceInfoCache.imei2Y = it }
            imei2Y?.let { device["imei2_y"] = it }

            val androidId = DeviceInfoCache.androidId ?: DeviceUtils.androidId(context)
                .also { DeviceInfoCache.androidId = it }
            androidId?.let { device["android_id"] = it }

            // android_id_y holds the MD5 of the android id, taken from the cache when present and
            // fetched and cached otherwise.
            val androidIdMd5 = DeviceInfoCache.androidId?.let {
                CryptoUtils.md5(it)
            } ?: DeviceUtils.androidId(context)
                .also { DeviceInfoCache.androidId = it }
                ?.let {
                    CryptoUtils.md5(it)
                }
            androidIdMd5?.let { device["android_id_y"] = it }
            device["vpn"] = if (DeviceUtils.hasUseVpnProxy(context)) "1" else "0"
            // Both mac fields are always sent as empty strings.
            device["mac"] = ""
            device["mac_y"] = ""

            // mController 需已初始化
            GlobalConfig.mController
            CommonConfig.mController
            device["oaid"] = JlApp.instance.getOAID() ?: ""
            // device 参数补充 --------- end ---------

            device.putAll(extra)
            // 参数补充 --------- begin ---------
            var params = TreeMap<String, String>()
            // app
            val version =
                DeviceInfoCache.versionName ?: DeviceUtils.getVersionName(context)
                    .also { DeviceInfoCache.versionName = it }
            version?.let { params["app_version"] = it }

            val osVersion =
                DeviceInfoCache.osVersion ?: DeviceUtils.getSystemVersion()
                    .also {
                        DeviceInfoCache.osVersion = it
                    }
            osVersion?.let { params["os_version"] = it }

            val deviceBrand = DeviceInfoCache.deviceBrand ?: DeviceUtils.getDeviceBrand().also {
                DeviceInfoCache.deviceBrand = it
            }
            deviceBrand?.let { params["device_brand"] = it }

            val uuid = DeviceInfoCache.uuid ?: DeviceUtils.getIMEI(context).also {
                DeviceInfoCache.uuid = it
            }
            uuid?.let { params["uuid"] = it }
            val simCard = DeviceInfoCache.simCardStatus ?: DeviceUtils.getSIMCardStatus(
                context
            ).toString().also { DeviceInfoCache.simCardStatus = it }
            params["sim_card"] = simCard
            // Unlike the cached fields, this 20-character random string is new on every request.
            val randstr = DeviceUtils.getRandom(20)
            params["randstr"] = randstr


            // Whole seconds since the epoch: 12345 ms becomes "12".
            val time = MathUtil.appendLongString(
                StringBuilder(),
                (System.currentTimeMillis() / 1000),
                ""
            )
            params["time"] = time
            // device
            params["deviceType"] = "1"
            // The version code is cached as a string, so the map always gets a value for it.
            val versionCode = DeviceInfoCache.versionCode
                ?: DeviceUtils.getVersionCode(context).toString().also { DeviceInfoCache.versionCode = it }

            params["version"] = versionCode
            val systemModel = DeviceInfoCache.systemModel
                ?: DeviceUtils.getSystemModel().also { DeviceInfoCache.systemModel = it
            }
            systemModel?.let { params["pmodel"] = it }
            // 代理检测结果缓存 2 分钟
            val proxy = run {
                val now = System.currentTimeMillis()
                if (now - ProxyState.lastCheck <= 120000) return@run ProxyState.cachedProxy

                val result = runCatching {
                    val host = System.getProperty("http.proxyHost")
                    val port = System.getProperty("http.proxyPort") ?: ""
                    // A non-numeric port throws here; runCatching turns that into false, so proxy
                    // becomes 0.
                    val portNum = if (!TextUtils.isEmpty(port)) port.toInt() else 0

                    // Only a non-empty host with a non-zero port counts as a proxy: host set with
                    // port "8080" gives 1, host set with no port gives 0.
                    !host.isNullOrEmpty() && portNum != 0
                }.getOrDefault(false).let { if (it) 1 else 0 }

                ProxyState.apply {
                    lastCheck = System.currentTimeMillis()
                    cachedProxy = result
                }
                result
            }

            params["proxy"] = proxy.toString()
            params["app_id"] = GlobalConfig.mAppId
            params["channel"] = GlobalConfig.mChannel
            GlobalConfig.mController
            params["utdid"] = ""
            // Device and caller fields overwrite app fields with the same key, so a caller field
            // named "time" replaces the generated timestamp.
            params.putAll(device)
            // 参数补充
            val encryptBean = GlobalConfig.encryptBeans[eCode]
            val gson = GsonBuilder().create()
            val json = gson.toJson(params)
            DebugLogger.d("Httpppp", json)
            encryptBean?.let {
                // A non-null result replaces the whole map, so only the encrypted fields reach the
                // form.
                CryptoUtils.encryption(
                    params, it, GlobalConfig.mAppId, GlobalConfig.mChannel
                )?.let { encryptDatas ->
                    params = encryptDatas
                }
            }
            // The TreeMap adds fields to the form in ascending key order.
            for ((key, value) in params) {
                formBuilder.add(key, value)
            }
            return formBuilder
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                val request = chain.request()
                val response = chain.proceed(request)
                // string() consumes the body, so a new body is built below whenever it is read; a
                // successful body that is not a JSON object makes JSONObject throw out of
                // intercept.
                if (response.isSuccessful && response.body != null) {
                    val body = response.body!!
                    val content = body.string()
                    val json = JSONObject(content)
                    val rsp = json.optJSONObject("result")
                    if (rsp != null) {
                        val key = rsp.optString("server_token")
                        val data = rsp.optString("data")
                        // The value of this field picks the scheme in GlobalConfig.encryptBeans,
                        // the same map request mode uses.
                        val type = rsp.optString("poiuhjkl")
                        val encryptBean = GlobalConfig.encryptBeans[type]
                        // Without a token, data or a known scheme, "result" stays as received.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data) && encryptBean != null) {
                            val decrypt =
                                ResponseDecryptor.decryptServer(data, key, encryptBean.cKey)
                            if (!TextUtils.isEmpty(decrypt)) {
                                // Decrypted text starting with "{" becomes an object and "[" an
                                // array; anything else is stored as a string, and an empty result
                                // leaves "result" encrypted.
                                if (decrypt != null && decrypt.startsWith("{")){
                                    json.put("result", JSONObject(decrypt))
                                } else if (decrypt != null && decrypt.startsWith("[")){
                                    json.put("result", JSONArray(decrypt))
                                } else
                                    json.put("result",decrypt)
                            }
                        }
                    }
                    // The body is rebuilt from the JSON even when nothing was decrypted, keeping
                    // the original content type.
                    val newBody = response.body!!.let {
                        val contentType = it.contentType()
                        ResponseBody.create(contentType, json.toString())
                    }
                    return response.newBuilder().body(newBody).build()
                }
                // Failed responses and responses without a body pass through unread.
                return response
            }

            else -> {
                var request = chain.request()
                val body = request.body
                val headers = request.headers
                val method = request.method
                // Multipart bodies match neither branch and go out unchanged.
                when (body) {
                    is FormBody -> {
                        val originParams = TreeMap<String, String>()

                        // A repeated field name keeps its last value: a=1 then a=2 gives a=2.
                        for (i in 0 until body.size) {
                            val key = body.name(i)
                            val value = body.value(i)
                            originParams[key] = value
                        }
                        // The method is kept as is; only the body is swapped for the built form.
                        val formBuilder = buildFormBody(originParams, headers)
                        request = request.newBuilder()

                            .method(
                                method, formBuilder.build()
                            )
                            .build()
                    }

                    // Matches every other body, null included: query parameters move into a form
                    // body and the query is dropped from the URL, with the method kept (a GET,
                    // which cannot carry a body, goes as a POST).
                    !is MultipartBody -> {
                        val header = request.headers
                        val originParams = TreeMap<String, String>()
                        // Each pair is split before it is decoded, so an encoded "&" or "=" stays in
                        // its value; a name without "=" gets an empty value, and the empty name of a
                        // trailing "&" is left out.
                        val url = request.url
                        for (i in 0 until url.querySize) {
                            val name = url.queryParameterName(i)
                            if (name.isNotEmpty()) {
                                originParams[name] = url.queryParameterValue(i) ?: ""
                            }
                        }
                        val formBuilder = buildFormBody(originParams, header)
                        // The whole URL is decoded first, then everything from the first "?" on is
                        // cut; with no "?" the decoded URL is kept whole.
                        val originUrl = URLDecoder.decode(
                            request.url.toString(), "utf-8"
                        )
                        val queryStart = originUrl.indexOf("?")
                        request = request.newBuilder()
                            .url(
                                originUrl.substring(0, if (queryStart > 0) queryStart else originUrl.length)
                            )
                            .method(
                                if (method == "GET") "POST" else method, formBuilder.build()
                            )
                            .build()
                    }
                }
                return chain.proceed(request)
            }
        }
    }
}
