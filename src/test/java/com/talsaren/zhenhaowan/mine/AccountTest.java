/*
 * Walks one account through the mine tab: logged-out state, login, profile, nickname change,
 * password change, logout and a second login with the new password. Each step works on screens and
 * views that earlier steps opened, so the steps run as a single test in a fixed order. After each
 * change of login state, sdkRows() reads the content provider that games query, to check that it
 * exposes exactly the current user or nobody. The helper confirmButton finds a dialog's button by
 * its text through a recursive search of the view tree.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.amendpwd.AmendPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.updateusername.UpdateUserNameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Mine home, profile, nickname, password, logout, and the login rows games read. */
public class AccountTest extends MineTestBase {

    /**
     * The content URI queried by sdkRows.
     */
    private static final Uri SDK_LOGIN = Uri.parse("content://com.talsaren.zhenhaowan.leyouprovider/ly2sdklogin");

    /** What a game reads from the provider: name and token of each row. */
    private static List<String> sdkRows() {
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor; a null cursor ends the loop at once and gives an
        // empty list.
        try (Cursor c = App.CONTEXT.getContentResolver().query(SDK_LOGIN, null, null, null, null)) {
            while (c != null && c.moveToNext()) {
                // Each row becomes "name/token", for example "u1/abc".
                rows.add(c.getString(c.getColumnIndex("name")) + "/" + c.getString(c.getColumnIndex("token")));
            }
        }
        return rows;
    }

    @Test
    public void loginProfileNicknamePasswordLogout() {
        // The name returned here is used with the password "secret1" for the first login.
        String name = registerAccount("secret1");
        MainActivity main = startApp();
        UserCenterFragment mine = mineTab(main);
        View page = mine.getView();

        // Logged out: the login block, and a gated entry asks to log in first
        assertEquals(View.VISIBLE, page.findViewById(R.id.ctl_nologin).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ctl_logined).getVisibility());
        // While logged out, the provider has no rows.
        assertTrue(sdkRows().isEmpty());
        // A gated entry tapped while logged out only shows a toast.
        tap(page.findViewById(R.id.ll_game_my));
        waitToast("请先登录");
        login(main, name, "secret1");

        // Logged in: the profile fetched, nickname placeholder shown; the game sees the user
        assertTrue(top(main) instanceof com.talsaren.zhenhaowan.MainFragment);
        TextView nickname = page.findViewById(R.id.tv_mine_login);
        // The placeholder nickname starts with "玩家" until the user sets one.
        waitUntil("mine nickname", () -> nickname.getText().toString().startsWith("玩家"));
        assertTrue(nickname.isShown());
        assertEquals(View.GONE, page.findViewById(R.id.ctl_nologin).getVisibility());
        waitUntil("sdk row", () -> !sdkRows().isEmpty());
        // Exactly one row, holding the account name and the current token.
        assertEquals(List.of(name + "/" + UserManager.getToken()), sdkRows());
        tap(page.findViewById(R.id.ll_coin_my));
        waitTop(main, UserPayFragment.class);
        main.onBackPressed();
        waitTop(main, com.talsaren.zhenhaowan.MainFragment.class);

        // Profile
        tap(page.findViewById(R.id.tv_mine_login));
        UserDataFragment profile = waitTop(main, UserDataFragment.class);
        waitText("profile account", profile.getView(), name);
        // The profile shows the same nickname as the mine page.
        assertTrue(texts(profile.getView()).contains(nickname.getText().toString()));

        // Nickname: too short is refused on the screen, a valid one saved and shown on the profile
        tap(profile.getView().findViewById(R.id.tv_user_data_name));
        UpdateUserNameFragment nick = waitTop(main, UpdateUserNameFragment.class);
        EditText field = nick.getView().findViewById(R.id.et_update_user_name);
        // A one-character nickname is refused on the screen, before any request is made.
        field.setText("好");
        tap(nick.getView().findViewById(R.id.btn_update_user_name_save));
        waitToast("请输入规定的字符个数");
        field.setText("青云少侠");
        tap(nick.getView().findViewById(R.id.btn_update_user_name_save));
        waitToast("昵称设置成功");
        waitTop(main, UserDataFragment.class);
        // The profile view taken earlier shows the new nickname once the nickname screen closes.
        waitText("new nickname", profile.getView(), "青云少侠");

        // Password: wrong old password refused by the server, then changed
        tap(profile.getView().findViewById(R.id.tv_setting_reset_pwd));
        AmendPwdFragment amend = waitTop(main, AmendPwdFragment.class);
        View a = amend.getView();
        ((EditText) a.findViewById(R.id.et_amend_old_pwd)).setText("wrong99");
        ((EditText) a.findViewById(R.id.et_amend_new_pwd)).setText("secret2");
        ((EditText) a.findViewById(R.id.et_amend_affirm_pwd)).setText("secret2");
        tap(a.findViewById(R.id.btn_amend_confirm));
        // This refusal comes from the server, since the new password and its confirmation match.
        waitToast("原密码错误");
        ((EditText) a.findViewById(R.id.et_amend_old_pwd)).setText("secret1");
        tap(a.findViewById(R.id.btn_amend_confirm));
        waitToast("密码修改成功");
        waitTop(main, UserDataFragment.class);

        // Logout after confirming; the game sees nobody
        tap(profile.getView().findViewById(R.id.btn_setting_logout));
        // The confirmation is the dialog most recently opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirmButton(confirm, "退出"));
        waitToast("退出成功");
        waitUntil("back on mine", () -> top(main) instanceof com.talsaren.zhenhaowan.MainFragment);
        // The page reference taken before login stays valid and switches back to the login block.
        waitUntil("mine logged out", () -> page.findViewById(R.id.ctl_nologin).getVisibility() == View.VISIBLE);
        assertTrue(sdkRows().isEmpty());
        assertFalse(UserManager.isLogined());

        // and the new password is the one that logs in again
        tap(page.findViewById(R.id.btn_login));
        // Only the changed password is used here, so a successful login proves the change took.
        login(main, name, "secret2");
        // The nickname comes back after logging in again, so it was kept by the server.
        waitText("mine nickname", page, "青云少侠");
    }

    private static View confirmButton(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        findByText(dialog.getWindow().getDecorView(), text, found);
        // Exactly one match is required, so a missing or ambiguous button fails the test instead
        // of tapping the wrong view.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void findByText(View v, String text, List<View> out) {
        // contentEquals compares only the characters, so styled text matches plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add(v);
        }
        // Searches depth-first, checking each view before its children and collecting every match
        // in tree order.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                findByText(g.getChildAt(i), text, out);
            }
        }
    }
}
