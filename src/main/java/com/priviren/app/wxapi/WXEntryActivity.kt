package com.priviren.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.core.WeChatAnswers
import app.core.WeChatApi
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Where WeChat answers the sign-in request that WechatLoginAction sends (the SDK's `<package>.wxapi.WXEntryActivity`):
 * the SDK reads WeChat's intent, and an approved answer to the latest request (its state is WeChatApi.lastState) hands
 * its login code to the account page's loader (WeChatAnswers, AppLoader). The activity shows nothing and closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatApi.INSTANCE.getWxApi(this).handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatApi.INSTANCE.getWxApi(this).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && resp.state != null && resp.state == WeChatApi.lastState) {
            WeChatAnswers.codes.tryEmit(resp.code)
        }
    }
}
