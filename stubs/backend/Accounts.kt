// Stand-in for the app's own backend logic (its users, real-name and anti-addiction checks, tokens and withdrawals),
// which cannot be had: every answer is worked out from the request and the per-user state kept here in memory.
// A refusal throws Failure, which BackendServer turns into a QdResponse with that status and message.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

class Failure(val status: Int, message: String) : Exception(message)

class Accounts {
    /** The server's clock; anti-addiction hours and ages are Beijing time. */
    var clock: Clock = Clock.system(ZoneId.of("Asia/Shanghai"))

    class User(val uid: String) {
        var token = ""
        var cleared = false
        var verified = false
        var adult = false
        var preventAddiction = false
        var captchaErrors = 0
        var smsCode: Pair<String, String>? = null
        val riskTokens = LinkedHashMap<String, String>()
        val secondsByDay = HashMap<LocalDate, Int>()
        val events = HashMap<String, Long>()
        val permissions = LinkedHashMap<String, String>()
        val reports = ArrayList<Map<String, String>>()
        val withdrawals = ArrayList<Map<String, Any>>()
    }

    private val users = HashMap<String, User>()
    private val devices = HashMap<String, String>()
    private var lastUid = 100000
    private val random = java.security.SecureRandom()

    private val routes: Map<String, (Map<String, String>) -> Any?> = mapOf(
        "Users/login" to ::login,
        "Users/realName" to ::realName,
        "Users/reportUseTime" to ::reportUseTime,
        "Users/noAdultTip" to ::noAdultTip,
        "Users/authToken" to ::authToken,
        "Users/appConfig" to ::appConfig,
        "Users/adIdConfig" to ::adIdConfig,
        "Users/appVersion" to { _ -> BackendData.json.get("app_version") },
        "Users/agreement" to { _ -> mapOf("describe" to BackendData.json.get("agreement_describe").asString) },
        "Users/gameEvent" to ::gameEvent,
        "Users/clearUser" to ::clearUser,
        "Users/aliPayAuth" to ::aliPayAuth,
        "Users/withdraw" to ::withdraw,
        "Users/withdrawOld" to ::withdraw,
        "Withdraw/withdrawRecord" to ::withdrawRecord,
        "Users/yiDunVerify" to ::yiDunVerify,
        "Users/yiDunVerifyError" to ::yiDunVerifyError,
        "Users/yiDunPhoneAuth" to ::yiDunPhoneAuth,
        "Users/sendSmsCode" to ::sendSmsCode,
        "Users/smsVerify" to ::smsVerify,
        "Users/yiDunToken" to ::yiDunToken,
        "Users/reportPermission" to ::reportPermission,
        "Users/detectionReport" to ::detectionReport,
        "Users/dnsHijackReport" to ::dnsHijackReport,
        "Users/redGroupEvent" to ::redGroupEvent,
        "Game/errorReport" to ::gameErrorReport,
    )

    /** The data answering path, or null for a path this server does not serve. A stale token gets 11008. */
    @Synchronized
    fun answer(path: String, params: Map<String, String>, token: String?): Any? {
        val route = routes[path] ?: return null
        if (!token.isNullOrBlank() && path != "Users/login" && path != "Users/authToken" && users.values.none { it.token == token }) {
            throw Failure(11008, "登录已过期，请重新获取令牌")
        }
        return route(params)
    }

    private fun user(p: Map<String, String>): User {
        val user = p["uid"]?.let { users[it] } ?: throw Failure(400, "用户不存在，请重新登录")
        if (user.cleared) throw Failure(11005, "该账号已注销")
        return user
    }

    /** A known uid, else the device's last user, else a new user; each login starts a new token. */
    private fun login(p: Map<String, String>): Any {
        val device = p["device_id"].orEmpty()
        if (p["uid"]?.let { users[it] }?.cleared == true) throw Failure(11005, "该账号已注销")
        val user = p["uid"]?.let { users[it] } ?: devices[device]?.let { users[it] }
            ?: User((++lastUid).toString()).also { users[it.uid] = it }
        if (device.isNotEmpty()) devices[device] = user.uid
        user.token = newToken()
        return config(user)
    }

    private fun config(user: User): JsonObject = BackendData.appConfig.deepCopy().apply {
        val showReal = get("is_show_real").asInt
        addProperty("is_show_real", if (user.verified && showReal != 0) 2 else showReal)
        addProperty("is_adult", user.adult)
        minorTip(user, false)?.let { add("tip", tip(it)) }
        add("userData", JsonObject().apply {
            addProperty("uid", user.uid)
            addProperty("token", user.token)
        })
    }

    private fun realName(p: Map<String, String>): Any {
        val user = user(p)
        val id = p["id_card"].orEmpty().trim().uppercase()
        if (p["name"].isNullOrBlank()) throw Failure(400, "请输入真实姓名")
        if (!Regex("\\d{17}[\\dX]").matches(id)) throw Failure(400, "身份证号格式不正确，请输入18位身份证号")
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        if (CHECK_CODES[sum % 11] != id[17]) throw Failure(400, "身份证号校验失败，请核对后重新输入")
        val today = LocalDate.now(clock)
        val birth = runCatching { LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
        if (birth == null || birth.isAfter(today)) throw Failure(400, "身份证号中的出生日期不正确")
        user.verified = true
        user.adult = !birth.plusYears(18).isAfter(today)
        user.preventAddiction = p["is_prevent_addiction"] == "1"
        val tip = if (!user.adult && user.preventAddiction) tip(rule("no_adult_tip").asString) else null
        return mapOf("is_adult" to user.adult, "tip" to tip)
    }

    private fun reportUseTime(p: Map<String, String>): Any {
        val user = user(p)
        val seconds = p["duration"]?.toIntOrNull()?.takeIf { it >= 0 } ?: throw Failure(400, "使用时长不正确")
        user.secondsByDay.merge(LocalDate.now(clock), seconds, Int::plus)
        return mapOf("reportSuccessTime" to seconds, "tip" to minorTip(user, true)?.let(::tip))
    }

    private fun noAdultTip(p: Map<String, String>): Any =
        mapOf("tip" to minorTip(user(p), false)?.let(::tip))

    /**
     * The tip a verified minor under anti-addiction gets now: outside the allowed days and hours, or with
     * today's time used up; with warn, also when little time is left. Null for everyone else.
     */
    private fun minorTip(user: User, warn: Boolean): String? {
        if (!user.verified || user.adult || !user.preventAddiction) return null
        val now = LocalDateTime.now(clock)
        val until = LocalTime.parse(rule("play_until").asString)
        if (rule("play_days").asJsonArray.none { it.asInt == now.dayOfWeek.value } ||
            now.toLocalTime().isBefore(LocalTime.parse(rule("play_from").asString)) || !now.toLocalTime().isBefore(until)
        ) return rule("no_adult_tip").asString
        val used = user.secondsByDay[now.toLocalDate()] ?: 0
        val left = minOf(rule("minor_daily_seconds").asLong - used, Duration.between(now.toLocalTime(), until).seconds)
        return when {
            left <= 0 -> rule("time_up_tip").asString
            warn && left <= rule("warn_seconds").asLong -> rule("time_warn_tip").asString.format((left + 59) / 60)
            else -> null
        }
    }

    private fun rule(name: String) = BackendData.antiAddiction.get(name)

    private fun tip(content: String) = JsonObject().apply { addProperty("content", content) }

    /** A fresh token for the uid; the one before it stops working. */
    private fun authToken(p: Map<String, String>): Any {
        val user = user(p)
        user.token = newToken()
        return mapOf("uid" to user.uid, "token" to user.token)
    }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    /** The config as the login gives it, as JSON text. */
    private fun appConfig(p: Map<String, String>): Any = config(user(p)).toString()

    private fun adIdConfig(p: Map<String, String>): Any {
        user(p)
        return mapOf("aid_list" to BackendData.json.get("aid_list"), "ad_sdk_platform" to p["ad_sdk_platform"])
    }

    /** Adds event_val to the user's total for event_id. */
    private fun gameEvent(p: Map<String, String>): Any {
        val user = user(p)
        val id = p["event_id"] ?: throw Failure(400, "缺少事件编号")
        val total = user.events.merge(id, p["event_val"]?.toLongOrNull() ?: 1L, Long::plus)
        return mapOf("event_id" to id, "total" to total)
    }

    /** Deletes the account: its token and device link go, and its uid answers 11005 from now on. */
    private fun clearUser(p: Map<String, String>): Any {
        val user = user(p)
        user.cleared = true
        user.token = ""
        devices.values.removeAll { it == user.uid }
        return mapOf("uid" to user.uid)
    }

    /** The auth text the Alipay SDK starts its account authorisation with; target_id is new each time. */
    private fun aliPayAuth(p: Map<String, String>): Any {
        val user = user(p)
        val alipay = BackendData.json.getAsJsonObject("alipay")
        val info = "apiname=com.alipay.account.auth&app_id=${alipay.get("app_id").asString}&app_name=mc" +
            "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get" +
            "&pid=${alipay.get("pid").asString}&product_id=APP_FAST_LOGIN&scope=kuaijie" +
            "&target_id=${user.uid}_${clock.millis()}"
        return info
    }

    /** prepay=1 only checks the request (the answer says prepay 2); otherwise the withdrawal is recorded. */
    private fun withdraw(p: Map<String, String>): Any {
        val user = user(p)
        val id = p["withdraw_id"].orEmpty()
        val money = p["money"]?.toBigDecimalOrNull()
        val payType = p["pay_type"]?.toIntOrNull()
        if (id.isEmpty() || money == null || money.signum() <= 0) throw Failure(400, "提现金额不正确")
        if (payType != 1 && payType != 2) throw Failure(400, "请选择提现方式")
        if (user.withdrawals.any { it["withdraw_id"] == id }) throw Failure(400, "该笔提现已申请，请勿重复提交")
        if (p["prepay"] == "1") return mapOf("withdraw_id" to id, "money" to money.toPlainString(), "prepay" to 2)
        val record = mapOf<String, Any>(
            "withdraw_id" to id,
            "title" to if (payType == 1) "微信提现" else "支付宝提现",
            "money" to money.toPlainString(),
            "pay_type" to payType,
            "type" to p["type"].orEmpty(),
            "status" to "审核中",
            "time" to LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
        )
        user.withdrawals.add(record)
        return record
    }

    /** The user's withdrawals of one type (all when type is empty or 0), newest first, limit a page. */
    private fun withdrawRecord(p: Map<String, String>): Any {
        val user = user(p)
        val type = p["type"].orEmpty()
        val page = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = p["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 10
        val all = user.withdrawals.filter { type == "" || type == "0" || it["type"] == type }.asReversed()
        val list = all.drop((page - 1) * limit).take(limit)
        return mapOf("list" to list, "page" to page, "limit" to limit, "total" to all.size, "has_more" to (page * limit < all.size))
    }

    /** The captcha passed when it produced a validate string; the error count starts over. */
    private fun yiDunVerify(p: Map<String, String>): Any {
        val user = user(p)
        val passed = !p["validate"].isNullOrEmpty()
        if (passed) user.captchaErrors = 0
        return mapOf("result" to passed)
    }

    private fun yiDunVerifyError(p: Map<String, String>): Any {
        val user = user(p)
        val captcha = BackendData.json.getAsJsonObject("captcha")
        val out = ++user.captchaErrors >= captcha.get("max_errors").asInt
        return mapOf("captcha_verify_out" to out, "captcha_verify_out_text" to if (out) captcha.get("out_text").asString else "")
    }

    /** The one-tap phone check needs both the Yidun token and the carrier access token. */
    private fun yiDunPhoneAuth(p: Map<String, String>): Any {
        val user = user(p)
        if (p["token"].isNullOrEmpty() || p["accessToken"].isNullOrEmpty()) throw Failure(400, "验证失败，请重新验证!")
        return mapOf("uid" to user.uid, "verified" to true)
    }

    /** A new 6-digit code for the phone number; the SMS itself is what smsCode(uid) reads. */
    private fun sendSmsCode(p: Map<String, String>): Any {
        val user = user(p)
        val phone = p["phone"].orEmpty()
        if (!Regex("1\\d{10}").matches(phone)) throw Failure(400, "请输入正确的手机号")
        user.smsCode = phone to "%06d".format(random.nextInt(1000000))
        return mapOf("phone" to phone)
    }

    /** The code last sent to that phone number verifies it, once. */
    private fun smsVerify(p: Map<String, String>): Any {
        val user = user(p)
        if (user.smsCode == null || user.smsCode != p["phone"].orEmpty() to p["code"].orEmpty()) throw Failure(400, "验证码错误")
        user.smsCode = null
        return mapOf("uid" to user.uid, "verified" to true)
    }

    /** The SMS code last sent for the user, as the phone would receive it. */
    @Synchronized
    fun smsCode(uid: String): String? = users[uid]?.smsCode?.second

    /** The user's newest Yidun risk token per scene. */
    @Synchronized
    fun riskTokens(uid: String): Map<String, String> = users[uid]?.riskTokens.orEmpty()

    /** Keeps the user's newest Yidun risk token per scene and answers the scenes checked so far. */
    private fun yiDunToken(p: Map<String, String>): Any {
        val user = user(p)
        val token = p["token"]?.takeIf { it.isNotBlank() } ?: throw Failure(400, "风控凭证为空")
        user.riskTokens[p["scene"].orEmpty()] = token
        return mapOf("scenes" to user.riskTokens.keys.toList())
    }

    /** Keeps the is_auth_* flags sent (1 refused, 2 granted) and answers all the user's flags. */
    private fun reportPermission(p: Map<String, String>): Any {
        val user = user(p)
        p.filterKeys { it.startsWith("is_auth_") }.forEach { (k, v) -> user.permissions[k] = v }
        return user.permissions
    }

    private fun detectionReport(p: Map<String, String>): Any {
        val user = user(p)
        user.reports.add(p)
        return mapOf("report_id" to p["report_id"], "received" to user.reports.size)
    }

    /** Counts the domains checked and those whose status is not NORMAL. */
    private fun dnsHijackReport(p: Map<String, String>): Any {
        val user = user(p)
        user.reports.add(p)
        val results = p["results"]?.let { JsonParser.parseString(it) as? JsonArray } ?: JsonArray()
        val flagged = results.count { (it as? JsonObject)?.get("hijackStatus")?.asString.let { s -> s != null && s != "NORMAL" } }
        return mapOf("checked" to results.size(), "flagged" to flagged)
    }

    /** Keeps a red-group event (e.g. the app opened from a notification) among the user's reports. */
    private fun redGroupEvent(p: Map<String, String>): Any {
        val user = user(p)
        p["event"]?.takeIf { it.isNotBlank() } ?: throw Failure(400, "缺少事件")
        user.reports.add(p)
        return mapOf("received" to user.reports.size)
    }

    /** The game page's error reports (they name no user), by type, oldest first. */
    val gameErrors = ArrayList<String>()

    private fun gameErrorReport(p: Map<String, String>): Any {
        gameErrors.add(p["type"] ?: throw Failure(400, "缺少错误类型"))
        return mapOf("received" to gameErrors.size)
    }

    /** The reports the user sent so far (detection, DNS, red-group events). */
    @Synchronized
    fun reports(uid: String): List<Map<String, String>> = users[uid]?.reports.orEmpty().toList()

    private companion object {
        val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        const val CHECK_CODES = "10X98765432"
    }
}
