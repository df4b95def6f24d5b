/*
 * Drives a withdrawal from start to submission. The flow methods pick or confirm a pay type, start
 * WeChat or Alipay authorization when the chosen account is not bound, then run captcha, phone and
 * user-info checks before submitting. Each step that needs outside input raises a LiveData or
 * EventBus signal and stops. The code that takes the result updates withdrawInfo and re-enters
 * startWithdrawFlow or startWithdrawFlowDirect, chosen by mode, with the saved withdrawInfo and
 * position. bindActivity must run first, since it registers for events and creates the auth
 * helpers, and clear undoes both.
 */
package com.common.withdraw.tixian

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.ActivityUtils
import app.core.AdSdkConfig
import app.core.AliPayApi
import app.core.AliPayAuthHelper
import app.core.AliPayAuthHolder
import app.core.CommonHelper
import app.core.EventBusManager
import app.core.EventMessage
import app.core.EventSubscribe
import app.core.ModelRef
import app.core.ParamsBuilder
import app.core.PopupConfigurator
import app.core.RequestCallback
import app.core.RequestClients
import app.core.ResultReporter
import app.core.SimpleToast
import app.core.PhoneVerifier
import app.core.ToastHelper
import app.core.UserInfoManager
import app.core.UserVerifyEvent
import app.core.WeChatAuthHolder
import app.core.WeChatTokenCallback
import app.core.WithdrawApi
import app.core.WithdrawListener
import app.core.WxCodeEvent
import app.core.WxFailEvent
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.app.JlApp
import com.garrilix.common.auth.MessageAuthActivity
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.http.HttpClientHolder
import com.garrilix.common.utils.GsonUtil
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import okhttp3.Request
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.TreeMap

open class WithdrawBaseViewModel : BaseViewModel(), WithdrawListener, ModelRef {

    val TAG = WithdrawBaseViewModel::class.java.simpleName

    /**
     * Weak, so this view model does not keep the activity alive; get() returns null once the
     * activity is collected.
     */
    var activityRef: WeakReference<Activity>? = null // Retain Activity reference here

    /**
     * Created by bindActivity and released by clear; while null, requestAliPayAuth does nothing.
     */
    var aliPayHelper: AliPayAuthHelper? = null

    /**
     * Created on the first initCaptcha and reused by later captcha runs.
     */
    var captchaListener: YiDunCaptchaListener? = null

    /**
     * Created by bindActivity and released by clear; while null, the WeChat bind, login and token
     * steps do nothing.
     */
    var wxAuthHolder: WeChatAuthHolder? = null

    /**
     * When true, startWithdrawFlow asks for a pay type first; the dialog's choice sets it back to
     * false so re-entry goes straight on.
     */
    var showPayTypeDialog: Boolean = false

    /**
     * The withdrawal being processed. Each flow entry stores its data here and re-entries pass it
     * back in, so flags changed on it (prepay, captcha, phone) carry over between passes.
     */
    @JvmField var withdrawInfo: WithdrawInfoBean? = null
    /**
     * The adsType of the last flow entry, passed again on every re-entry.
     */
    var position = 0

    // 0: startWithdrawFlowDirect 发起，1: startWithdrawFlow 发起
    var mode = 0

    var isChecked = false

    /**
     * Set true on each flow entry and back to false on success or on the failure paths that end
     * the flow.
     */
    var withdrawing = false

    // 流程状态回调（状态码, 附加数据）
    var callback: ((Int, Any?) -> Unit) = { _, _ -> }

    /**
     * Flow signals: payTypeLiveData carries a chosen but unbound pay type; captcha, phoneVerify
     * and verifyUserInfo ask for that check; needVideo asks for a video before the second
     * submission; withdrawSuccess carries the result JSON; withdrawFail marks an ended flow.
     */
    @JvmField val payTypeLiveData = MutableLiveData<Int>()
    @JvmField val captchaLiveData = MutableLiveData<Boolean>()
    @JvmField val withdrawLiveData = MutableLiveData<Any>()
    @JvmField val withdrawSuccessLiveData = MutableLiveData<String>()
    val phoneVerifyLiveData = MutableLiveData<Any?>()
    val bindLiveData = MutableLiveData<Any?>()
    @JvmField val needVideoLiveData = MutableLiveData<Boolean>()
    val bindWxLiveData = MutableLiveData<Any?>()
    @JvmField val withdrawFailLiveData = MutableLiveData<Boolean?>()
    val verifyUserInfoLiveData = MutableLiveData<Boolean?>()
    val extraLiveData = MutableLiveData<Any?>()

    /**
     * Undoes bindActivity: unregisters from the event bus, cancels the Alipay client's queued
     * calls, and nulls every link among the helpers, the activity and this view model so none
     * keeps another reachable. The auth steps do nothing afterwards until bindActivity runs again.
     */
    fun clear() {
        // Unregisters only when registered, so calling clear twice or before bindActivity skips
        // this step.
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this)
        }
        wxAuthHolder?.apply {
            viewModel = null
            tokenCallback = null
            wxApi = null
            activity = null
        }
        wxAuthHolder = null
        aliPayHelper?.apply {
            (authHolder as AliPayAuthHolder?)?.run {
                (client as RequestClients?)?.cancelAll()
                client = null
                viewModel = null
            }
            authHolder = null
            activity = null
            viewModel = null
        }
        aliPayHelper = null
        activityRef?.clear()
        activityRef = null
    }

    /**
     * Exchanges the WeChat OAuth code only when the event's state matches the tag this instance
     * sent: wechat_sdk_bind_1000 after launchWeChatLogin (loginType 1), or wechat_sdk_bind_ plus
     * hashCode() after launchWeChatBind. An empty code or another instance's request is ignored.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: WxCodeEvent?) {
        if (event != null) {
            val code = event.code
            val type = event.state
            // For example, a bind started by an instance whose hashCode() is 42 sends state
            // wechat_sdk_bind_42, and only that instance passes this check.
            if (!TextUtils.isEmpty(code) && TextUtils.equals("wechat_sdk_bind_${if (wxAuthHolder?.loginType == 1) 1000 else hashCode()}", type)) {
                requestAccessToken(code)
            }
        }
    }

    /**
     * Any WeChat failure event ends the flow; no state tag is compared, so every registered
     * instance reacts.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxFailEvent(event: WxFailEvent) {
        EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_INTERRUPT" })
        withdrawFailLiveData.value = true
    }

    /**
     * Set to this instance's hashCode() just before the SMS verification screen opens; it starts
     * empty, so UserVerifyEvents before that are ignored.
     */
    var pendingTag = ""
    var defaultCode = 999

    /**
     * When pendingTag matches, a verified event resumes the flow past the phone check; any other
     * event, null included, ends it with the interrupt event and the failure flag.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerifyEvent(event: UserVerifyEvent?) {
        if (pendingTag == hashCode().toString() && event?.verified == true) {
            resumeWithdrawAfterVerify()
        } else if (pendingTag == hashCode().toString()) {
            EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_INTERRUPT" })
            withdrawFailLiveData.value = true
        }
    }

    /**
     * 使用 code 请求 access_token 的方法。
     *
     * @param code 微信回调返回的 code，用于获取 access_token。
     */
    fun requestAccessToken(code: String) {
        // Runs only while wxAuthHolder exists. The OkHttp call is asynchronous;
        // WeChatTokenCallback receives the holder, 2 for the login flow or 1 for the bind flow,
        // and the start time taken from the monotonic clock.
        wxAuthHolder?.apply {
            val clientStartTime = SystemClock.elapsedRealtime()
            val loginWx = if (loginType == 1) 2 else 1
            var requestParams = ""
            requestParams += "?appid=${AdSdkConfig.appId}"
            requestParams += "&secret=${AdSdkConfig.appSecret}"
            requestParams += "&code=${code}"
            requestParams += "&grant_type=authorization_code"
            HttpClientHolder.client.value
                .newCall(Request.Builder().url("https://api.weixin.qq.com/sns/oauth2/access_token$requestParams").get().build())
                .enqueue(WeChatTokenCallback(this, loginWx, clientStartTime, 0))
        }
    }

    /**
     * 启动微信绑定操作。
     */
    fun launchWeChatBind() {
        JlApp.instance.isInWithdraw = true
        wxAuthHolder?.apply {
            // The state string carries this instance's hashCode() so onBindWxEvent can match the
            // reply; loginType 0 selects that branch there.
            val tag = this@WithdrawBaseViewModel.hashCode().toString()
            loginType = 0
            SendAuth.Req().run req@{
                scope = "snsapi_userinfo"
                state = "wechat_sdk_bind_${tag}"
                (wxApi ?: WXAPIFactory.createWXAPI(activity, AdSdkConfig.appId, false).apply {
                    wxApi = this
                    registerApp(AdSdkConfig.appId)
                }).run {
                    // The boolean from sendReq, telling whether the request was handed to WeChat,
                    // is reported under code 1; the login flow uses 2.
                    ResultReporter.report(1, sendReq(this@req))
                }
                JlApp.instance.isInWithdraw = true
            }
        }
    }


    /**
     * 统一的入口：
     *  1) 如有需要先弹支付方式
     *  2) 授权
     *  3) 验证码/用户信息验证
     *  4) 提交
     */
    fun startWithdrawFlow(data: WithdrawInfoBean?, adsType: Int) {
        // Entry for the flow that may show the pay-type dialog; mode 1 makes every later re-entry
        // come back here.
        mode = 1
        position = adsType
        withdrawing = true
        // Null data or a null pay_type stops here.
        if (data?.pay_type != null) {
            withdrawInfo = data
            if (showPayTypeDialog) {
                // No dialog is shown when the activity has been collected.
                activityRef?.get()?.also { ctx ->
                    val configurator = PopupConfigurator(ctx)
                    val dialog: BasePopupView = WithdrawSelectPayTypeDialog(ctx) { payType ->
                        if (payType != 0) {
                            withdrawInfo?.pay_type = payType
                            showPayTypeDialog = false
                            // A choice whose account is not bound goes to payTypeLiveData, for
                            // example 2 with bind_zfb false or null; a bound choice re-enters the
                            // flow by mode, which now skips the dialog.
                            if ((payType == 2 && !(withdrawInfo?.bind_zfb
                                    ?: false)) || (payType == 1 && !(withdrawInfo?.bind_wx
                                    ?: false))
                            ) {
                                payTypeLiveData.value = payType
                            } else {
                                if (mode == 0) {
                                    startWithdrawFlowDirect(withdrawInfo, position)
                                } else {
                                    startWithdrawFlow(withdrawInfo, position)
                                }
                            }
                        }
                    }
                    configurator.applyTo(dialog)
                    dialog.show()
                }
            } else {
                // Unbound WeChat (1) or Alipay (2) starts authorization and returns; a null
                // bind_wx or bind_zfb counts as unbound. Any other pay type skips authorization.
                when (withdrawInfo?.pay_type) {
                    1 -> {
                        if (withdrawInfo?.bind_wx != true) {
                            //绑定微信
                            launchWeChatBind()
                            return
                        }
                    }
                    2 -> {
                        if (withdrawInfo?.bind_zfb != true) {
                            requestAliPayAuth()
                            return
                        }
                    }
                }
                checkVerifyAndSubmit(data)
                return
            }
        }
    }

    /**
     * 不弹支付方式选择，直接提现
     */
    fun startWithdrawFlowDirect(data: WithdrawInfoBean?, adsType: Int) {
        // Same steps as the no-dialog branch of startWithdrawFlow, but mode 0 makes re-entries
        // return here, so the pay-type dialog is never shown.
        mode = 0
        position = adsType
        withdrawing = true
        if (data?.pay_type != null) {
            withdrawInfo = data
            when (withdrawInfo?.pay_type) {
                1 -> {
                    if (withdrawInfo?.bind_wx != true) {
                        //绑定微信
                        launchWeChatBind()
                        return
                    }
                }
                2 -> {
                    if (withdrawInfo?.bind_zfb != true) {
                        requestAliPayAuth()
                        return
                    }
                }
            }
            checkVerifyAndSubmit(data)
            return
        }
    }

    /**
     * 登录方式绑定微信授权流程。
     * 使用微信 SDK 发起授权请求以获取用户信息。
     */
    fun launchWeChatLogin() {
        // Same as launchWeChatBind except for loginType 1, the fixed tag 1000 that onBindWxEvent
        // matches, and report code 2; requestAccessToken then passes 2 to its callback.
        JlApp.instance.isInWithdraw = true
        wxAuthHolder?.apply {
            val tag = 1000.toString()
            loginType = 1
            SendAuth.Req().run req@{
                scope = "snsapi_userinfo"
                state = "wechat_sdk_bind_${tag}"
                (wxApi ?: WXAPIFactory.createWXAPI(activity, AdSdkConfig.appId, false).apply {
                    wxApi = this
                    registerApp(AdSdkConfig.appId)
                }).run {
                    ResultReporter.report(2, sendReq(this@req))
                }
                JlApp.instance.isInWithdraw = true
            }
        }
    }

    /**
     * 发起支付宝授权流程。
     */
    fun requestAliPayAuth() {
        JlApp.instance.isInWithdraw = true
        // Runs only when the helper, its holder and the holder's client all exist; the holder is
        // passed as the target for the authorization reply.
        aliPayHelper?.apply {
            (authHolder as AliPayAuthHolder?)?.run holder@{
                (client as RequestClients?)?.run {
                    val params = CommonHelper.buildParams()
                    enqueueCall(
                        RetrofitApiManager
                            .getInstance()
                            .getApiService(AliPayApi::class.java)
                            .requestGetALiPayAuth("", params),
                        this@holder
                    )
                }
            }
        }
    }

    /**
     * 提现提交，自动判断是否走老接口。
     */
    fun submitWithdraw(txInfoBean: WithdrawInfoBean?) {
        // is_old_withdraw() selects userWithdrawForOld; anything else, a null bean included, uses
        // userWithdraw. Both send the same parameters, with extraParam or an empty string.
        if (txInfoBean != null && txInfoBean.is_old_withdraw()) {
            RequestClients.of(this)
                .enqueueTracked(
                    RetrofitApiManager
                        .getInstance()
                        .getApiService(WithdrawApi::class.java)
                        .userWithdrawForOld(
                            "",
                            ParamsBuilder.buildWithdrawParams(
                                txInfoBean.withdraw_id,
                                txInfoBean.money.toString(),
                                txInfoBean.prepay.toString(),
                                txInfoBean.type ?: "",
                                txInfoBean.pay_type.toString(),
                                extraParam ?: ""
                            )
                        ),
                    RequestCallback(
                        success = { value: WithdrawResult? ->
                            if (txInfoBean.prepay == 1) {
                                // prepay 1 is a first submission that skips the checks. On
                                // success, prepay becomes 2 on withdrawInfo, which is this same
                                // bean on the flow path, and the flow restarts or waits for a
                                // video. E.g. prepay 1 → submit → prepay 2 → captcha and phone
                                // checks → submit again → final success branch.
                                withdrawInfo?.prepay = 2
                                if (txInfoBean.isNeedWithdrawVideo()) {
                                    needVideoLiveData.value = true
                                } else if (mode == 0) {
                                    startWithdrawFlowDirect(withdrawInfo, position)
                                } else {
                                    startWithdrawFlow(withdrawInfo, position)
                                }
                            } else {
                                // Final success: the result is serialized to JSON once and shared
                                // by the LiveData and the success event; callback 9 fires first.
                                val json = GsonUtil.serializedToJson(value)
                                callback(9, null)
                                withdrawSuccessLiveData.value = json
                                EventBusManager.getInstance().post(EventMessage().apply {
                                    type = "EVENT_TYPE_SUCCESS"
                                    data = json
                                })
                                withdrawing = false
                            }
                        }, fail = { err: RequestFailModel ->
                            withdrawing = false
                            withdrawFailLiveData.value = true
                            EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_INTERRUPT" })
                            extraParam = ""
                            SimpleToast.show(err.errMsg)
                        }
                    )
                )
            // Returns so the new endpoint below is not also called.
            return
        }

        // Same handling as the old endpoint. A null txInfoBean still sends a request: withdraw_id
        // is null and money, prepay and pay_type become the text null through toString().
        RequestClients.of(this)
            .enqueueTracked(
                RetrofitApiManager
                    .getInstance()
                    .getApiService(WithdrawApi::class.java)
                    .userWithdraw(
                        "",
                        ParamsBuilder.buildWithdrawParams(
                            txInfoBean?.withdraw_id,
                            txInfoBean?.money.toString(),
                            txInfoBean?.prepay.toString(),
                            txInfoBean?.type ?: "",
                            txInfoBean?.pay_type.toString(),
                            extraParam ?: ""
                        )
                    ),
                RequestCallback(
                    success = { value: Any? ->
                        if (txInfoBean != null && txInfoBean.prepay == 1) {
                            withdrawInfo?.prepay = 2
                            if (txInfoBean.isNeedWithdrawVideo()) {
                                needVideoLiveData.value = true
                            } else if (mode == 0) {
                                startWithdrawFlowDirect(withdrawInfo, position)
                            } else {
                                startWithdrawFlow(withdrawInfo, position)
                            }
                        } else {
                            val json = GsonUtil.serializedToJson(value)
                            callback(9, null)
                            withdrawSuccessLiveData.value = json
                            EventBusManager.getInstance().post(EventMessage().apply {
                                type = "EVENT_TYPE_SUCCESS"
                                data = json
                            })
                            withdrawing = false
                        }
                    },
                    fail = { err: RequestFailModel ->
                        withdrawing = false
                        withdrawFailLiveData.value = true
                        EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_INTERRUPT" })
                        extraParam = ""
                        SimpleToast.show(err.errMsg)
                    })
            )
    }

    /**
     * Extra value sent as-is with both submit calls; a failed submission resets it to empty.
     */
    var extraParam: String? = ""


    /**
     * 检查是否需进行验证码或用户信息验证。
     */
    fun checkVerifyAndSubmit(txInfoBean: WithdrawInfoBean) {

        // prepay 1 skips every check, so the checks run only on the second pass.
        if (txInfoBean.prepay == 1) {
            submitWithdraw(txInfoBean)
            return
        }

        // Checks run in a fixed order, one per pass: captcha, then phone, then user info. Each
        // raises its signal and returns, and the flow comes back here once the matching flag is
        // cleared. E.g. with captcha and phone both set, the first pass asks for the captcha, and
        // the pass after YiDunVerifyResultHandler clears that flag asks for the phone.
        if (txInfoBean.is_verify_captcha()) {
            captchaLiveData.value = true
            EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_VERIFY_CAPTCHA" })
            return
        }

        if (txInfoBean.is_verify_phone()) {
            phoneVerifyLiveData.value = true
            return
        }

        if (txInfoBean.verify_user_info == 1) {
            verifyUserInfoLiveData.value = true
            EventBusManager.getInstance().post(EventMessage().apply { type = "EVENT_TYPE_VERIFY_USER_INFO" })
            return
        }

        // Nothing is left to verify, so the withdrawal is submitted.
        submitWithdraw(txInfoBean)
    }

    /**
     * 手机号验证：取不到易盾凭证时跳转短信验证页，否则提交易盾手机号认证。
     */
    fun yiDunVerifyPhone() {
        // If either token from PhoneVerifier is empty, the user is sent to MessageAuthActivity,
        // and pendingTag is set so a later UserVerifyEvent counts as this instance's result;
        // otherwise the tokens go to yiDunPhoneAuth.
        PhoneVerifier.get().verifyPhone { token: String, accessToken: String ->
            if (token.isEmpty() || accessToken.isEmpty()) {
                val activity = activityRef?.get()
                // Nothing happens when the activity is gone or no longer alive.
                if (activity != null && ActivityUtils.isAlive(activity)) {
                    val intent = Intent(activity, MessageAuthActivity::class.java)
                    intent.putExtra("position", 0)
                    pendingTag = hashCode().toString()
                    activity.startActivity(intent)
                }
            } else {
                val client = RequestClients.of(this)
                val uid: String? = UserInfoManager.getInstance().getUid()
                // A TreeMap keeps the parameters sorted by key. uid is added only when known;
                // token and accessToken are both non-empty on this branch.
                val params = TreeMap<String, String>()
                if (!uid.isNullOrEmpty()) {
                    params["uid"] = uid
                }
                if (!TextUtils.isEmpty(token)) {
                    params["token"] = token
                }
                if (!TextUtils.isEmpty(accessToken)) {
                    params["accessToken"] = accessToken
                }
                // Success resumes past the phone check; failure toasts the server message, or a
                // default retry text when that is empty, and reports 0.
                client.enqueueTracked(
                    RetrofitApiManager
                        .getInstance()
                        .getApiService(WithdrawApi::class.java)
                        .yiDunPhoneAuth("", ParamsBuilder.buildCommonParams(params)),
                    RequestCallback(
                        success = { _: Any? ->
                            resumeWithdrawAfterVerify()
                        },
                        fail = { err: RequestFailModel ->
                            ToastHelper.show(
                                1,
                                if (TextUtils.isEmpty(err.errMsg)) "验证失败，请重新验证!" else err.errMsg
                            )
                            callback(0, null)
                        })
                )
            }
        }
    }

    /**
     * Clears the phone flag, reports 8 and re-enters the flow by mode; does nothing when
     * withdrawInfo is null. Runs after both the YiDun phone check and the SMS screen.
     */
    fun resumeWithdrawAfterVerify() {
        withdrawInfo?.apply {
            set_verify_phone(false)
            callback(8, null)
            if (mode == 0) {
                startWithdrawFlowDirect(withdrawInfo, position)
            } else {
                startWithdrawFlow(withdrawInfo, position)
            }
        }
    }

    /**
     * 初始化验证码并发起验证。
     */
    fun initCaptcha() {
        JlApp.instance.isInWithdraw = true
        if (captchaListener == null) {
            captchaListener = YiDunCaptchaListener(this)
        }
        // Without a captcha_id no captcha starts and nothing is signalled.
        if (!TextUtils.isEmpty(withdrawInfo?.captcha_id)) {
            // Timeout is 10000 ms; the configuration is built with the current activity, which is
            // null once collected.
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(withdrawInfo?.captcha_id ?: "")
                .listener(captchaListener)
                .timeout(10000)
                .debug(false)
                .build(activityRef?.get())
            // init loads the configuration that validate then runs; results go to captchaListener.
            with(Captcha.getInstance()) {
                init(configuration)
                validate()
            }
        }
    }

    /**
     * 绑定 Activity 引用，并初始化微信、支付宝授权辅助对象
     */
    open fun bindActivity(activity: Activity) {
        // Registers for events once, then creates fresh WeChat and Alipay helpers tied to this
        // activity and view model, replacing any from an earlier call; clear releases them.
        activityRef = WeakReference(activity)
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this)
        }
        activityRef?.get()?.also { act ->
            wxAuthHolder = WeChatAuthHolder().apply {
                this.activity = act
                this.viewModel = this@WithdrawBaseViewModel
            }
            aliPayHelper = AliPayAuthHelper(act, this@WithdrawBaseViewModel)
        }
    }
}
