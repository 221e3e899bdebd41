/*
 * Screen for choosing how to verify a user before resetting a forgotten password: by bound phone,
 * by bound email, or by contacting support. Phone and email arrive as fragment arguments, are read
 * once in initView into fields, shown masked, and then checked again on each click before a
 * ValidUserFragment is posted through EventBus to be opened. The support option reads a contact id
 * and service hours from SharedPreferences and opens an external chat app only after the user
 * confirms in a dialog. The presenter is injected in initInject and holds no screen logic.
 */
package com.talsaren.zhenhaowan.ui.usercenter.verificationway;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PhoneNumberUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

public class VerificationWayFragment extends SimpleFragment<VerificationWayPresenter> implements VerificationWayContract.View{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_ver_phone)
    TextView mTvVerPhone;

    @BindView(R.id.tv_ver_email)
    TextView mTvVerEmail;

    @BindView(R.id.tv_ver_service)
    TextView mTvVerService;

    /**
     * Bundle keys shared by newInstance(number, email) and initView; both sides must use the same
     * key for the values to round-trip.
     */
    private static String VER_NUMBER = "VER_NUMBER";
    private static String VER_EMAIL = "VER_EMAIL";
    /**
     * Filled only by initView from the arguments, so the click handlers see null until the view
     * has been set up.
     */
    private String mNumber;
    private String mEmail;

    public static VerificationWayFragment newInstance() {
        return new VerificationWayFragment();
    }

    /**
     * Either value may be null, which initView and the click handlers treat as not bound.
     */
    public static VerificationWayFragment newInstance(String number, String email) {
        Bundle args = new Bundle();
        args.putString(VER_NUMBER, number);
        args.putString(VER_EMAIL, email);
        VerificationWayFragment fragment = new VerificationWayFragment();
        fragment.setArguments(args);;
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // The toolbar is set up first, then the argument values are loaded and rendered.
        mToolbar = initToolBar(view, "忘记密码", R.mipmap.ic_black_left_arrow);
        initView();
    }

    /**
     * The no-argument newInstance sets no arguments, so getArguments returns null here and both
     * fields stay null.
     */
    public void initView(){
        Bundle args = getArguments();
        mNumber = args != null ? args.getString(VER_NUMBER) : null;
        mEmail = args != null ? args.getString(VER_EMAIL) : null;
        // Only an 11-character number is shown masked; for example "13800001111" passes, while
        // null, "" or "12345" show the not-bound text.
        if(mNumber == null || mNumber.length() != 11){
            mTvVerPhone.setText("未绑定");
        }else{
            mTvVerPhone.setText(PhoneNumberUtils.onConcelNumber(mNumber));
        }
        // Any non-empty email is shown masked; null or "" shows the not-bound text.
        if(mEmail == null || mEmail.isEmpty()){
            mTvVerEmail.setText("未绑定");
        }else {
            mTvVerEmail.setText(PhoneNumberUtils.onConcelEmail(mEmail));
        }

    }


    @OnClick({R.id.tv_ver_phone, R.id.imageView4, R.id.textView18})
    public void onVerPhone(){
        // This test differs from the display rule: a non-empty number that is not 11 characters
        // shows as not bound yet is still passed on here.
        if(mNumber == null || mNumber.isEmpty()){
            LyToast.showLyToast("暂未绑定手机号, 请选择其他方式!", LyToast.ToastType.ERROR);
        }else {
            EventBus.getDefault().post(new StartBrotherEvent(
                    ValidUserFragment.newInstance(mNumber, ValidUserFragment.ValidType.VALID_PHONE_NEXT_RESET_PWD)));
        }
    }

    @OnClick({R.id.tv_ver_email, R.id.imageView5, R.id.textView26})
    public void onVerEmail(){
        if(mEmail == null || mEmail.length() <= 6){
            LyToast.showLyToast("暂未绑定邮箱, 请选择其他方式!", LyToast.ToastType.ERROR);
        }else {
            EventBus.getDefault().post(new StartBrotherEvent(
                    ValidUserFragment.newInstance(mEmail, ValidUserFragment.ValidType.VALID_EMAIL_NEXT_RESET_PWD)));
        }
    }

    @OnClick(R.id.tv_ver_service)
    public void onService(){
        // Both values come from SharedPreferences and are expected to have been stored by another
        // screen beforehand.
        String qq = SPUtils.getInstance().getString("SERVICE_QQ");
        String serviceTime = SPUtils.getInstance().getString("SERVICE_QQ_TIME");
        // An empty stored id skips the chat link entirely and only shows an error toast.
        if(!qq.isEmpty()){
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+ qq;
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            // resolveActivity returns null when no installed app handles the chat URI, so the
            // dialog asking the user to install the app is shown instead.
            if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                String message = "(客服在线时间: " + serviceTime + ")";
                DialogFactory.showOpenQQDialog(getContext(), message, new DialogFactory.DialogClickEvent(){
                    @Override
                    public void onPositiveEvent() {
                        // The intent is started only from the confirm button, so dismissing the
                        // dialog opens nothing.
                        startActivity(intent);
                    }
                });

            } else {
                DialogFactory.showAlertDialog(getContext(), "请确认是否已安装QQ手机版", "确定",
                        new DialogFactory.DialogClickEvent(){
                        @Override
                        public void onPositiveEvent() {

                        }
                    });
            }
        }else {
            LyToast.showLyToast("暂时还没有客服小姐姐哦!", LyToast.ToastType.ERROR);
        }
    }

    @Override
    public boolean isActive() {
        // Reports the view as usable only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verificationway;
    }

    @Override
    public String getPageName() {
        return "忘记密码-选择验证方式";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
