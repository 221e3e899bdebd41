/*
 * Settings screen that shows the installed version, an install-APK toggle stored through SPUtils,
 * and links to about-us and feedback pages. initView(View) binds views, reads the preference and
 * asks the presenter for update info without a dialog, and the answer comes back through
 * updateApk(bean, flag). Tapping the version row, its arrow or textView27 asks again with the
 * dialog flag set, so a response with a non-empty URL opens UpdateDialog. The toggle reads the
 * stored boolean, which defaults to true, flips it, redraws the button and writes the new value
 * back.
 */
package com.talsaren.zhenhaowan.ui.usercenter.setting;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.aboutus.AboutUsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.dialog.UpdateDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends SimpleFragment<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.rb_setting_install_apk)
    RadioButton mRbSettingInstallApk;
    @BindView(R.id.tv_setting_version)
    TextView mTvSettingVersion;
    @BindView(R.id.tv_setting_present_version)
    TextView mTvSettingPresentVersion;
    @BindView(R.id.tv_setting_version_update_arrow)
    TextView mTvSettingVersionUpdateArrow;
    @BindView(R.id.tv_setting_as_we)
    TextView mTvSettingAsWe;
    @BindView(R.id.tv_setting_feedback)
    TextView mTvSettingFeedback;
    private boolean isLogin;
    private SPUtils mSpUtils;
    private Toolbar mToolbar;
    /**
     * Set in initView(View) and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initView(View v) {
        // Binding must come first, because the helper initView() reads the bound fields.
        unbinder = ButterKnife.bind(this, v);
        mToolbar = initToolBar(v, "设置", R.mipmap.ic_black_left_arrow);
        mSpUtils = SPUtils.getInstance();
        isLogin = UserManager.isLogined();
        // Runs after mSpUtils is assigned, since the helper reads the toggle preference from it.
        initView();
    }

    private void initView() {
        // append keeps whatever text the layout gives this view and adds the version name after
        // it.
        mTvSettingPresentVersion.append(AppUtils.getAppVersionName());

        // With no stored value, the default true shows the toggle as open.
        setBtStata(mRbSettingInstallApk, mSpUtils.getBoolean(Constants.SETTING_INSTALL_APK, true));
        // Passing false means a response with a URL only leaves the row as it is; only an empty
        // URL changes the UI here.
        mPresenter.updateApk(false);// 调用接口 展示apk信息
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateApk(UpdateResponseBean bean, boolean isShowDialog) {
        //如果返回的地址是空
        if ("".equals(bean.getUrl())) {
            mTvSettingVersion.setEnabled(false);
            mTvSettingVersionUpdateArrow.setVisibility(View.GONE);
            mTvSettingVersion.setText(App.CONTEXT.getResources().getString(R.string.ly_setting_version_newest_text));
        } else {
            // The dialog opens only for requests started by a tap, which pass true.
            if (isShowDialog) {
                showUpdateApkDialog(bean);
            }

        }
    }

    @OnClick({R.id.tv_setting_version, R.id.tv_setting_version_update_arrow, R.id.textView27})
    public void updateApk() {
        mPresenter.updateApk(true);
    }

    @OnClick({R.id.tv_setting_as_we})
    public void onAsWe() {
        EventBus.getDefault().post(new StartBrotherEvent(AboutUsFragment.newInstance()));
    }

    @OnClick(R.id.tv_setting_feedback)
    public void onFeedBack() {
        startFragment(FeedbackFragment.newInstance());
    }

    @OnClick(R.id.rb_setting_install_apk)
    public void onInstallApk() {
        // Example: if the stored value is false, the button gets the open drawable and true is
        // saved; with nothing stored, the default true flips to false.
        boolean isInstallApk = mSpUtils.getBoolean(Constants.SETTING_INSTALL_APK, true);
        setBtStata(mRbSettingInstallApk, !isInstallApk);
        mSpUtils.put(Constants.SETTING_INSTALL_APK, !isInstallApk);
    }

    /**
     * Changes only the background; callers write the preference themselves.
     */
    public void setBtStata(RadioButton bt, boolean isInstallApk) {
        bt.setBackground(
                isInstallApk ?
                        getResources().getDrawable(R.mipmap.ic_mine_setting_open)
                        : getResources().getDrawable(R.mipmap.ic_mine_setting_close)
        );
    }

    private void showUpdateApkDialog(UpdateResponseBean bean) {

        final UpdateDialog dialog = new UpdateDialog.Builder(getContext())
                .setContent(bean.getContent())
                .setVersion(bean.getVersion())
                .setUrl(bean.getUrl())
                .setForce(bean.getForce())
                .build();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onDestroy below, so the presenter is subscribed on each resume and released
        // once when the fragment is destroyed.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_setting;
    }

    @Override
    public String getPageName() {
        return "设置";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

}
