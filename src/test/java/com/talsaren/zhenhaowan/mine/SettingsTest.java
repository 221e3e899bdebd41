/*
 * Walks the settings screen without logging in. It covers the auto-install toggle and its stored
 * preference, an update check against a server version raised by one, the about and agreement
 * pages, and the feedback form with its validation and QQ group row. The server's update entry is
 * changed in place and restored in a finally block. Feedback is checked at both ends: by toast in
 * the app and by the entry the backend stored.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.aboutus.AboutUsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackFragment;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingFragment;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Settings: auto-install toggle, manual update check, about, feedback and its QQ group. */
public class SettingsTest extends MineTestBase {

    @Test
    public void settingsUpdateAboutFeedback() {
        MainActivity main = startApp();
        UserCenterFragment mine = mineTab(main);
        tap(mine.getView().findViewById(R.id.tv_setting));
        SettingFragment settings = waitTop(main, SettingFragment.class);
        View page = settings.getView();

        // The auto-install toggle starts on and is remembered off
        RadioButton install = page.findViewById(R.id.rb_setting_install_apk);
        // The toggle's state is read from the drawable resource its background was created from.
        assertEquals(R.mipmap.ic_mine_setting_open, shadowOf(install.getBackground()).getCreatedFromResId());
        tap(install);
        // The read defaults to true, so the check passes only if the tap actually stored false.
        assertFalse(SPUtils.getInstance().getBoolean(Constants.SETTING_INSTALL_APK, true));
        assertEquals(R.mipmap.ic_mine_setting_close, shadowOf(install.getBackground()).getCreatedFromResId());

        // The version row says newest (and takes no tap); the server then has a newer one, which
        // the 版本更新 row finds
        TextView version = page.findViewById(R.id.tv_setting_version);
        waitUntil("newest", () -> "已是最新版本".equals(version.getText().toString()));
        JSONObject update = server.backend().catalogueEntry("update");
        int num = update.getIntValue("num");
        // Raising num by one makes the server report a version newer than the installed one. The
        // finally block puts it back even if the dialog never shows.
        update.put("num", num + 1);
        try {
            tap(page.findViewById(R.id.textView27));
            // The dialog must be showing, and its texts must include the update notes.
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("修复已知问题"));
            // Dismissed so that the next taps reach the settings page.
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            update.put("num", num);
        }

        // About, with the agreement link
        tap(page.findViewById(R.id.tv_setting_as_we));
        AboutUsFragment about = waitTop(main, AboutUsFragment.class);
        waitUntil("about", () -> String.join("|", texts(about.getView())).contains("游戏中心，发现好游戏。"));
        // The about text comes from the server as HTML; no raw <p> may appear, so it must have
        // been rendered rather than shown as source.
        assertFalse(String.join("|", texts(about.getView())).contains("<p>"));
        tap(about.getView().findViewById(R.id.tv_register_app_agreement));
        waitTop(main, APPServiceAgreementFragment.class);
        main.onBackPressed();
        waitTop(main, AboutUsFragment.class);
        main.onBackPressed();
        waitTop(main, SettingFragment.class);

        // Feedback: empty refused, then sent; the QQ group row
        tap(page.findViewById(R.id.tv_setting_feedback));
        FeedbackFragment feedback = waitTop(main, FeedbackFragment.class);
        View form = feedback.getView();
        waitUntil("qq group row", () -> form.findViewById(R.id.btn_setting_feedback_join_group).getVisibility() == View.VISIBLE);
        tap(form.findViewById(R.id.btn_setting_feedback_join_group));
        // The join tap is expected to end in this error toast.
        waitToast("群号好像出错了，请稍后再试");
        tap(form.findViewById(R.id.btn_setting_feedback_save));
        // Saving with no content is refused before anything reaches the server.
        waitToast("请输入你宝贵意见");
        // userClick skips tap's spacing and clickability assertion; it selects suggestions_other
        // before the text is filled in.
        userClick(form.findViewById(R.id.suggestions_other));
        ((EditText) form.findViewById(R.id.et_setting_feedback)).setText("下载太慢了");
        ((EditText) form.findViewById(R.id.setting_contact_information_number)).setText("13800000000");
        // Counting before the save lets the test demand exactly one new entry.
        int before = server.backend().feedbackEntries().size();
        tap(form.findViewById(R.id.btn_setting_feedback_save));
        waitToast("感谢您的反馈！\n您也可以加入反馈群进行反馈。");
        // After a successful send, the app returns to settings by itself.
        waitTop(main, SettingFragment.class);
        List<JSONObject> entries = server.backend().feedbackEntries();
        assertEquals(before + 1, entries.size());
        // The newest entry is last, and it must carry the typed content and contact number.
        JSONObject sent = entries.get(entries.size() - 1);
        assertEquals("下载太慢了", sent.getString("content"));
        assertEquals("13800000000", sent.getString("contact"));
    }
}
