/*
 * Collects an account appeal form, validates it, and sends a request to the presenter; on success
 * it opens code verification. Two popups either set the reason text or switch the contact field
 * between phone and email, and status records which contact type is active. checkInput reads
 * status to pick the validation rules and to fill the bean's phone or email. checkSuccess reads
 * the same fields again to build the next page, which it posts through EventBus.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.CodeVerifyFragment;
import com.talsaren.zhenhaowan.util.PhoneNumberUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.CommonPopupWindow;
import com.talsaren.zhenhaowan.view.RotationAnimationForHW;

import org.greenrobot.eventbus.EventBus;

public class AccountAppealFragment extends SimpleFragment<AccountAppealPresenter>
        implements AccountAppealContract.AccountAppealView,View.OnClickListener {



    /**
     * Values stored in status and passed to textAnimation: 0 means the contact field holds a phone
     * number, 1 an email address.
     */
    public static final int TYPE_SELECT_PHONE = 0;
    public static final int TYPE_SELECT_EMAIL = 1;

    @BindView(R.id.et_account)
    TextView etAccount;            //登录账号
    @BindView(R.id.tv_reason_appeal)
    TextView etReason;          //申诉缘由展示
    @BindView(R.id.tv_type_select)
    TextView etContact;           //资料类型选择
    @BindView(R.id.tv_using)
    TextView tvUsing;
    @BindView(R.id.tv_using_number)
    EditText etUsingNum;

    private CommonPopupWindow popWindow;

    /**
     * Starts at 0 to match initView's phone setup. It changes only when a rotation animation ends,
     * not when a popup item is tapped.
     */
    private int status = 0;
    public static AccountAppealFragment newInstance() {
        return new AccountAppealFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_appeal;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // This initial state mirrors the phone branch of onAnimationEnd, including the numeric
        // keyboard.
        etContact.setText(R.string.tv_phone_using);
        etUsingNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        initToolBar(view,"帐号申诉",R.mipmap.ic_black_left_arrow);
    }

    /**
     * tv_type_select and tv_reason_appeal each inflate a fresh popup and replace popWindow, so
     * onClick dismisses the most recently shown one.
     */
    @OnClick({R.id.btn_next,R.id.tv_reason_appeal,R.id.tv_type_select})
    public void click(View v){
        View view;
        switch (v.getId()){
            case R.id.tv_type_select:                //下拉框
                 view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_appeal_contact_select, null);
                popWindow = DialogFactory.showPopWindow(getActivity(), view);
                setTypePopupViewClick(view);
                break;

            case R.id.tv_reason_appeal:                //申诉缘由
                 view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_appeal_type_selector, null);
                popWindow = DialogFactory.showPopWindow(getActivity(), view);
                setReasonPopupViewClick(view);
                break;

            case R.id.btn_next:
               checkInput();break;
        }
    }

    /**
     * The popup items report to this fragment's onClick. That is why the class implements
     * View.OnClickListener besides having the annotated click handler.
     */
    private void setReasonPopupViewClick(View view){
        TextView tvForgetPassword = view.findViewById(R.id.tv_forget_password);
        TextView tvAccountStolen = view.findViewById(R.id.tv_account_stolen);
          tvForgetPassword.setOnClickListener(this);
          tvAccountStolen.setOnClickListener(this);
    }

    private void setTypePopupViewClick(View view){
        TextView tvPhone = view.findViewById(R.id.tv_phone_using);
        TextView tvEmail = view.findViewById(R.id.tv_email_using);
          tvEmail.setOnClickListener(this);
          tvPhone.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: account, reason, then whether the
     * contact value is empty, then its format. Only the rule for the active status applies to the
     * contact value. Example: with status 1 and "abc", emptyEmail is false, errorPhone is skipped,
     * and errorEmail fails.
     */
    private void checkInput(){
        if(TextUtils.isEmpty(etAccount.getText().toString())){
            showErrMsg("申诉账号不能为空");
        }else if(TextUtils.isEmpty(etReason.getText().toString())){
            showErrMsg("申诉缘由不能为空");
        }else if(emptyPhone()){
            showErrMsg("请输入手机号码");
        } else if(emptyEmail()) {
            showErrMsg("请输入邮箱");
        }else if(errorPhone()){
            showErrMsg("请输入正确的手机号码");
        } else if(errorEmail()) {
            showErrMsg("请输入正确的邮箱");
        } else {
            AccountAppealPresenter.RequestBean bean = new AccountAppealPresenter.RequestBean();
            bean.setAccount(etAccount.getText().toString());
            // Any reason other than the forgot-password text, including the stolen-account one,
            // becomes type 1.
            bean.setType("忘记密码".equals(etReason.getText().toString()) ? 0:1);
            bean.setStatus(status);
            // Only the field for the active contact type gets the input; the other gets an empty
            // string.
            bean.setEmail(status==1 ? etUsingNum.getText().toString()
                    : "");
            bean.setPhone(status==0 ? etUsingNum.getText().toString():"");

            // Loading is shown before the request, and checkSuccess calls stateMainView to leave
            // that state.
            stateLoading(false);
            mPresenter.checkAppeal(bean);
        }
    }

    @Override
    public void checkSuccess() {
        stateMainView();
        EventBus.getDefault().post(new StartBrotherEvent(
                CodeVerifyFragment.newInstance(etAccount.getText().toString()
                        ,status,etUsingNum.getText().toString())
            ));
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the popup closes whichever item was chosen.
        popWindow.dissmiss();
        switch (v.getId()){
            case R.id.tv_forget_password:           //忘记密码
                etReason.setText("忘记密码");
                break;
            case R.id.tv_account_stolen:        //账号被盗
                etReason.setText("账号被盗");
                break;
            case R.id.tv_email_using:            //邮箱使用
                // Both the label and the input are rotated. The end of each animation runs the
                // same branch, so the state is applied twice with the same result.
                textAnimation(tvUsing,TYPE_SELECT_EMAIL);
                textAnimation(etUsingNum,TYPE_SELECT_EMAIL);
                break;
            case R.id.tv_phone_using:        //手机使用
                textAnimation(tvUsing,TYPE_SELECT_PHONE);
                textAnimation(etUsingNum,TYPE_SELECT_PHONE);
                break;
        }
    }


    /**
     * The contact-type switch happens only in onAnimationEnd, so the label, hint, input type,
     * status and cleared text change once the rotation finishes. The input is emptied on every
     * switch, even when the same type is chosen again.
     */
    private void textAnimation(final View view, final int stat) {
        Animation animation = new RotationAnimationForHW();
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();

                if (stat == TYPE_SELECT_EMAIL) {
                    etContact.setText(R.string.tv_email_using);
                    tvUsing.setText(R.string.tv_email_using);
                    etUsingNum.setHint("输入邮箱地址");
                    etUsingNum.setInputType(InputType.TYPE_CLASS_TEXT);
                    status = 1;
                    etUsingNum.setText("");
                } else {
                    etContact.setText(R.string.tv_phone_using);
                    tvUsing.setText(R.string.tv_phone_using);
                    etUsingNum.setHint("输入手机号码");
                    etUsingNum.setText("");
                    etUsingNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    status = 0;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public String getPageName() {
        return "帐号申诉";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    /**
     * Each of these four helpers tests only when status selects its type, so in checkInput the
     * phone checks are false in email mode and the email checks are false in phone mode.
     */
    private boolean emptyPhone() {
        return status==0 && TextUtils.isEmpty(etUsingNum.getText().toString());
    }

    private boolean emptyEmail() {
        return status==1 && TextUtils.isEmpty(etUsingNum.getText().toString());
    }

    private boolean errorPhone() {
        return status==0 && !PhoneNumberUtils.isPhoneNumber(etUsingNum.getText().toString());
    }

    private boolean errorEmail() {
        return status==1 && !RegexUtils.isEmail(etUsingNum.getText().toString());
    }
}
