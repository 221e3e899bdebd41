package com.talsaren.zhenhaowan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.WXApiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by WeChat when a payment started with WXPayUtils ends. It posts the outcome as a
 * NoticeEvent of type TYPE_NOTICE_PAY_FINISH ("success", or "failed" for an error or a cancel) and
 * closes. The pay screens then ask the server for the order's real status, so the event is only a
 * cue, never proof of payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the same app id the payment was started with.
        api = WXApiUtils.getWXApi();
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The order number posted when the payment started is no longer needed.
            EventBus.getDefault().removeStickyEvent(NoticeEvent.class);
            String result = resp.errCode == BaseResp.ErrCode.ERR_OK ? "success" : "failed";
            EventBus.getDefault().post(new NoticeEvent(result, Constants.TYPE_NOTICE_PAY_FINISH));
        }
        finish();
    }
}
