package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.accountbind.AccountBindFragment;
import com.talsaren.zhenhaowan.view.CommonDialogFragment;
import com.talsaren.zhenhaowan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bind and unbind third-party accounts (opened from the withdrawal page only, started here
 * as the app starts any page): Alipay through its stand-in (the user cancels), WeChat through the
 * SDK and the wxapi callback activity.
 */
public class ThirdPartyBindTest extends AccountTestBase {

    private static TextView rowButton(AccountBindFragment page, int position) {
        RecyclerView list = root(page).findViewById(R.id.rv_account_bind);
        return list.getChildAt(position).findViewById(R.id.tv_binding);
    }

    /** The SMS check dialog: send the code to the bound phone, type it, confirm. */
    private void passSmsCheck(String mobile) {
        waitUntil("SMS dialog", () -> CommonDialogFragment.newInstance().getDialog() != null
                && CommonDialogFragment.newInstance().getDialog().isShowing());
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        View v = dialog.getView();
        assertEquals(masked(mobile), ((TextView) v.findViewById(R.id.tv_phone_number)).getText().toString());
        userClick(v.findViewById(R.id.btn_send));
        waitToast("验证码已发送至您的手机，10分钟有效");
        ((TextView) v.findViewById(R.id.et_code)).setText(server.lastSmsCode(mobile));
        userClick(v.findViewById(R.id.btn_confirm));
    }

    /** What WeChat sends back after the user allowed the login: SendAuth.Resp to our wxapi activity. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "leyou_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?funcname=sendauth";
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG); // WeChat marks its answers
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void alipayCancelledThenWeChatBoundAndUnbound() {
        String mobile = startLoggedIn();
        openMine();
        waitUntil("phone known to the app", () -> mobile.equals(SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER)));
        AccountBindFragment page = open(AccountBindFragment.newInstance());
        waitUntil("platform rows", () -> ((RecyclerView) root(page).findViewById(R.id.rv_account_bind)).getChildCount() == 2);
        assertEquals("立即绑定", rowButton(page, 0).getText().toString());
        pause();

        // Alipay: the stand-in answers as when the user backs out of Alipay
        userClick(rowButton(page, 0));
        passSmsCheck(mobile);
        waitToast("授权失败，请稍后重试");
        assertFalse(state(mobile).getJSONArray("third").getBooleanValue(1));

        // WeChat: no WeChat on this device; WeChat's answer (from a device that has it) binds
        pause();
        userClick(rowButton(page, 1));
        passSmsCheck(mobile);
        waitToast("请先安装微信客户端");
        weChatAnswers("wx-auth-code-1");
        waitToast("绑定成功");
        assertTrue(state(mobile).getJSONArray("third").getBooleanValue(2));
        waitUntil("row shows 解绑", () -> "解绑".equals(rowButton(page, 1).getText().toString()));

        // unbind WeChat: confirm, SMS check
        pause();
        userClick(rowButton(page, 1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(texts(dialogView(confirm)).contains("确定要解除绑定的微信账号吗"));
        userClick(dialogView(confirm).findViewById(R.id.tv_dialog_common_ok));
        passSmsCheck(mobile);
        waitToast("解绑成功");
        assertFalse(state(mobile).getJSONArray("third").getBooleanValue(2));
        waitUntil("row shows 立即绑定", () -> "立即绑定".equals(rowButton(page, 1).getText().toString()));
    }
}
