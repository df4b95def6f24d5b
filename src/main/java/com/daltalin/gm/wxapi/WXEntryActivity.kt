/*
 * Receives WeChat SDK callbacks: each intent goes to the IWXAPI, onResp posts a code or failure
 * event on the event bus, and the page closes.
 */
package com.daltalin.gm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.core.AdSdkConfig
import app.core.EventBusManager
import app.core.WxCodeEvent
import app.core.WxFailEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页：授权成功发出 WxCodeEvent（code、state），失败或取消发出 WxFailEvent
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AdSdkConfig.appId, false)
        // The SDK could not handle this intent, so no callback will come and the page closes at
        // once.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for the reused page.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // A successful auth with an empty code posts a failure event; a null response posts
        // nothing but still closes the page.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            EventBusManager.getInstance().post(WxCodeEvent(resp.code, resp.state))
        } else if (resp != null) {
            EventBusManager.getInstance().post(WxFailEvent(resp.errCode, resp.errStr))
        }
        finish()
    }
}
