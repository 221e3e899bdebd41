/*
 * Shows the help center. Two entries open the account appeal and appeal result pages through
 * EventBus. Two others reach customer service using a QQ number and a WeChat id read from
 * SharedPreferences when the view is created. The QQ entry opens a QQ chat if some installed app
 * can handle the link, and the WeChat entry copies the id to the clipboard.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal.AccountAppealFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result.AppealResultFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

public class HelpCenterFragment extends BaseFragment {


    Unbinder unbinder;
    private String qq;
    private String wechat;

    public static HelpCenterFragment newInstance() {
        Bundle args = new Bundle();
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_help_center, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initToolBar(rootView, "帮助中心", R.mipmap.ic_black_left_arrow);
        // Values are read once per view creation; SPUtils returns an empty string for a missing
        // key, which the call methods treat as no contact set.
        SPUtils spUtils = SPUtils.getInstance();
        qq = spUtils.getString("SERVICE_QQ");
        wechat = spUtils.getString("SERVICE_WECHAT");
        return attachToSwipeBack(rootView);
    }

    @OnClick({R.id.ll_help_appeal, R.id.ll_help_result, R.id.ll_help_qq, R.id.ll_help_wechat})
    public void clickAppeal(View view) {
        switch (view.getId()) {
            case R.id.ll_help_appeal:
                EventBus.getDefault().post(new StartBrotherEvent(AccountAppealFragment.newInstance()));
                break;
            case R.id.ll_help_result:
                EventBus.getDefault().post(new StartBrotherEvent(AppealResultFragment.newInstance()));
                break;
            case R.id.ll_help_qq:
                callQQServer();
                break;
            case R.id.ll_help_wechat:
                callWechatServer();
                break;
        }
    }

    private void callQQServer() {
        // An empty or missing QQ number shows an error toast instead of building a link.
        if (!TextUtils.isEmpty(qq)) {
            // The number is appended as the uin parameter of a mqqwpa chat link; for the number
            // 12345 the link ends in uin=12345.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // resolveActivity returns null when no installed app handles the link, which leads to
            // the install prompt instead of a failing startActivity.
            if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                String qq_time = SPUtils.getInstance().getString("SERVICE_QQ_TIME");
                // The chat starts only after the user confirms the dialog, which also shows the
                // online hours saved under SERVICE_QQ_TIME.
                DialogFactory.showOpenQQDialog(getContext(), "(客服在线时间: " + qq_time + ")", () -> {
                    startActivity(intent);
                });
            } else {
                //QQ 无法打开 弹对话框
                DialogFactory.showAlertDialog(getActivity(), "请确认是否已安装QQ手机版", "确定", () -> {
        });
            }
        } else {
            LyToast.showLyToast("暂时还没有客服小姐姐哦!", LyToast.ToastType.ERROR);
        }
    }

    private void callWechatServer() {
        if (!TextUtils.isEmpty(wechat)){
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard service is unavailable, nothing is copied and no toast is shown.
            if (cmb != null) {
                cmb.setPrimaryClip(ClipData.newPlainText("Label", wechat));
                LyToast.showLyToast("微信号已复制", LyToast.ToastType.SUCCESS);
            }
        } else {
            LyToast.showLyToast("暂时还没有客服微信哦!", LyToast.ToastType.ERROR);
        }
    }

    @Override
    public String getPageName() {
        return "帮助中心";
    }

    @Override
    public void onDestroy() {
        // The bindings made in onCreateView are released here in onDestroy, before the base class
        // runs its own teardown.
        unbinder.unbind();
        super.onDestroy();
    }
}
