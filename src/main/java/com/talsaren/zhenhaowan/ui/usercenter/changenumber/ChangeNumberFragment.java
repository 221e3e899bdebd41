/*
 * Shows the account's current phone number or email, masked, and offers two ways to change it. The
 * ISPHONE argument decides which binding the page is about, and each label setup and click handler
 * reads it again from the arguments. The main button starts verification over the channel being
 * changed. The lower link starts verification over the other channel, but only if that channel's
 * value looks bound. The fragment registers on EventBus while building its view, pops itself when
 * a bind-number success event arrives, and opens phone binding when the presenter reports a
 * rebind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.changenumber;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PhoneNumberUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeNumberFragment extends SimpleFragment<ChangeNumberPresenter> implements ChangeNumberContract.View {

    /**
     * Argument keys. All three values are read from getArguments wherever they are used and are
     * never copied into fields.
     */
    private static final String CHANGE_NUMBER = "CHANGE_NUMBER";
    private static final String CHANGE_EMAIL = "CHANGE_EMAIL";
    private static final String ISPHONE = "ISPHONE";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_change_number)
    TextView mTvChangeNumber;
    @BindView(R.id.btn_change)
    Button mBtnChange;
    @BindView(R.id.iv_change_icon)
    ImageView mIvChangeIcon;
    @BindView(R.id.tv_change_type)
    TextView mTvChangeType;

    /**
     * @param changeNumber 当前手机
     * @param changeEmail  当前邮箱号
     * @param isPhone      isPhone 当前页面是否是更换手机绑定
     */
    public static ChangeNumberFragment newInstance(String changeNumber, String changeEmail, boolean isPhone) {
        // Either string may be null. onChangeType checks the other channel's value before using
        // it, and onChange passes the value on as given.
        Bundle args = new Bundle();
        args.putString(CHANGE_NUMBER, changeNumber);
        args.putString(CHANGE_EMAIL, changeEmail);
        args.putBoolean(ISPHONE, isPhone);
        ChangeNumberFragment fragment = new ChangeNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_binding_exchange;
    }

    /**
     * Receives every FragmentResultEvent posted while this fragment is registered. Only the
     * bind-number success code closes the page, and every other result code is ignored.
     */
    @Subscribe
    public void bindSuccess(FragmentResultEvent event) {
        if(event.requestCode == Constants.RESULT_CODE_BIND_NUMBER_SUCCESS){
            pop();
        }
    }

    @Override
    public void onDestroy() {
        // Order: the presenter's unsubscribe runs first, then the base teardown, and last the
        // EventBus unregistration that matches the register call in the private initView.
        mPresenter.unsubscribe();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View rootView) {
        // The flag picks the toolbar title here, and the private initView then sets the remaining
        // text and icons from the same flag.
        if (getArguments().getBoolean(ISPHONE)) {
            mToolbar = initToolBar(rootView, "手机绑定", R.mipmap.ic_black_left_arrow);
        } else {
            mToolbar = initToolBar(rootView, "邮箱绑定", R.mipmap.ic_black_left_arrow);
        }
        // Calls the private no-argument overload, not this method again.
        initView();

    }

    private void initView() {
        if (getArguments().getBoolean(ISPHONE)) {
            final String phone = getArguments().getString(CHANGE_NUMBER);
            // The number is masked by PhoneNumberUtils before display, and the email below is
            // masked the same way.
            mTvChangeNumber.setText("当前手机号 :  " + PhoneNumberUtils.onConcelNumber(phone));
            mIvChangeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.binding_icon));
            mTvChangeType.setText("使用邮箱换绑");
            mBtnChange.setText("换绑手机");
        } else {
            final String email = getArguments().getString(CHANGE_EMAIL);
            mTvChangeNumber.setText("当前邮箱 :  " + PhoneNumberUtils.onConcelEmail(email));
            mIvChangeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bingding_email));
            mTvChangeType.setText("使用手机号换绑");
            mBtnChange.setText("换绑邮箱");

        }

        // Registration happens once per view build. Only the unregister call in onDestroy undoes
        // it, and subscribing lets bindSuccess receive result events.
        EventBus.getDefault().register(this);

    }

    @OnClick(R.id.btn_change)
    public void onChange() {
        // Verifies over the channel being changed: the current phone on a phone page, or the
        // current email on an email page. ValidUserFragment gets that value and a type that names
        // what to bind after verification.
        if (getArguments().getBoolean(ISPHONE)) {
            //当前页面是更换手机绑定
            EventBus.getDefault().post(new StartBrotherEvent(ValidUserFragment.newInstance(getArguments().getString(CHANGE_NUMBER), ValidUserFragment.ValidType.VALID_PHONE_NEXT_BIND_PHONE)));
        } else {
            //当前页面是更换邮箱绑定
            EventBus.getDefault().post(new StartBrotherEvent(ValidUserFragment.newInstance(getArguments().getString(CHANGE_EMAIL), ValidUserFragment.ValidType.VALID_EMAIL_NEXT_BIND_EMAIL)));
        }
    }

    @OnClick(R.id.tv_change_type)
    public void onChangeType() {
        if (getArguments().getBoolean(ISPHONE)) {  //当前页面是更换手机绑定, 通过邮箱验证
            if(getArguments().getString(CHANGE_EMAIL)!=null && getArguments().getString(CHANGE_EMAIL).length()>=6){
                EventBus.getDefault().post(new StartBrotherEvent(ValidUserFragment.newInstance(getArguments().getString(CHANGE_EMAIL), ValidUserFragment.ValidType.VALID_EMAIL_NEXT_BIND_PHONE)));
            }else{
                LyToast.showLyToast("您还未绑定邮箱, 请先绑定!", LyToast.ToastType.ERROR);
            }
        } else { //当前页面是更换邮箱绑定, 通过手机验证
            // A phone number counts as bound only at exactly 11 characters. A 10- or 12-character
            // value shows the not-bound toast.
            if(getArguments().getString(CHANGE_NUMBER)!=null && getArguments().getString(CHANGE_NUMBER).length()==11){
                EventBus.getDefault().post(new StartBrotherEvent(ValidUserFragment.newInstance(getArguments().getString(CHANGE_NUMBER), ValidUserFragment.ValidType.VALID_PHONE_NEXT_BIND_EMAIL)));
            }else{
                LyToast.showLyToast("您还未绑定手机号, 请先绑定!", LyToast.ToastType.ERROR);
            }
        }
    }




    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void sendSmsSuccess() {
        // Confirms only that the SMS request succeeded; no input on this screen is changed.
        LyToast.showLyToast("短信已发送",LyToast.ToastType.SUCCESS);
    }



    @Override
    public void reBindingSuccess() {
        // Hides the keyboard, then opens phone binding with no target class, unlike
        // BusinessFragment, which passes mToClazz on.
        hideSoftInput();
        EventBus.getDefault().post(new StartBrotherEvent(BindingNumberFragment.newInstance(BindingNumberFragment.BindType.TYPE_PHONE)));
    }


    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onDestroy, which calls the presenter's unsubscribe. subscribe starts nothing
        // for this presenter.
        mPresenter.subscribe();
    }

    @Override
    public String getPageName() {
        // Fixed name of this page, the same for both the phone and the email mode.
        return "换绑手机/邮箱";
    }
}
