// Stand-in for the data of the app's own backend (its config values, anti-addiction rules and agreement texts),
// which cannot be had. Kept as JSON text in a Kotlin constant, so it is found wherever the classes are: in tests
// and in a started app alike. BackendServer hands these values out; change them here.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object BackendData {
    val json: JsonObject = JsonParser.parseString(
        """
{
  "app_config": {
    "is_show_real": 1,
    "is_show_prevent_addiction": 1,
    "displayMode": 0,
    "isShowAgeWarn": true,
    "game_web_url": "",
    "game_zip_url": "",
    "game_zip_md5": "",
    "game_zip_ver": "",
    "notify_withdraw_status": 0,
    "jiliad_cqp_ecpm_skip_threshold": "0",
    "incentiveBidding": 0,
    "adSwitch": 1,
    "isUse_mix_ad": "0",
    "yidun_check_risk": false,
    "newConfig": true
  },
  "anti_addiction": {
    "play_days": [5, 6, 7],
    "play_from": "20:00",
    "play_until": "21:00",
    "minor_daily_seconds": 3600,
    "warn_seconds": 300,
    "no_adult_tip": "根据国家新闻出版署相关规定，未成年人仅可在周五、周六、周日和法定节假日的20时至21时使用本应用，现在不在可用时段，请合理安排时间。",
    "time_up_tip": "您今日的可用时长已用完，请合理安排时间，注意休息。",
    "time_warn_tip": "您今日的可用时长还剩%d分钟，请合理安排时间。"
  },
  "app_version": {"version_code": 1, "version_name": "1.0.0", "update_desc": "首个正式版本"},
  "aid_list": {
    "reward_id": "102800101",
    "reward_id2": "102800102",
    "cqp_id": "102800103",
    "interFull_id": "102800104",
    "splash_id": "102800105",
    "five_s_reward_id": "102800106",
    "feedSmall_id": "102800107",
    "feed_id": "102800108"
  },
  "alipay": {
    "app_id": "",
    "pid": ""
  },
  "captcha": {
    "max_errors": 3,
    "out_text": "验证失败次数过多，请稍后再试"
  },
  "agreement_describe": "欢迎使用本应用！在您使用前，请仔细阅读《用户协议》和《隐私政策》，了解我们收集、使用您个人信息的方式以及您享有的权利。点击“同意”即表示您已阅读并同意上述协议。",
  "agreements": {
    "user": {
      "title": "用户协议",
      "paragraphs": [
        "欢迎使用本应用。使用前请仔细阅读本协议；您点击同意或开始使用，即表示您已阅读并接受本协议。",
        "本应用为您提供休闲游戏及相关服务。您应遵守法律法规，不得利用本应用从事违法活动，不得以外挂、作弊等方式干扰服务。",
        "本应用依法落实网络游戏实名认证和防沉迷要求：未完成实名认证的用户无法使用服务，未成年人仅可在规定时段内使用。",
        "提现等奖励以页面公示的规则为准；如发现作弊、批量注册等异常行为，我们有权拒绝发放并限制账号。",
        "您可以随时申请注销账号；注销后账号数据将被删除且无法恢复。",
        "我们可能适时修订本协议，修订后的协议将在应用内公布。如有疑问，请通过应用内的反馈渠道联系我们。"
      ]
    },
    "privacy": {
      "title": "隐私政策",
      "paragraphs": [
        "我们重视您的个人信息保护。本政策说明我们收集哪些信息、如何使用以及您享有的权利。",
        "为提供服务，我们会收集设备标识（如Android ID、OAID）、渠道号及应用使用时长；为完成实名认证，我们会收集您的姓名和身份证号，仅用于认证与防沉迷，不作他用。",
        "在您使用提现功能时，我们会收集您授权的微信或支付宝账号信息，用于完成打款。",
        "我们不会向第三方出售您的个人信息。除法律法规要求外，未经您同意不会对外提供。",
        "您可以查询、更正、删除您的个人信息，也可以注销账号；注销后我们将删除您的个人信息。",
        "我们会采取合理的安全措施保护您的信息。本政策更新时，我们会在应用内提示您。"
      ]
    },
    "sdk": {
      "title": "第三方SDK目录",
      "paragraphs": [
        "为实现相应功能，本应用接入了以下第三方SDK，各SDK收集的信息仅用于其所述用途。",
        "友盟统计SDK：用于统计分析；收集设备标识、设备型号、系统版本。",
        "微信开放平台SDK：用于微信授权及提现；收集您授权的微信账号信息。",
        "支付宝SDK：用于支付宝授权及提现；收集您授权的支付宝账号信息。",
        "网易易盾SDK：用于安全风控和验证码校验；收集设备标识、网络信息。"
      ]
    },
    "destroy": {
      "title": "注销须知",
      "paragraphs": [
        "注销账号前，请确认账号内的奖励已提现或不再需要，注销后无法领取。",
        "注销后，您的账号信息、游戏进度和提现记录将被删除且无法恢复。",
        "点击下方按钮即可提交注销；注销完成后应用将清除本机数据并退出。"
      ]
    }
  }
}
"""
    ).asJsonObject

    val appConfig: JsonObject get() = json.getAsJsonObject("app_config")
    val antiAddiction: JsonObject get() = json.getAsJsonObject("anti_addiction")
}
