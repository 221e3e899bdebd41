/*
 * Drives the app under Robolectric through the share-to-earn and help-centre screens of the mine
 * tab, checking what each screen shows against the data held by `server`. The first test follows
 * one logged-in phone account from the share row to the CPS home and runs the web page's share
 * button by hand. It then checks the empty invite list, withdraws 12 with the SMS code read from
 * the server, and finds that withdrawal in the statements and on its detail page. The CPS page's
 * view is fetched once and reused after each back press. The second test copies the WeChat id and
 * opens a QQ chat, first with no QQ app and then with a fake one registered.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.HelpCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.myCPS.CPSHomePageFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.ShareAppDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.DrawMoneyDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail.DrawMoneyDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.DrawMoneyStateFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalFragment;
import com.talsaren.zhenhaowan.view.CommonDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Share-to-earn home from the share row, invites, a withdrawal, statements with the month filter and a withdrawal's detail; help centre. */
public class ShareAndHelpTest extends MineTestBase {

    @Test
    public void shareRowOpensCpsHomeInvitesAndStatements() throws Exception {
        // The returned mobile is used again for the bound-phone check, the SMS code lookup and the
        // server's account state.
        String mobile = registerPhoneAccount("secret1");
        MainActivity main = startLoggedIn(mobile, "secret1");
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);

        // The share row, with no app-share info, opens the share-to-earn home
        tap(mine.getView().findViewById(R.id.tv_share_application));
        CPSHomePageFragment cps = waitTop(main, CPSHomePageFragment.class);
        View page = cps.getView();
        // The same 50.00 appears later as the withdrawable earnings on the withdrawal page.
        assertEquals("50.00", ((TextView) page.findViewById(R.id.tv_total_amount)).getText().toString());
        WebView web = BeanMallTest.findWebView(page);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/cps"));
        // the page's share button calls the bridge the app registered on it: the share board opens
        String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        // Only a no-argument call on the first matching button is taken: onclick="a.b()" gives the
        // interface name a in group 1 and the method b in group 2.
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("<button onclick=\"(\\w+)\\.(\\w+)\\(\\)\"").matcher(html);
        // The page source is the failure message, so a page without such a button shows what was
        // served.
        assertTrue(html, call.find());
        Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
        // getMethod with no parameter types finds only a public method taking no arguments,
        // matching the empty parentheses the pattern requires.
        java.lang.reflect.Method method = bridge.getClass().getMethod(call.group(2));
        // A web page can reach only methods marked @JavascriptInterface, so this proves the page
        // could really make the call.
        assertTrue(method.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        method.invoke(bridge);
        waitUntil("share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The share board is cancelled so that the later month-picker wait, which also checks the
        // latest alert dialog, cannot be met by it.
        ShadowAlertDialog.getLatestAlertDialog().cancel();

        // Invite records (nobody invited yet)
        Toolbar bar = page.findViewById(R.id.toolbar);
        tap(bar.findViewById(R.id.action_details));
        InviteRecordsFragment invites = waitTop(main, InviteRecordsFragment.class);
        // A new account has invited nobody, so the empty view is expected rather than rows.
        waitUntil("invites loaded", () -> invites.getView().findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        main.onBackPressed();
        waitTop(main, CPSHomePageFragment.class);

        // Withdraw from this page, so that the statements have a withdrawal: 12 to the account balance
        waitUntil("bound phone known", () -> mobile.equals(com.blankj.utilcode.util.SPUtils.getInstance()
                .getString(com.talsaren.zhenhaowan.Constants.USER_PHONE_NUMBER)));
        tap(page.findViewById(R.id.tv_draw_money));
        View draw = waitTop(main, WithdrawalFragment.class).getView();
        waitText("earnings", draw, "50.00 元");
        ((TextView) draw.findViewById(R.id.et_withdrawal_money)).setText("12");
        tap(draw.findViewById(R.id.btn_withdrawal_ok));
        // The wait on isAdded expects newInstance to return the dialog the withdrawal has shown,
        // not a new unattached one.
        CommonDialogFragment sms = CommonDialogFragment.newInstance();
        waitUntil("SMS dialog", () -> sms.isAdded() && sms.getView() != null);
        tap(sms.getView().findViewById(R.id.btn_send));
        // This toast confirms the code request before the code is typed in.
        waitToast("验证码已发送至您的手机, 10分钟有效");
        ((TextView) sms.getView().findViewById(R.id.et_code)).setText(server.lastSmsCode(mobile));
        tap(sms.getView().findViewById(R.id.btn_confirm));
        // The state page's button is expected to lead back to the withdrawal page, which back then
        // leaves for the CPS home.
        tap(waitTop(main, DrawMoneyStateFragment.class).getView().findViewById(R.id.btn_drawmoney_state));
        waitTop(main, WithdrawalFragment.class);
        main.onBackPressed();
        waitTop(main, CPSHomePageFragment.class);
        // Index 0 is this withdrawal, the fresh account's first.
        com.alibaba.fastjson.JSONObject drawn = server.backend().accountState(mobile).getJSONArray("draws").getJSONObject(0);

        // Income and withdrawal statements, the month filter
        tap(page.findViewById(R.id.tv_draw_money_records));
        ShareAppDetailsListFragment lists = waitTop(main, ShareAppDetailsListFragment.class);
        assertTrue(texts(lists.getView()).containsAll(java.util.List.of("收入明细", "提现明细")));
        advance(java.time.Duration.ofSeconds(1));
        Toolbar listBar = lists.getView().findViewById(R.id.toolbar);
        tap(listBar.findViewById(R.id.action_more));
        waitUntil("month picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is confirmed with its preset selection, and the withdrawal is expected to
        // stay listed afterwards.
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("picker closed", () -> !picker.isShowing());

        // the withdrawal tab lists it; tapping the row shows what the server holds for it
        ((com.google.android.material.tabs.TabLayout) lists.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        DrawMoneyDetailsListFragment draws = findFragment(lists.getChildFragmentManager(), DrawMoneyDetailsListFragment.class);
        androidx.recyclerview.widget.RecyclerView rows = draws.getView().findViewById(R.id.rv_list);
        waitInList("withdrawal row", rows, drawn.getString("orderNo"));
        View row = findText(rows, drawn.getString("orderNo"));
        // The row is climbed from the order-number text up to the direct child of the list, so the
        // checks cover the whole item and the tap hits the item itself.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        // The row shows money going out as negative, so 12 appears as -12.00.
        assertTrue(texts(row).toString(), texts(row).containsAll(java.util.List.of("账户余额", "审核中", "-12.00")));
        tap(row);
        View detail = waitTop(main, DrawMoneyDetailFragment.class).getView();
        waitText("detail", detail, drawn.getString("orderNo"));
        // The server's time is in seconds, so it is multiplied by 1000 for the milliseconds Date
        // takes, then formatted in the default time zone.
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(drawn.getLongValue("time") * 1000L));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.List.of(
                "12.00", "0.00", "账户余额", "待处理", time)));
        // No loading text left means the detail request finished before the checks.
        assertTrue(texts(detail).toString(), !texts(detail).contains(App.CONTEXT.getString(R.string.dialog_loading_text)));
    }

    @Test
    public void helpCentreQqAndWechat() {
        MainActivity main = startApp();
        UserCenterFragment mine = mineTab(main);
        // the mine page stores the service contacts from the server's about info
        waitUntil("service contacts", () -> !com.blankj.utilcode.util.SPUtils.getInstance().getString("SERVICE_QQ").isEmpty());
        tap(mine.getView().findViewById(R.id.tv_help_center));
        HelpCenterFragment help = waitTop(main, HelpCenterFragment.class);
        View page = help.getView();

        // WeChat id copied
        tap(page.findViewById(R.id.ll_help_wechat));
        waitToast("微信号已复制");
        ClipboardManager clip = (ClipboardManager) App.CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the WeChat id the help centre is expected to show.
        assertEquals("game_center_wx", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // QQ not installed: asked to install it
        tap(page.findViewById(R.id.ll_help_qq));
        // With no app able to open the QQ link, the dialog asks the user to confirm that QQ is
        // installed.
        waitUntil("install-qq alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("请确认是否已安装QQ手机版"));
        // The install alert is dismissed so that the next wait matches only the new dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // QQ installed: the hours shown, then the chat with the service number opens
        android.content.ComponentName qq = new android.content.ComponentName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity");
        // The filter needs ACTION_VIEW, the mqqwpa scheme and CATEGORY_DEFAULT, because an
        // implicit startActivity resolves only activities that declare the default category.
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("mqqwpa");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(App.CONTEXT.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(App.CONTEXT.getPackageManager()).addIntentFilterForActivity(qq, filter);
        tap(page.findViewById(R.id.ll_help_qq));
        waitUntil("open-qq dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("(客服在线时间: 9:00-18:00)"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent started = shadowOf(main).getNextStartedActivity();
        // The uin in the chat link is the service number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", started.getDataString());
    }
}
