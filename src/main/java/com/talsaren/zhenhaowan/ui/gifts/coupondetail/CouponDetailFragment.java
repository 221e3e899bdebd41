/*
 * Shows one coupon product and drives its purchase as a chain of view methods: onRetry loads the
 * detail, showGoodsDetail fills the page and enables buying, and the buy click asks for pay
 * methods, whose answer in showPayMethod requests the balance, whose answer in showRest opens the
 * payment dialog. Each requestPay overload stores the order number in mOrderSn before paying, and
 * every payment path (Alipay task, WeChat notice, plugin result, buySuccess) can end in
 * requestPayStatus with that number. showPayStatus clears mOrderSn once an order is paid or
 * closed.
 */
package com.talsaren.zhenhaowan.ui.gifts.coupondetail;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.Md5Util;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.view.dialog.dialogview.PaymentView;
import com.talsaren.zhenhaowan.wxapi.WXPayUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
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

/**
 * Detail of one cash coupon product (face value, price, scope, validity, conditions) with a buy
 * button. Buying asks for the pay methods and the account balance, lets the user pick a method in
 * the payment dialog, orders, pays through Alipay / WeChat / the mini-program plugin or the
 * balance, and finally asks the server for the order's status, which alone decides the outcome.
 * It uses the bean-mall goods detail layout, which has the same fields.
 */
public class CouponDetailFragment extends SimpleFragment<CouponDetailPresenter>
        implements CouponDetailContract.View, ReceivePayResult {

    /**
     * Bundle key under which newInstance stores the product id for initView.
     */
    private static final String PARAM_KEY_PRODUCT_ID = "PARAM_KEY_PRODUCT_ID";

    @BindView(R.id.tv_coupon_jiner)
    TextView tvCouponJiner;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon_jiner2)
    TextView tvCouponJiner2;
    @BindView(R.id.tv_adapter_game)
    TextView tvAdapterGame;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_condict)
    TextView tvCondict;
    @BindView(R.id.tv_addition)
    TextView tvAddition;
    @BindView(R.id.tv_max_buy)
    TextView tvMaxBuy;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.view_error)
    LinearLayout mViewErr;

    /**
     * Product id from the arguments; used when the loaded detail reports 0.
     */
    private int productId;
    /**
     * Loaded detail; null until showGoodsDetail runs, and showRest and showNetworkError check it.
     */
    private CouponDetailPresenter.CouponDetails mDetails;
    /**
     * Pay methods of the current purchase, read by showRest and handed out by getInitPayMethod.
     */
    private PayMethodBean initPayMethod;
    /**
     * Order number of the purchase under way; set by each payment path and cleared when the order
     * ends as paid or closed.
     */
    private String mOrderSn;
    /**
     * True only between a successful WeChat launch and its finish notice, so onPayFinish ignores
     * notices this fragment did not start.
     */
    private boolean isWechatPaying;

    /* mini-program pay through the iPayNow plugin */
    private final Map<String, String> reqParams = new HashMap<>();
    private IpaynowPlugin mIpaynowplugin;
    private IpaynowLoading mLoadingDialog;
    private final String appKey = "YOUR_IPAYNOW_APP_KEY";

    public static CouponDetailFragment newInstance(int productId) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_KEY_PRODUCT_ID, productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        initToolBar(view, "代金券详情", R.mipmap.ic_black_left_arrow);
        // Expects creation through newInstance; without arguments getArguments() returns null
        // here.
        productId = getArguments().getInt(PARAM_KEY_PRODUCT_ID);
        // Buying stays off until showGoodsDetail has stored mDetails, which showRest needs.
        btBuy.setEnabled(false);
        // Needed for onPayFinish; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mIpaynowplugin = IpaynowPlugin.getInstance().init(getActivity());
        mIpaynowplugin.unCkeckEnvironment();
        mLoadingDialog = mIpaynowplugin.getDefaultLoading();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public String getPageName() {
        return "代金券详情";
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load waits for the enter animation to end.
        onRetry();
    }

    @Override
    protected void onRetry() {
        mViewErr.setVisibility(View.GONE);
        stateLoading();
        mPresenter.requestGoods(productId);
    }

    @OnClick({R.id.bt_buy, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // Pay methods first; the balance and then the payment dialog follow.
                mPresenter.getPayMethod();
                break;
            case R.id.retry:
                onRetry();
                break;
        }
    }

    @Override
    public void showGoodsDetail(CouponDetailPresenter.CouponDetails bean) {
        stateMainView();
        mDetails = bean;
        mViewErr.setVisibility(View.GONE);
        tvCouponJiner.setText(bean.getAmount());
        tvCouponJiner2.setText("面额：" + bean.getAmount() + "元");
        tvProductName.setText(bean.getProductName());
        tvPrice.setText(bean.getPrice());
        // gameType picks one of four scope texts, 0 to 3; any other value leaves the previous
        // text.
        if (bean.getGameType() == 0) {
            tvAdapterGame.setText("适用游戏：" + bean.getGameName());
        } else if (bean.getGameType() == 1) {
            tvAdapterGame.setText("适用专题：" + bean.getGameName());
        } else if (bean.getGameType() == 2) {
            tvAdapterGame.setText("适用游戏：所有游戏");
        } else if (bean.getGameType() == 3) {
            tvAdapterGame.setText("适用游戏：除" + bean.getAllGame() + "外所有游戏");
        }
        if (bean.getExpireType() == 0) {
            // For expireType 0 expireTime is a moment in seconds, scaled to milliseconds; for type
            // 1 it is a count of days. Other types leave the text as it was.
            String timeStr = TimeUtils.millis2String(bean.getExpireTime() * 1000,
                    new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss", Locale.getDefault()));
            tvExpireTime.setText("使用期限：购买后至" + timeStr + "有效");
        } else if (bean.getExpireType() == 1) {
            tvExpireTime.setText("使用期限：购买后" + bean.getExpireTime() + "天内有效");
        }
        // A condition of 0 means no minimum recharge amount.
        if (bean.getCondition() == 0) {
            tvCondict.setText("满减条件：充值金额满任意金额");
        } else {
            tvCondict.setText("满减条件：充值金额满" + bean.getCondition() + "元可用");
        }
        // rechargeType 0 to 2 choose the deduction text; other values set nothing.
        switch (bean.getRechargeType()) {
            case 0:
                tvAddition.setText("首续充时可抵扣");
                break;
            case 1:
                tvAddition.setText("仅限首充抵扣");
                break;
            case 2:
                tvAddition.setText("仅限续充抵扣");
                break;
        }
        tvMaxBuy.setText("1、每个用户代金券仅限购买" + bean.getLimitNum() + "张");
        tvTips.setText("2、代金券不可转赠，仅限购买用户使用");
        btBuy.setText("￥" + bean.getPrice() + " 购买");
        // Enabled only now that mDetails is set.
        btBuy.setEnabled(true);
    }

    @Override
    public void showPayMethod(PayMethodBean result) {
        initPayMethod = result;
        // The stored methods are used once the balance arrives in showRest.
        mPresenter.requestAccountRest();
    }

    @Override
    public PayMethodBean getInitPayMethod() {
        return initPayMethod;
    }

    @Override
    public void showRest(UserPayPresenter.InfoResponseBean result) {
        // Any missing piece ends the flow quietly, with no dialog.
        if (mDetails == null || initPayMethod == null || result == null) {
            return;
        }
        if (TextUtils.isEmpty(mDetails.getPrice())) {
            showNetworkError(getString(R.string.msg_network_request_error));
            return;
        }
        // An empty balance is shown as "0".
        String amountRest = TextUtils.isEmpty(result.getAmount()) ? "0" : result.getAmount();
        PaymentView.PayBean payBean = new PaymentView.PayBean(mDetails.getProductName(), mDetails.getPrice(),
                mDetails.getProductId() == 0 ? productId : mDetails.getProductId(), amountRest);
        payBean.setWechat(initPayMethod.getWechat());
        payBean.setZfb(initPayMethod.getZfb());
        DialogFactory.showPaymentDialog(getActivity(), payBean,
                (payMethod, bean) -> mPresenter.requestOrder(bean.getProductID(), payMethod, mOrderSn));
    }

    @Override
    public String getmOrderSn() {
        return mOrderSn;
    }

    @Override
    public void requestPay(AliResponseBean result) {
        // Stored before paying so the status query after the task has the number.
        mOrderSn = result.getOrderSn();
        String orderInfo = result.getOrderString();
        // payV2 blocks, so it runs on an io thread and the result is handled on the main thread;
        // the flow emits exactly one item.
        Flowable.create(emitter -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> payResult = alipay.payV2(orderInfo, true);
            emitter.onNext(payResult);
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Whatever Alipay answers, the server's order status decides.
                .subscribe(payResult -> mPresenter.requestPayStatus(mOrderSn), Throwable::printStackTrace);
    }

    @Override
    public void requestPay(WechatResponseBean result) {
        String wxAppId = SPUtils.getInstance().getString("wxapp_id");
        // Without a stored WeChat app id the payment is not started and mOrderSn is left
        // unchanged.
        if (TextUtils.isEmpty(wxAppId)) {
            LyToast.showLyToast("无法获取微信支付相关配置，请重开应用再试", LyToast.ToastType.ERROR);
            return;
        }
        mOrderSn = result.getOrderSn();
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        builder.setAppId(result.getAppid())
                .setPartnerId(result.getPartnerid())
                .setPrepayId(result.getPrepayid())
                .setPackageValue(result.getPackage())
                .setNonceStr(result.getNoncestr())
                .setTimeStamp(result.getTimestamp())
                .setSign(result.getSign());
        // On a successful launch a sticky notice carrying the order number is posted and
        // isWechatPaying set; otherwise the no_install_wechat message is shown.
        if (builder.build().toWXPayNotSign(getContext(), wxAppId)) {
            EventBus.getDefault().postSticky(new NoticeEvent(mOrderSn, Constants.TYPE_NOTICE_PAY_AMOUNT));
            isWechatPaying = true;
        } else {
            showNetworkError(getString(R.string.no_install_wechat));
        }
    }

    /**
     * The WeChat result (from WXPayEntryActivity) only prompts the status query.
     */
    @Subscribe
    public void onPayFinish(NoticeEvent event) {
        // The flag is cleared before the query, so one payment triggers one status check.
        if (isWechatPaying && Constants.TYPE_NOTICE_PAY_FINISH.equals(event.getMtype())) {
            isWechatPaying = false;
            mPresenter.requestPayStatus(mOrderSn);
        }
    }

    @Override
    public void requestPay(MiniWxResponseBean result) {
        mOrderSn = result.getOrderSn();
        // Start time of the order, taken from the device clock.
        String startTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // reqParams is reused between orders, so keys from the last order are dropped first.
        reqParams.clear();
        reqParams.put("funcode", "WP001");
        reqParams.put("version", "1.0.3");
        reqParams.put("appId", result.getAppid());
        reqParams.put("mhtOrderNo", result.getOrderSn());
        reqParams.put("mhtOrderName", result.getMhtOrderName());
        reqParams.put("mhtOrderType", "01");
        reqParams.put("mhtCurrencyType", "156");
        reqParams.put("mhtOrderAmt", result.getTotalAmount());
        reqParams.put("mhtOrderDetail", result.getMhtOrderDetail());
        reqParams.put("mhtOrderTimeOut", result.getMhtOrderTimeOut());
        reqParams.put("mhtOrderStartTime", startTime);
        reqParams.put("notifyUrl", result.getNotifyUrl());
        reqParams.put("mhtCharset", "UTF-8");
        reqParams.put("deviceType", "01");
        reqParams.put("mhtSubAppId", result.getMhtSubAppId());
        reqParams.put("mhtLimitPay", "0");
        reqParams.put("mhtSignType", "MD5");
        // Signing runs in GetMessage's background step; the plugin is started from onPostExecute
        // on the main thread.
        new GetMessage().execute();
    }

    /**
     * Signs the plugin's order text off the main thread, then hands it to the plugin.
     */
    private class GetMessage extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // Added before the string is built, so it is part of the signed text.
            reqParams.put("payChannelType", "13");
            String paramStr = createFormString(reqParams);
            // The signature is md5 of the sorted pairs followed by "&" and md5 of appKey, appended
            // as the last pair. With pairs b=2 and a=1 the text is "a=1&b=2" and mhtSignature is
            // md5("a=1&b=2&" + md5(appKey)).
            return paramStr + "&mhtSignature=" + Md5Util.md5(paramStr + "&" + Md5Util.md5(appKey));
        }

        @Override
        protected void onPostExecute(String s) {
            mLoadingDialog.dismiss();
            String mhtReserved = reqParams.get("mhtReserved");
            if (!TextUtils.isEmpty(mhtReserved) && s.contains(mhtReserved)) {
                s = s.replace(mhtReserved, URLEncoder.encode(mhtReserved));
            }
            // The fragment is the result receiver, so the outcome arrives in onIpaynowTransResult.
            mIpaynowplugin.setCustomLoading(mLoadingDialog)
                    .setCallResultReceiver(CouponDetailFragment.this)
                    .pay(s);
        }
    }

    /**
     * key=value pairs in key order, joined with '&'.
     */
    private static String createFormString(Map<String, String> params) {
        // Keys sort by String.compareTo, so uppercase letters come before lowercase; values are
        // not encoded, and a null value is written as "null".
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                builder.append('&');
            }
            builder.append(keys.get(i)).append('=').append(params.get(keys.get(i)));
        }
        return builder.toString();
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        // Only respCode "00" leads to a status query; "02" and every other code end with a toast.
        if ("00".equals(responseParams.respCode)) {
            mPresenter.requestPayStatus(mOrderSn);
        } else if ("02".equals(responseParams.respCode)) {
            LyToast.showLyToast("支付已取消", LyToast.ToastType.ERROR);
        } else {
            LyToast.showLyToast("支付失败:" + responseParams.respMsg, LyToast.ToastType.ERROR);
        }
        // Leaves the loading state whatever the result.
        stateMainView();
    }

    /**
     * Paid from the balance: data is the order number, whose status is read next.
     */
    @Override
    public void buySuccess(String data) {
        // An empty number keeps the one stored by the order step.
        if (!TextUtils.isEmpty(data)) {
            mOrderSn = data;
        }
        mPresenter.requestPayStatus(mOrderSn);
    }

    @Override
    public void showPayStatus(CouponStatusResponseBean data) {
        if (data == null) {
            return;
        }
        // Status 1 and 2 end the order and clear its number; 0 keeps it so a later query reads the
        // same order; other statuses do nothing.
        switch (data.getStatus()) {
            case 1:
                LyToast.showLyToast("支付成功：" + data.getAmount() + "元", LyToast.ToastType.SUCCESS);
                // A paid order is finished; the next purchase starts a new one.
                mOrderSn = null;
                break;
            case 0:
                showErrMsg("待支付" + data.getAmount() + "元");
                break;
            case 2:
                showErrMsg("您未完成支付，订单已关闭");
                mOrderSn = null;
                break;
        }
    }

    @Override
    public void showNetworkError(String string) {
        stateMainView();
        // The error view replaces the page only while no detail has loaded; after that only the
        // toast shows.
        if (mDetails == null) {
            mViewErr.setVisibility(View.VISIBLE);
        }
        LyToast.showLyToast(string, LyToast.ToastType.ERROR);
    }

    @Override
    public boolean isActive() {
        // Active while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        // The presenter's requests are also ended here, before the view goes away.
        EventBus.getDefault().unregister(this);
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
