/*
 * Runs the account recharge screen: it shows the username and balance, lets the user pick Alipay
 * or WeChat and enter an amount, asks the presenter for an order, and then launches the payment
 * SDK that matches the order response the presenter returns. WeChat orders go through WXPayUtils.
 * Mini-program orders are signed with MD5 on an AsyncTask and handed to IpaynowPlugin. Alipay
 * orders run PayTask on an io thread. Once an SDK reports back, the fragment asks the presenter
 * for the order status, shows the result dialog, and posts a pay-update NoticeEvent that this
 * fragment also receives to reset its order fields and reload the balance. State shared by these
 * steps lives in fields, and the EventBus registration made in initView is undone in
 * onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.UserAmountDetailFragment;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.Md5Util;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UrlEncodeUtils;
import com.talsaren.zhenhaowan.util.alipay.PayResult;
import com.talsaren.zhenhaowan.wxapi.WXPayUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserPayFragment extends SimpleFragment<UserPayPresenter> implements UserPayContract.View, ReceivePayResult {
    // mAmount 充值金额
    Double mAmount;
    // lastAmount 之前的金额
    Double lastAmount = 0d;

    /**
     * Views of the result dialog, found in initDialog and rewritten by showPayStatus and
     * showPayStatusStr.
     */
    ImageView ivRechargeStatus;
    TextView tvRechargeStatus;
    TextView tvMoney;
    LinearLayout llMoney;
    /**
     * Built once by initDialog, so initView must have run before any status callback shows it.
     */
    Dialog payResultDialog;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_error)
    LinearLayout viewError;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_item_pay_money)
    TextView tvItemPayMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.bt_recharge)
    Button btRecharge;
    @BindView(R.id.iv_status_ali)
    ImageView ivStatusAli;
    @BindView(R.id.iv_status_wechat)
    ImageView ivStatusWechat;



    /**
     * Set by showPayMethod and returned by getPayMethod, so it is null until the presenter
     * delivers the methods.
     */
    PayMethodBean initPayMethod;


    public static UserPayFragment newInstance() {
        return new UserPayFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_user_pay;
    }

    @Override
    public String getPageName() {
        return "我的账户";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    /**
     * Filled on the main thread by createPayMessage and read and extended on a background thread
     * by GetMessage. It is never cleared, so each new mini-program order overwrites the same keys.
     */
    private HashMap<String, String> reqParams = new HashMap<>();

    @Override
    protected void initView(View view) {
        mToolbar = initToolBar(view, getString(R.string.my_account), R.mipmap.ic_arrow_left);
        mToolbar.inflateMenu(R.menu.toolbar_menu_text_1);
        // The details menu item opens the amount detail page through a StartBrotherEvent instead
        // of navigating directly.
        mToolbar.getMenu().findItem(R.id.action_details).setOnMenuItemClickListener(item -> {
            EventBus.getDefault().post(new StartBrotherEvent(UserAmountDetailFragment.newInstance()));
            return false;
        });


        // The plugin and its default loading dialog are created here because
        // GetMessage.onPostExecute and onDestroyView both dereference them.
        mIpaynowplugin = IpaynowPlugin.getInstance().init(getActivity());
        mIpaynowplugin.unCkeckEnvironment();
        mPresenter.getPayMethod();


        mLoadingDialog = mIpaynowplugin.getDefaultLoading();

        // Shows a formatted amount when focus leaves and clears it on focus, because text such as
        // "12.50 元" would not parse back into a Double.
        editMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    editMoney.setText("");
                    mAmount = 0d;
                } else {
                    //失去焦点
                    if (editMoney == null || editMoney.getText().toString().length() <= 0) {
                        return;
                    }

                    try {
                        // Text that is not a number, such as "." or "abc", throws here and falls
                        // into the catch, which resets the field and mAmount to 0. For example,
                        // "12.5" becomes mAmount 12.5 and is shown as "12.50 元".
                        mAmount = Double.valueOf(editMoney.getText().toString());
                        editMoney.setText(String.format("%.2f 元", mAmount));
                    } catch (Exception e) {
                        editMoney.setText("");
                        mAmount = 0d;
                        e.printStackTrace();
                        return;
                    }
                }
            }

        });

        // Rejects a keystroke whose replaced range ends past index 5. Appending to "12345" has
        // dend 5 and is accepted, while appending to "123456" has dend 6 and returns "", so typed
        // amounts stop at six characters.
        editMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (dend > 5) {
                    return "";
                }
                return null;
            }
        }});


        // NoticeEvent
        EventBus.getDefault().register(this);


        initDialog();

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (!NetworkUtils.isConnected()) {
            viewError.setBackgroundColor(Color.WHITE);
            viewError.setVisibility(View.VISIBLE);
        } else {
            viewError.setVisibility(View.GONE);
            mPresenter.requestAccountRest();
            stateLoading();
        }
    }

    @Subscribe
    public void NoticeUpdateAmountEvent(NoticeEvent event) {
        if (event.getMtype().equals(Constants.TYPE_NOTICE_PAY_UPDATE)) {
            editMoney.setText("");
            mAmount = 0d;
            mOrderSn = "";
            mOrderInfo = "";
            lastAmount = 0d;
            mPresenter.requestAccountRest();
            stateMainView();

        } else if (event.getMtype().equals(Constants.TYPE_NOTICE_PAY_FINISH)) {
            isWechatPaying = false;
            switch (event.getNoticeStr()) {
                case "success":
                    mPresenter.requestPayStatus(mOrderSn);
                    break;
                case "failed":
                    mPresenter.requestPayStatus(mOrderSn);
                    break;
            }
        }
    }


    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS && event.resultCode == RESULT_OK) {
            if (!NetworkUtils.isConnected()) {
                viewError.setBackgroundColor(Color.WHITE);
                viewError.setVisibility(View.VISIBLE);
            } else {
                viewError.setVisibility(View.GONE);
                mPresenter.requestAccountRest();
                stateLoading();
            }
        }
    }

    @Override
    public void showNetworkError(String message) {
        stateMainView();
        LyToast.showLyToast(message, LyToast.ToastType.ERROR);

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }


    @OnClick({R.id.ll_alipay, R.id.ll_wechat_pay, R.id.bt_recharge, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                // If tvName accepts focus, editMoney loses it and its listener parses mAmount
                // before the checks below read it.
                tvName.requestFocus();
                // payMethod is 0 until a row is tapped, 1 after Alipay and 2 after WeChat. The
                // value is passed unchanged to requestOrder.
                payMethod = 1;
                ivStatusAli.setSelected(true);
                ivStatusWechat.setSelected(false);

                break;
            case R.id.ll_wechat_pay:
                tvName.requestFocus();
                ivStatusWechat.setSelected(true);
                ivStatusAli.setSelected(false);
                payMethod = 2;
                break;

            case R.id.bt_recharge:

                tvName.requestFocus();
                // 选择支付方式
                if (payMethod == 0) {
                    LyToast.showLyToast(getString(R.string.choose_pay_method), LyToast.ToastType.ERROR);
                    break;

                }

                // 输入充值金额
                if (mAmount == null || !(mAmount > 0)) {
                    showNetworkError(getString(R.string.input_money));
                    showSoftInput(editMoney);
                    break;
                }

                // Taps within 2000 ms of the previous one are dropped, so a double tap places only
                // one order.
                if (!ClickUtils.isFastDoubleClick(ClickUtils.DITHER_TYPE.OTHERS, 2000)) {
                    // Same amount with a cached Alipay order string relaunches Alipay without a
                    // new order. For example, paying 10, cancelling and tapping again with 10
                    // reuses the cached string, while changing to 20 requests a new order. Only
                    // Alipay responses fill mOrderInfo.
                    if (lastAmount == null || lastAmount.equals(mAmount)) {
                        if (mOrderInfo == null || mOrderInfo.equals("")) {
                            stateLoading(false);
                            // The button stays disabled until a requestPay overload or
                            // requestComplete enables it again.
                            btRecharge.setEnabled(false);
                            mPresenter.requestOrder(payMethod, mAmount);
                            lastAmount = mAmount;
                        } else {
                            doAliPay(mOrderInfo);
                        }
                    } else {
                        stateLoading(false);
                        btRecharge.setEnabled(false);
                        mPresenter.requestOrder(payMethod, mAmount);
                        lastAmount = mAmount;
                    }


                }
                break;

            case R.id.retry:
                // 重试 判读网络 请求初始化 页面
                if (!NetworkUtils.isConnected()) {
                    viewError.setVisibility(View.VISIBLE);
                    viewError.setBackgroundColor(Color.WHITE);
                    break;

                } else {

                    viewError.setVisibility(View.GONE);
                    mPresenter.getPayMethod();
                    mPresenter.requestAccountRest();
                    stateLoading();

                    break;
                }


        }
    }

    private int payMethod;

    @Override
    public void requestPay(WechatResponseBean bean) {
        SPUtils spUtils = SPUtils.getInstance();
        String wxappId = spUtils.getString("wxapp_id");
        if (wxappId.equals("")) {
            LyToast.showLyToast("无法获取微信支付相关配置，请重开应用再试", LyToast.ToastType.ERROR);
            return;
        }

        btRecharge.setEnabled(true);
        mOrderSn = bean.getOrderSn();

        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        builder.setAppId(bean.getAppid())
                .setPartnerId(bean.getPartnerid())
                .setPrepayId(bean.getPrepayid())
                .setPackageValue(bean.getPackage())
                .setNonceStr(bean.getNoncestr())
                .setTimeStamp(bean.getTimestamp())
                .setSign(bean.getSign());
        if (builder.build().toWXPayNotSign(getContext(), wxappId)) {
            // Posted as sticky, so a subscriber that registers after this call still receives the
            // order number.
            EventBus.getDefault().postSticky(new NoticeEvent(mOrderSn, Constants.TYPE_NOTICE_PAY_AMOUNT));
            // Makes onSupportVisible query the status once when this fragment becomes visible
            // again after WeChat.
            isWechatPaying = true;
        } else {
            showNetworkError(getString(R.string.no_install_wechat));
        }


    }

    private String mOrderSn;
    private String mOrderInfo;

    private IpaynowPlugin mIpaynowplugin;
    private final String appId = "YOUR_IPAYNOW_APP_ID";
    /**
     * Hashed with MD5 and appended to the sorted parameters before the outer hash in GetMessage.
     */
    private final String appKey = "YOUR_IPAYNOW_APP_KEY";
    private final String notifyUrl = "http://localhost/";
    private final String wxSubAppId = "YOUR_WX_SUB_APP_ID";

    /**
     * SDK loading界面
     */
    private IpaynowLoading mLoadingDialog;

    @Override
    public void requestPay(MiniWxResponseBean bean) {
        final String pattern = "yyyyMMddHHmmss";
        DateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        String createTime = df.format(new Date());


        btRecharge.setEnabled(true);

        mOrderSn = bean.getOrderSn();

        createPayMessage(createTime, bean);

        new GetMessage().execute();


    }

    /**
     * Set only after WeChat was launched, and cleared by onSupportVisible or by a pay-finish
     * notice, whichever comes first.
     */
    private boolean isWechatPaying;

    @Override
    public void requestPay(AliResponseBean bean) {
        SPUtils spUtils = SPUtils.getInstance();

        mOrderInfo = bean.getOrderString();
        mOrderSn = bean.getOrderSn();

        btRecharge.setEnabled(true);
        doAliPay(mOrderInfo);
    }


    /**
     * payV2 blocks until Alipay returns, so it runs on the io scheduler and the result is handled
     * on the main thread. Only one map is emitted. Both result branches query the server status,
     * because the local status code alone does not finish the flow.
     */
    private void doAliPay(String mOrderInfo) {


        Flowable.create(new FlowableOnSubscribe<Map>() {
            @Override
            public void subscribe(FlowableEmitter<Map> emitter) throws Exception {
                emitter.onNext(new PayTask(getActivity()).payV2(mOrderInfo, true));
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {

                    PayResult payResult = new PayResult(map);
                    btRecharge.setEnabled(true);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPresenter.requestPayStatus(mOrderSn);

                    } else {

                        mPresenter.requestPayStatus(mOrderSn);

                    }

                });

    }


    @Override
    public void showRest(UserPayPresenter.InfoResponseBean bean) {
        tvName.setText(bean.getUsername());
        tvItemPayMoney.setText(bean.getAmount());
        stateMainView();

    }

    @Override
    public void requestComplete() {
        btRecharge.setEnabled(true);

    }


    @Override
    public void showPayStatus(UserPayPresenter.StatusResponseBean bean) {


        if (bean == null) {

            tvRechargeStatus.setText(getString(R.string.charge_failed_tips));
            ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
            llMoney.setVisibility(View.GONE);
            tvRechargeStatus.setPadding(0, ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25));

        } else {
            llMoney.setVisibility(View.VISIBLE);
            tvRechargeStatus.setPadding(0, 0, 0, 0);
            switch (bean.getStatus()) {
                case 0:
                    ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
                    tvRechargeStatus.setText(getString(R.string.charge_failed_tips));
                    llMoney.setVisibility(View.GONE);
                    tvRechargeStatus.setPadding(0, ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25));

                    break;
                case 10:
                    ivRechargeStatus.setImageResource(R.mipmap.recharge_success);
                    tvRechargeStatus.setText(getString(R.string.charge_success));
                    tvMoney.setText(String.format("%.2f", mAmount));

                    break;
                case 20:
                    ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
                    tvRechargeStatus.setText(getString(R.string.charge_failed));
                    tvMoney.setText(String.format("%.2f", mAmount));

                    break;
                case 30:
                    ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
                    tvRechargeStatus.setText(getString(R.string.no_handle));
                    tvMoney.setText(String.format("%.2f", mAmount));

                    break;
                case 40:
                    ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
                    tvRechargeStatus.setText(getString(R.string.had_drawback));
                    tvMoney.setText(String.format("%.2f", mAmount));

                    break;
                case 50:
                    ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
                    tvRechargeStatus.setText(getString(R.string.closed));
                    tvMoney.setText(String.format("%.2f", mAmount));
                    break;
                default:
                    break;
            }
        }
        // Shows the dialog whether or not it is already visible, so a second status reply still
        // displays its new content.
        if (payResultDialog.isShowing()) {
            payResultDialog.dismiss();
            payResultDialog.show();
        } else {
            payResultDialog.show();
        }
        // Posted last because its handler resets mAmount to 0, and tvMoney has already been
        // formatted from it by this point.
        EventBus.getDefault().post(new NoticeEvent(Constants.TYPE_NOTICE_PAY_UPDATE));

    }

    @Override
    public void showPayStatusStr(String s) {
        tvRechargeStatus.setText(s);
        ivRechargeStatus.setImageResource(R.mipmap.recharge_failed);
        llMoney.setVisibility(View.GONE);
        tvRechargeStatus.setPadding(0, ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25));

        if (payResultDialog.isShowing()) {
            payResultDialog.dismiss();
            payResultDialog.show();
        } else {
            payResultDialog.show();
        }
        EventBus.getDefault().post(new NoticeEvent(Constants.TYPE_NOTICE_PAY_UPDATE));
    }


    @Override
    public void showPayMethod(PayMethodBean bean) {
        initPayMethod = bean;
        if (TextUtils.isEmpty(initPayMethod.getZfb())) {
            llAlipay.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(initPayMethod.getWechat())) {
            llWechatPay.setVisibility(View.GONE);
        }


    }

    @Override
    public String getmOrderSn() {
        return mOrderSn;
    }

    private void initDialog() {
        // The dialog uses a 320x270 dp window with a transparent background. Its OK button only
        // dismisses it, and the balance refresh comes from the update event instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_result, null);
        ivRechargeStatus = view.findViewById(R.id.iv_recharge_status);
        tvMoney = view.findViewById(R.id.tv_money);
        llMoney = view.findViewById(R.id.ll_money);

        tvRechargeStatus = view.findViewById(R.id.tv_recharge_status);
        Button btOk = view.findViewById(R.id.bt_ok);

        payResultDialog = new Dialog(getActivity());
        payResultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payResultDialog.setContentView(view);
        payResultDialog.getWindow().setLayout(ConvertUtils.dp2px(320), ConvertUtils.dp2px(270));
        payResultDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        btOk.setOnClickListener(v -> {
            payResultDialog.dismiss();

        });
    }


    @Override
    public void onSupportVisible() {
        if (isWechatPaying) {
            isWechatPaying = false;
            mPresenter.requestPayStatus(mOrderSn);
        }

        super.onSupportVisible();
    }

    /**
     * Fills the request fields from the order bean plus fixed values. It runs on the main thread
     * before GetMessage adds the channel type and signs them.
     */
    private void createPayMessage(String mhtOrderStartTime, MiniWxResponseBean bean) {
        //商户请求参数
        reqParams.put("funcode", "WP001");
        reqParams.put("version", "1.0.3");
        reqParams.put("appId", bean.getAppid());
        reqParams.put("mhtOrderNo", bean.getOrderSn());
        reqParams.put("mhtOrderName", bean.getMhtOrderName());
        reqParams.put("mhtOrderType", "01");
        reqParams.put("mhtCurrencyType", "156");
        reqParams.put("mhtOrderAmt", bean.getTotalAmount());
        reqParams.put("mhtOrderDetail", bean.getMhtOrderDetail());
        reqParams.put("mhtOrderTimeOut", bean.getMhtOrderTimeOut());
        reqParams.put("mhtOrderStartTime", mhtOrderStartTime);
        reqParams.put("notifyUrl", bean.getNotifyUrl());
        reqParams.put("mhtCharset", "UTF-8");//字符编码UTF-8或GBK
        reqParams.put("deviceType", "01");
        reqParams.put("mhtSubAppId", bean.getMhtSubAppId());
        reqParams.put("mhtLimitPay", "0");
        reqParams.put("mhtSignType", "MD5");
    }


    /**
     * 生成带签名的请求串并调起支付插件
     */
    public class GetMessage extends AsyncTask<String, Integer, String> {
        /**
         * Signs the request off the main thread. For example, params {b=2, a=1} sort to "a=1&b=2".
         * The text "a=1&b=2&" plus md5(appKey) is hashed again, and the task returns
         * "a=1&b=2&mhtSignature=" followed by that hash.
         */
        @Override
        protected String doInBackground(String... s) {
            /** 设置支付渠道类型 **/
            reqParams.put("payChannelType", "13");

            /** 将所有请求参数字段按照字母顺序进行排序 **/
            String sortedParams = createFormString(reqParams, true, false);

            /** 将请求参数拼接密钥进行md5运算后的值，作为签名串 **/
            String signStr = sortedParams + "&" + Md5Util.md5(appKey);
            String sign = Md5Util.md5(signStr);
            /** 将签名串连同所有请求参数字段及值组成最终请求串 **/
            String signature = "mhtSignature=" + sign;
            String reqStr = sortedParams + "&" + signature;
            return reqStr;
        }

        @Override
        protected void onPostExecute(String reqStr) {
            mLoadingDialog.dismiss();
            String reserve = (reqParams.get("mhtReserved") == null ? "" : reqParams.get("mhtReserved"));
            if (!TextUtils.isEmpty(reserve)) {
                //mhtReserved不为空需要进行特殊处理
                if (reqStr.contains(reserve)) {
                    reserve = URLEncoder.encode(reserve);
                    reqStr = reqStr.replace(reqParams.get("mhtReserved"), reserve);
                }
            }

            mIpaynowplugin.setCustomLoading(mLoadingDialog).setCallResultReceiver(UserPayFragment.this).pay(reqStr);
        }
    }

    private void showLoading() {
        mLoadingDialog.setLoadingMsg("正在生成订单");

        mLoadingDialog.show();
    }

    private void disLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String respMsg = responseParams.respMsg;

        //支付结果页面显示
        StringBuilder respMessage = new StringBuilder();

        if (respCode.equals("00")) {
            respMessage.append("交易状态:成功");
        } else if (respCode.equals("02")) {
            respMessage.append("交易状态:取消");
        } else if (respCode.equals("01")) {
            respMessage.append("交易状态:失败");
            respMessage.append("\n");
            respMessage.append("错误码:");
            respMessage.append(errorCode);
            respMessage.append("原因:" + respMsg);
        } else if (respCode.equals("03")) {
            respMessage.append("交易状态:未知");
            respMessage.append("\n");
            respMessage.append("原因:" + respMsg);
        } else {
            respMessage.append("respCode=");
            respMessage.append(respCode);
            respMessage.append("\n");
            respMessage.append("respMsg=");
            respMessage.append(respMsg);
        }

        if (respCode.equals("00")) {
            LyToast.showLyToast("支付成功" + respMessage.toString(), LyToast.ToastType.SUCCESS);
            mPresenter.requestAccountRest();


        } else {
            LyToast.showLyToast("支付失败:" + respMessage.toString(), LyToast.ToastType.ERROR);
        }

        mPresenter.requestPayStatus(mOrderSn);

        stateMainView();

    }


    /**
     * Joins key=value pairs with "&" and no trailing separator, sorting the keys when isSort is
     * set. An empty map gives "", and a null value is appended as the text "null". GetMessage
     * passes isEncoder false, so values are sent raw.
     */
    private static String createFormString(Map<String, String> params, boolean isSort, boolean isEncoder) {
        List<String> keys = new ArrayList<>(params.keySet());
        if (isSort) {
            Collections.sort(keys);
        }
        StringBuilder prestr = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (isEncoder) {
                value = UrlEncodeUtils.urlEncode(value);
            }
            if (i == keys.size() - 1) {
                prestr.append(key).append("=").append(value);
            } else {
                prestr.append(key).append("=").append(value).append("&");
            }
        }
        return prestr.toString();
    }

    @Override
    public void onDestroyView() {
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
        mIpaynowplugin.onActivityDestroy();
    }

    @Override
    public PayMethodBean getPayMethod() {
        return initPayMethod;
    }

}
