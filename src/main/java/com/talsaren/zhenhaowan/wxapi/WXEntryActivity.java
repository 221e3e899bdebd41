package com.talsaren.zhenhaowan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.AuthEvent;
import com.talsaren.zhenhaowan.util.WXApiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by WeChat when an authorisation started with SendAuth (AccountBindPresenter.doWechatAuth)
 * ends. A granted request is posted as an AuthEvent of type TYPE_NOTICE_LOGIN_AUTH carrying the
 * auth code; a refused or cancelled one as an AuthEvent of type 0 with no code, which the bind
 * screen reports as a failure. Then it closes.
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    /**
     * Type of the AuthEvent posted when WeChat did not grant the authorisation.
     */
    private static final int TYPE_AUTH_FAILED = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXApiUtils.getWXApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!WXApiUtils.getWXApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                EventBus.getDefault().post(new AuthEvent(Constants.TYPE_NOTICE_LOGIN_AUTH, ((SendAuth.Resp) resp).code));
            } else {
                EventBus.getDefault().post(new AuthEvent(TYPE_AUTH_FAILED, null));
            }
        }
        finish();
    }
}
