/*
 * Runs the withdrawal screen. The presenter supplies the balance, the remaining weekly count and
 * the minimum through showMoney, and the per-account fee settings through showInfo; the fragment
 * keeps these in fields to show fee labels while the user types and to check a request. mType is
 * the index into mPlatformLists that the bottom popup selects, and serviceMoney holds the last
 * computed fee. Submitting runs the checks in order, then opens an SMS dialog whose confirm calls
 * phoneCodeVerify. The presenter answers through drawMoneyState, which navigates to the result
 * page. The EventBus register in initView is paired with the unregister in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.DrawMoneyStateBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.usercenter.accountbind.AccountBindFragment;
import com.talsaren.zhenhaowan.util.CPSRefreshAmountEvent;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.CommonDialogFragment;
import com.talsaren.zhenhaowan.view.dialog.RequestDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：提现页面
 *
 */

public class WithdrawalFragment extends SimpleFragment<WithdrawalPresenter> implements WithdrawalContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_withdrawal_type_icon)
    ImageView mIvWithdrawalTypeIcon;
    @BindView(R.id.iv_withdrawal_right)
    ImageView mIvWithdrawalRight;
    @BindView(R.id.et_withdrawal_money)
    EditText mEtWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_rate_money)
    TextView mTvWithdrawalRateMoney;
    @BindView(R.id.tv_withdrawal_service_money)
    TextView mTvWithdrawalServiceMoney;
    @BindView(R.id.tv_withdrawal_big_money)
    TextView mTvWithdrawalBigMoney;
    @BindView(R.id.btn_withdrawal_ok)
    Button mBtnWithdrawalOk;
    @BindView(R.id.tv_withdrawal_upper_money)
    TextView mTvWithdrawalUpperMoney;

    @BindView(R.id.tv_withdrawal_limitation_money)
    TextView mTvWithdrawalLimitationMoney;
    @BindView(R.id.tv_withdrawal_time)
    TextView mTvWithdrawalTime;
    @BindView(R.id.textView32)
    View mTextView32;
    @BindView(R.id.textView34)
    TextView mTextView34;
    @BindView(R.id.textView43)
    TextView mTextView43;
    @BindView(R.id.tv_withdrawal_go_binding)
    TextView mTvWithdrawalGoBinding;
    private PopupWindow mPopupWindow;
    /**
     * Available balance from showMoney; the max-amount button fills it in and submission caps the
     * amount at it.
     */
    private BigDecimal mBigMoney;
    private int mType = 0; // 0:用户账号 1:支付宝账号 2:微信账号
    /**
     * Withdrawals left this week from showMoney; zero blocks submission.
     */
    private int mTime;
    /**
     * Minimum amount from showMoney; smaller amounts are rejected on submit.
     */
    private BigDecimal lowest;
    /**
     * Fee for the current amount and type, in yuan; it is reset to 0 for type 0 or empty input and
     * copied into the result bean.
     */
    private double serviceMoney = 0.0;
    /**
     * Null until showInfo runs, and every handler that reads it returns early while it is null; it
     * is indexed by mType, so it must reach index 2 for the third type.
     */
    private List<WithdrawalPresenter.PlatformList> mPlatformLists;

    public static WithdrawalFragment newInstance() {
        return new WithdrawalFragment();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    protected void initView(View view) {
        // Shows the loading state until showMoney switches to the main view.
        stateLoading();
        mToolbar = initToolBar(view, "提现", R.mipmap.ic_black_left_arrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu_text_1);
        Menu menu = mToolbar.getMenu();
        menu.findItem(R.id.action_details).setTitle("账号绑定").setOnMenuItemClickListener(item -> {
            EventBus.getDefault().post(new StartBrotherEvent(AccountBindFragment.newInstance()));
            return false;
        });

        mEtWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text is empty the else branch resets the fee, because there is no
                // amount to price.
                String result = mEtWithdrawalMoney.getText().toString();
                if(result.length()>0){
                    // A lone "." becomes "0." with the caret after it, so the fee code parses a
                    // number; setText calls this watcher again with "0.", which takes the normal
                    // path.
                    if(result.length()==1&&result.equals(".")) {
                        mEtWithdrawalMoney.setText("0.");
                        mEtWithdrawalMoney.setSelection(2);
                        result="0.";
                    }
                    serviceMoney(mType,result);
                }else {
                    mTvWithdrawalServiceMoney.setText("0.00 手续费");
                    serviceMoney=0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();

                // 获取小数点的位置
                int posDot = temp.indexOf(".");
                // This returns when there is no dot, and also for a dot at index 0, which
                // onTextChanged has already turned into "0.".
                if (posDot <= 0) {
                    return;
                }

                // Only two decimals are kept. For "1.234", posDot is 1 and 5-1-1=3>2, so index 4
                // is deleted, giving "1.23".
                if ((s.length() - posDot - 1) > 2) {
                    //小数点后只允许输入2位
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        EventBus.getDefault().register(this);
    }

    /**
     * The parameter shadows the field, and the fee is only computed when it matches the current
     * selection. "time" carries the amount string. Commission type 0 is a rate applied to the
     * amount; any other type uses the commission itself as a flat fee.
     */
    private void serviceMoney(int mType, String time){
        if (mPlatformLists == null) return;
        if (mType == this.mType){
            if (mPlatformLists.get(mType).getCommissionType() == 0) {
                showServiceMoney(mType, time);
            } else {
                serviceMoney = mPlatformLists.get(mType).getCommission().doubleValue();
                mTvWithdrawalServiceMoney.setText(mPlatformLists.get(mType).getCommission() + " 手续费");
            }

        }

    }

    /**
     * Formats amount × rate to two decimals, e.g. "100" with rate 0.05 gives "5.00 手续费". The
     * label and serviceMoney are updated here.
     */
    private void showServiceMoney(int type,String time) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        float f = Float.parseFloat(time);//返回浮点型
        float fee = f * (Float.parseFloat(mPlatformLists.get(type).getCommission().toString()));
        String filesize = df.format(fee);//返回的是String类型
        // new BigDecimal(fee) takes the float's exact binary value, then rounds half-even to two
        // places. This is the same rounding DecimalFormat uses by default for the label above.
        serviceMoney = new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        mTvWithdrawalServiceMoney.setText(filesize+" 手续费");
    }

    /**
     * The colour span runs from the first space to the second. For "本周还剩 3 次提现机会" that is [4,6),
     * which colours " 3".
     */
    @Override
    public void showMoney(BigDecimal bigio, final int times, BigDecimal lowest) {
        stateMainView();
        mTvWithdrawalLimitationMoney.setText(lowest + "");
        mTvWithdrawalUpperMoney.setText(bigio + " 元");
        String text = "本周还剩 " + times + " 次提现机会";
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        int start = text.indexOf(" ");
        int end = text.indexOf(" ", start + 1);
        ss.setSpan(span, start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvWithdrawalTime.setText(ss);
        this.lowest = lowest;
        mBigMoney = bigio;
        mTime = times;

        // Sends the new balance to other EventBus subscribers.
        EventBus.getDefault().post(new CPSRefreshAmountEvent(bigio));
    }

    @Override
    public void showInfo(List<WithdrawalPresenter.PlatformList> platformLists) {

        // The unverified-account hint is hidden for type 0 or when the selected platform is
        // authorized. It reads the incoming list before the field is replaced.
        if (mType == 0){
            mTextView34.setVisibility(View.GONE);
        }else {

            if (platformLists.get(mType).getIsAuthorized() == 1){
                //已经认证
                mTextView34.setVisibility(View.GONE);
            }else {
                //未认证
                mTextView34.setVisibility(View.VISIBLE);
            }
        }


        mPlatformLists = platformLists;
    }


    /**
     * 提现页面 显示
     *
     * @param success 转账是否成功
     * @param msg     返回的信息
     */
    @Override
    public void drawMoneyState(boolean success, String msg) {

        CommonDialogFragment.newInstance().dismiss();

        DrawMoneyStateBean moneyStateBean = new DrawMoneyStateBean();
        moneyStateBean.setContent(msg);
        // The amount must be read before the field is cleared two lines below; clearing also
        // resets the fee through the watcher.
        moneyStateBean.setMoney(new BigDecimal(mEtWithdrawalMoney.getText().toString()));
        // new BigDecimal(double) keeps the double's binary expansion rather than a rounded
        // two-decimal value.
        moneyStateBean.setServiceMoney(new BigDecimal(serviceMoney));
        moneyStateBean.setType(mType);
        moneyStateBean.setSuccess(success);
        mEtWithdrawalMoney.setText("");
        EventBus.getDefault().post(new StartBrotherEvent(DrawMoneyStateFragment.newInstance(moneyStateBean)));

    }


    @Override
    public void showToastSuccess(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.SUCCESS);
    }

    @Override
    public void showToastError(String errorMsg) {
        LyToast.showLyToast(errorMsg, LyToast.ToastType.ERROR);
    }

    /**
     * 提现类型
     */
    @OnClick({R.id.iv_withdrawal_right, R.id.iv_withdrawal_type_icon, R.id.tv_withdrawal_service_money})
    public void getWithdrawalType() {
        // Hides the keyboard first so the popup is not covered. The popup only opens once the fee
        // settings have arrived.
        hideSoftInput();
        if (mPlatformLists == null) return;
        openPopup();
    }

    /**
     * 去绑定页面
     */
    @OnClick(R.id.tv_withdrawal_go_binding)
    public void goBinding() {

        EventBus.getDefault().post(new StartBrotherEvent(AccountBindFragment.newInstance()));

    }

    /**
     * 输入最大金额
     */
    @OnClick(R.id.tv_withdrawal_big_money)
    public void onInputMoney() {

        if (mPlatformLists == null) return;
        // A zero or negative balance shows an error instead of filling the field.
        if (mBigMoney.doubleValue() <= 0) {
            showErrMsg("没有可用金额");
            return;
        } else {
            if (mType == 0) {
                // setText fires the TextWatcher, which already recomputes the fee; the explicit
                // call for types 1 and 2 repeats it with the balance string.
                mEtWithdrawalMoney.setText(mBigMoney + "");
            } else {
                mEtWithdrawalMoney.setText(mBigMoney + "");
                serviceMoney(mType, String.valueOf(mBigMoney));
            }

        }

    }

    /**
     * 显示服务费比例(例：10%)
     * @param mType
     */
    public void proportionMoney(int mType){
        //后台配置手续费类型 [0百分比/1固定金额]
        if (mPlatformLists.get(mType).getCommissionType() == 0) {
            // A rate is shown as a percentage with two decimals, e.g. commission 0.006 gives
            // "(费率0.60%)". A commission type that is neither 0 nor 1 leaves the label unchanged.
            double a = Double.parseDouble(mPlatformLists.get(mType).getCommission().toString());
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
            String filesize = df.format(a * 100);//返回的是String类型
            mTvWithdrawalRateMoney.setText("(费率" + filesize + "%)");
        }else if(mPlatformLists.get(mType).getCommissionType() == 1){
            mTvWithdrawalRateMoney.setText("(固定手续费"+mPlatformLists.get(mType).getCommission()+"元)");
            // A flat fee does not depend on the amount, so it is stored as the fee right away.
            serviceMoney = mPlatformLists.get(mType).getCommission().doubleValue();
        }
    }

    /**
     * 立即提现
     */
    @OnClick(R.id.btn_withdrawal_ok)
    public void onWithdrawal() {
        hideSoftInput();
        if (mPlatformLists == null) return;
        // Clicks within 1500 ms of the previous one are rejected before any other check runs.
        if (ClickUtils.isFastDoubleClick(ClickUtils.DITHER_TYPE.OTHERS, 1500)) {
            showErrMsg("请不要重复点击");
            return;
        }

        // Without a stored phone number no SMS code can be verified, so the user is sent to bind
        // one.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER))) {


            DialogFactory.showAlertDialog(getContext(), "您还未绑定手机号, 请先绑定! ", "去绑定", new DialogFactory.DialogClickEvent() {
                @Override
                public void onPositiveEvent() {
                    RequestDialog.instance(getContext()).requestMailDialog();
                }
            });

            return;
        }
        if (mTime == 0) {
            showErrMsg("本周剩余提现次数已使用完");
            return;
        }
        if (mEtWithdrawalMoney.getText().toString().length() <= 0) {
            showErrMsg("提现金额不能为空");
            return;
        }
        // The amount and balance are compared as doubles; an amount equal to the balance passes.
        if (new BigDecimal(mEtWithdrawalMoney.getText().toString()).doubleValue() > mBigMoney.doubleValue()) {
            showErrMsg("提现金额错误");
            return;
        }
        // This minimum check uses float values, so both sides are rounded to float precision
        // first.
        if (Float.parseFloat(mEtWithdrawalMoney.getText().toString()) < lowest.floatValue()) {
            showErrMsg("提现金额不得低于最低限额");
            return;
        }

        // Types 1 and 2 need an authorized platform account; type 0 skips this check.
        if (mType != 0 && mPlatformLists.get(mType).getIsAuthorized() != 1) {


            DialogFactory.showAlertDialog(getContext(), "您还未绑定提现账号, 请先绑定 !", "确定", () ->
                    EventBus.getDefault().post(new StartBrotherEvent(AccountBindFragment.newInstance())));
            return;
        }
        showSendSmsDialog();
    }

    /**
     * The dialog collects a phone number and code. sendSMS asks the presenter to send a code, and
     * onConfirm passes the phone, code, trimmed amount and mType to phoneCodeVerify.
     */
    public void showSendSmsDialog() {
        CommonDialogFragment.newInstance().setDialogClickListener(new CommonDialogFragment.DialogClickListener() {
            @Override
            public void onConfirm(String phone, String code) {
                mPresenter.phoneCodeVerify(phone, code, mEtWithdrawalMoney.getText().toString().trim(), mType);
            }

            @Override
            public void sendSMS(String phone) {
                mPresenter.sendSms(phone);
            }
        });

        CommonDialogFragment.newInstance().show(getChildFragmentManager(), "dialog");
    }

    /**
     * 打开popup弹窗
     */
    public void openPopup() {
        View view;
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_withdrawal_type, null);
        // A new popup is built on each call, and its view's buttons are wired to this fragment's
        // onClick.
        mPopupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.EasyListDialogAnimation);
        //获取导航条的高度
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, height - 100);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        setOnPopupViewClick(view);

        // The window is dimmed to half alpha while the popup shows; the dismiss listener restores
        // full alpha.
        setBackgroundAlpha(0.5f);
    }

    public void setOnPopupViewClick(View view) {
        view.findViewById(R.id.tv_withdrawal_type_user).setOnClickListener(this);
        view.findViewById(R.id.tv_withdrawal_type_ali).setOnClickListener(this);
        view.findViewById(R.id.tv_withdrawal_type_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_withdrawal_buttom_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Ignores popup taps until the fee settings are loaded, since the type handlers index
        // mPlatformLists.
        if (mPlatformLists == null) return;
        switch (v.getId()) {
            case R.id.tv_withdrawal_type_user://选择用户账户
                mIvWithdrawalTypeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.iv_getmoney_icon_person));
                mTextView32.setVisibility(View.GONE);
                mTextView34.setVisibility(View.GONE);
                mTextView43.setVisibility(View.GONE);

                // Type 0 has no fee, so the fee and rate labels are cleared and the binding hints
                // hidden.
                mType = 0;
                serviceMoney = 0;
                mTvWithdrawalServiceMoney.setText("0.00 手续费");
                mTvWithdrawalRateMoney.setText("");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_withdrawal_type_ali://选择支付宝
                mIvWithdrawalTypeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.iv_getmoney_icon_alipay));
                mType = 1;
                // The helper called here also dismisses the popup.
                showAliOrWxInfo(mType);
                break;
            case R.id.tv_withdrawal_type_wx://选择微信
                mIvWithdrawalTypeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.iv_getmoney_icon_wechat));
                mType = 2;

                showAliOrWxInfo(mType);
                break;
            case R.id.tv_withdrawal_buttom_cancel:
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * 支付宝/微信手续费的显示 绑安全手机 和隐藏
     * @param mType
     */
    public void showAliOrWxInfo(int mType){

        // An authorized account hides the binding prompts and keeps mTextView43 visible; an
        // unauthorized one shows all three views.
        if (mPlatformLists.get(mType).getIsAuthorized() == 1) {
            mTextView32.setVisibility(View.GONE);
            mTextView34.setVisibility(View.GONE);
            mTextView43.setVisibility(View.VISIBLE);
        } else {
            mTextView32.setVisibility(View.VISIBLE);
            mTextView34.setVisibility(View.VISIBLE);
            mTextView43.setVisibility(View.VISIBLE);
        }

        if (mEtWithdrawalMoney.getText().toString() != null && mEtWithdrawalMoney.getText().toString().length() > 0) {
            // BigDecimal.equals also compares scale, so "100" matches a balance of 100 but not
            // 100.00. A match refills the field through onInputMoney; otherwise the fee is
            // recomputed for the new type.
            BigDecimal ts=new BigDecimal(mEtWithdrawalMoney.getText().toString());
            if(ts.equals(mBigMoney)) onInputMoney();
            else {
                serviceMoney(mType,mEtWithdrawalMoney.getText().toString());
            }
        }
        // Updates the rate label for the new type after the fee, before the popup closes.
        proportionMoney(mType);
        mPopupWindow.dismiss();

    }



    /**
     * 获取登录成功的事件总线
     */
    @Subscribe
    public void loginSuccess(FragmentResultEvent event) {
        // After a login event the withdrawal info is loaded again for the new user.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS) {
            mPresenter.getDrawMoneyInfo();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment's view.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onSupportVisible() {
        // Reloads the info on return to this page, but only once it has already loaded a non-empty
        // list, so that binding changes show.
        super.onSupportVisible();
        /*当用户是否在修改账号并点击返回时, 重新刷新页面(显示绑定支付宝或微信号)*/
        if (mPlatformLists != null && !mPlatformLists.isEmpty())
            mPresenter.getDrawMoneyInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes the presenter on each resume.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

}
