/*
 * Shows a nickname editor prefilled from the argument that newInstance stores, and checks the
 * trimmed input's GBK byte length before asking the injected presenter to save it. The presenter
 * answers through saveUserNameSucess, which hides the keyboard, shows a success toast, posts a
 * FragmentResultEvent on EventBus and pops this page. The presenter is subscribed in onResume and
 * unsubscribed in onDestroy, while the view bindings made in initView are released in
 * onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.updateusername;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.util.ChineseLengthFilter;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.ClearableEditText;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserNameFragment extends SimpleFragment<UpdateUserNamePresenter> implements UpdateUserNameContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_update_user_name)
    ClearableEditText mEtUpdateUserName;
    @BindView(R.id.btn_update_user_name_save)
    Button mBtnUpdateUserNameSave;

    Unbinder unbinder;

    private static final String UPDATE_USER_NAME = "UPDATE_USER_NAME";

    private String niceName;

    /**
     * Stores the current name under UPDATE_USER_NAME so initView can prefill the field; initView
     * reads it back through getArguments(), so the fragment should be created through this method.
     */
    public static UpdateUserNameFragment newInstance(String userName) {
        Bundle bundle = new Bundle();
        bundle.putString(UPDATE_USER_NAME, userName);
        UpdateUserNameFragment fragment = new UpdateUserNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // Binding must come first because the lines below use the bound text field; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mToolbar = initToolBar(view, "昵称设置", R.mipmap.ic_black_left_arrow);
        niceName = getArguments().getString(UPDATE_USER_NAME);
        mEtUpdateUserName.setText(niceName);
        //限制昵称输入长度为16
        InputFilter[] filters = {new ChineseLengthFilter(16)};
        mEtUpdateUserName.setFilters(filters);
    }

    @OnClick({R.id.btn_update_user_name_save})
    public void saveUpdateUserName() {
        int length = 0;
        String userName = mEtUpdateUserName.getText().toString().trim();
        try {
            // GBK gives ASCII characters one byte and Chinese characters two, so "abcd" and "张三"
            // both count as 4; if GBK is unsupported, length stays 0 and the name is rejected.
            length = userName.getBytes("gbk").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.e("字符长度   " + length);
        // Accepts 4 to 16 bytes: nine Chinese characters give 18 and a single one gives 2, and
        // both are rejected with the error toast.
        if (length >= 4 && length <= 16) {
            mPresenter.saveUserName(mEtUpdateUserName.getText().toString().trim());
        } else {
            LyToast.showLyToast("请输入规定的字符个数", LyToast.ToastType.ERROR);
        }

    }

    @Override
    public void saveUserNameSucess() {
        hideSoftInput();
        LyToast.showLyToast("昵称设置成功", LyToast.ToastType.SUCCESS);
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_BIND_NUMBER_SUCCESS, RESULT_OK));
        pop();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_user_name;
    }

    @Override
    public String getPageName() {
        return "昵称设置";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }
}
