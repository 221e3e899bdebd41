/*
 * Shows a paged list of buyable cash coupons, either for one game or for the general or topic
 * collections, and runs the purchase of a coupon. The presenter loads the list on lazy init,
 * pull-to-refresh, load-more, retry and login or logout events, and the list comes back through
 * showList. A buy click records the row and asks for pay methods; showPayMethod stores them and
 * asks for the account balance, and showRest then opens the payment dialog, whose confirm requests
 * an order. The order comes back through one requestPay overload for WeChat, the ipaynow
 * mini-program route or Alipay, and each one saves mOrderSn, which later status queries and
 * showPayStatus rely on.
 */
package com.talsaren.zhenhaowan.ui.gifts.cashcoupon;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.CashCouponListAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.Md5Util;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.util.UrlEncodeUtils;
import com.talsaren.zhenhaowan.util.alipay.PayResult;
import com.talsaren.zhenhaowan.view.LYFontTextView;
import com.talsaren.zhenhaowan.view.VerticalItemDecoration;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;
import com.talsaren.zhenhaowan.view.dialog.dialogview.PaymentView;
import com.talsaren.zhenhaowan.wxapi.WXPayUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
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

public class CashCouponListFragment extends SimpleFragment<CashCouponListPresenter>
        implements CashCouponListContract.View,ReceivePayResult{
    /**
     * Argument keys written by newInstance and read back in initView; both must match or initView
     * gets null and 0.
     */
    public static final String PARAM_KEY_ACTIVE_GIFT_GAME = "PARAM_KEY_ACTIVE_GIFT_GAME";
    public static final String PARAM_KEY_TYPE = "PARAM_KEY_TYPE";

    public static final int TYPE_GIFT_HOTSALE = 1; //游戏代金券 - 通用
    public static final int TYPE_GIFT_RECOMMEND = 2; //游戏代金券 - 专题

    /**
     * Balance string from the last showRest call, passed into the payment dialog's PayBean.
     */
    private String amountRest;

    Toolbar toolbar;

    @BindView(R.id.layout_swiper)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.rv_gift)
    RecyclerView rvGifts;

    @BindView(R.id.tv_cash_coupon_list_notice_text)
    LYFontTextView mTvCashCouponListNoticeText;

    private int iSelectedGiftId;
    private CashCouponListAdapter mAdapter;

    /**
     * List mode: 0 loads by the game in outActiveGiftsGameBean, 1 or 2 load the general or topic
     * list and are also passed to the presenter as its type.
     */
    private int outType;

    /**
     * Only read when outType is 0, for both the title and the game id used by refresh and
     * loadMore.
     */
    CashCouponBean.CashCouponGameBean outActiveGiftsGameBean;

    /*在线支付*/
    private Map<String, String> reqParams = new HashMap<>();
    private IpaynowPlugin mIpaynowplugin;
    private IpaynowLoading mLoadingDialog;
    /**
     * Set only after the WeChat app launch call reports success.
     */
    private boolean isWechatPaying;
    /**
     * Pay options from showPayMethod; showRest returns without a dialog while this is still null.
     */
    private PayMethodBean initPayMethod;
    private String mOrderInfo;

    /**
     * Only its MD5 digest is used, as the last part of the string hashed into mhtSignature.
     */
    private final String appKey = "YOUR_IPAYNOW_APP_KEY";
    /**
     * Order number of the current purchase, set by each requestPay overload and passed to
     * requestPayStatus once a payment returns.
     */
    private String mOrderSn;

    /**
     * @param giftsGameBean 指定游戏（outType 为 0 时使用）
     * @param outType 0：指定游戏，1：通用，2：专题
     */
    public static CashCouponListFragment newInstance(CashCouponBean.CashCouponGameBean giftsGameBean, int outType) {
        // The game bean is stored even when outType is not 0, so callers may pass null for the
        // general and topic lists.
        CashCouponListFragment fragment = new CashCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_KEY_ACTIVE_GIFT_GAME, giftsGameBean);
        bundle.putInt(PARAM_KEY_TYPE, outType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_gifts_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        outActiveGiftsGameBean = (CashCouponBean.CashCouponGameBean)getArguments().getSerializable(PARAM_KEY_ACTIVE_GIFT_GAME);
        outType = getArguments().getInt(PARAM_KEY_TYPE);

        String title = "";
        // Names longer than 15 characters are cut: a 20-character name becomes its first 15
        // characters plus "...代金券". An outType other than 0, 1 or 2 leaves the title empty.
        if (outType == 0) {
            title = outActiveGiftsGameBean.getGameName().length()>15?outActiveGiftsGameBean.getGameName().substring(0, 15)+"...代金券":outActiveGiftsGameBean.getGameName()+"代金券";
        } else if (outType == 1){
            title = "通用代金券";
        } else if (outType == 2){
            title = "专题代金券";
        }
        toolbar = initToolBar(view,title,R.mipmap.ic_black_left_arrow);
        initRecyclerView();
        // The guard stops a second register call when initView runs again on an instance that is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化在线支付插件
        initMiniWx();
    }

    private void initRecyclerView() {
        //item 之间留出10dp间距
        rvGifts.addItemDecoration(new VerticalItemDecoration(UIHelper.dp2px(10)));
        rvGifts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CashCouponListAdapter();
        mAdapter.bindToRecyclerView(rvGifts);
        // Load-more is driven by the adapter; disableLoadMoreIfNotFullPage keeps it off when the
        // first page does not fill the screen.
        mAdapter.setOnLoadMoreListener(this::loadMore, rvGifts);
        mAdapter.disableLoadMoreIfNotFullPage(rvGifts);
        pullToRefresh(swipeLayout);
        swipeLayout.setEnableRefresh(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_cash_coupon_buy:
                    // The pay methods are fetched for each click rather than cached; showRest
                    // later finds the clicked row by mClickItem.
                    mPresenter.getPayMethod();
                    mClickItem = position;
                    break;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible again the list jumps back to the first item.
        rvGifts.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // Presenter work is cancelled and the EventBus subscription dropped before the base
        // teardown, so no later callback reaches this view.
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getRefreshData() {
        refresh();
    }

    @Override
    public void showErrMsg(String errorMessage) {
        super.showErrMsg(errorMessage);
        // Any error also stops the refresh spinner and puts the empty-state view in place;
        // showPayStatus reuses this path for pending and closed orders.
        swipeLayout.finishRefresh();
        mAdapter.setEmptyView(getEmptyView(rvGifts,"暂无代金券，敬请期待"));
    }

    @Override
    public void showNetworkError(String errorMessage) {
        LyToast.showLyToast(errorMessage, LyToast.ToastType.ERROR);
    }

    @Override
    public void showList(List<CashCouponBean.CashCouponGameListBean> list, boolean isLoadMore) {
        // The notice text stays hidden until the first list arrives.
        mTvCashCouponListNoticeText.setVisibility(View.VISIBLE);
        if (isLoadMore) {
            mAdapter.addData(list);
        } else {
            mAdapter.setNewData(list);
            // Only a fresh page re-checks whether load-more should be offered; appended pages keep
            // the current state.
            mAdapter.disableLoadMoreIfNotFullPage(rvGifts);
        }
        swipeLayout.setEnableRefresh(true);
        swipeLayout.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // true ends the current load-more and allows another; false marks the list as fully
        // loaded.
        if (enable) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    List<GiftRecommendBean.DataBean.ListBean> mListData = new ArrayList<>();
    List<GiftRecommendBean.DataBean.ListBean> tempList = new ArrayList<>();

    private void refresh() {
        // The loading view shows only while the adapter holds no rows, because an empty view is
        // drawn only for an empty adapter.
        mAdapter.setEmptyView(getLoadingView(rvGifts));
        mListData.clear();
        if (outType == 0) {
            mPresenter.loadList(false,outActiveGiftsGameBean.getGameId());
        } else {
            mPresenter.loadCommonOrSpecialList(false,outType);
        }
    }

    private void loadMore() {
        mAdapter.setEmptyView(getLoadingView(rvGifts));
        mListData.clear();
        if (outType == 0) {
            mPresenter.loadList(true,outActiveGiftsGameBean.getGameId());
        } else {
            mPresenter.loadCommonOrSpecialList(true,outType);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refresh();
    }

    @Subscribe
    public void loginResponse(FragmentResultEvent event) {
        // Only events carrying RESULT_OK are handled; null or other result codes are ignored.
        if (event == null || event.resultCode != RESULT_OK) {
            return;
        }
        // Login and logout both reload the list, since what a coupon shows can depend on the
        // signed-in user.
        if (event.requestCode == Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
                || event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS) {
            //刷新列表
            refresh();
        }
    }



    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        // The network error view replaces the list only when nothing is shown yet; a load-more in
        // progress is marked failed either way.
        if (mAdapter.getItemCount() <= 0) {
            mAdapter.setEmptyView(getNetErrorView(rvGifts));
        }
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onRetry() {
        refresh();
    }


    @Override
    public String getPageName() {
        return "指定游戏/通用/专题下的代金券";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void receivedSuccess(BaseGiftReceiveResponseBean info, GiftBean giftBean) {
        // The download dialog needs a BaseGameBean, so one is built from the received gift's game
        // fields.
        BaseGameBean baseGameBean = new BaseGameBean(giftBean.getGameId(),giftBean.getGameName(),giftBean.getGameIcon(),giftBean.getSize(),giftBean.getDownload());
        DialogFactory.showGiftReceiveDialog(getActivity(), info, baseGameBean, new RichDialog.GiftReceiveListener() {
            @Override
            public void click(String text) {
                // The dialog reports the pressed button by its label text, so these strings must
                // match the dialog's labels exactly. The install and launch branches parse the
                // game id as an int and throw on a non-numeric id.
                if (TextUtils.equals(text,"下载游戏")) {
                    DownloadTaskManager.getInstance().startTaskPure(baseGameBean,true);
                }else if (TextUtils.equals(text,"安装游戏")) {
                    DownloadTaskManager.getInstance().installTask(Integer.parseInt(info.getGameId()));
                }else if (TextUtils.equals(text,"启动游戏")) {
                    DownloadTaskManager.getInstance().launchApp(Integer.parseInt(info.getGameId()));
                }
            }
        });
        // Tells gift detail screens listening on EventBus that a gift was received.
        EventBus.getDefault().post(new GiftDetailFragment.GiftEvent());
    }

    @Override
    public void showReceivedError(String errorMessage, boolean needDialog) {
        LyToast.showLyToast(errorMessage, LyToast.ToastType.ERROR);
    }

    /**
     * Finishes the mini-program payment request: it builds and signs the form string off the main
     * thread, then hands it to the ipaynow plugin on the main thread.
     */
    public class GetMessage extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            reqParams.put("payChannelType", "13");///***渠道*选择方法***
            // Keys are sorted and values left unencoded, so the signed text is key=value pairs in
            // key order joined by &.
            String parastr = createFormString(reqParams, true, false);
            // The signature is the MD5 of the form string, an & and the MD5 of appKey; it is
            // appended as one more field.
            String mhtSignature = "mhtSignature=" + Md5Util.md5(parastr + "&" + Md5Util.md5(appKey));
            parastr = parastr + "&" + mhtSignature;
            return parastr;
        }

        @Override
        protected void onPostExecute(String s) {
            mLoadingDialog.dismiss();
            String mhtReserved = reqParams.get("mhtReserved");
            // If a reserved field is present, its raw text in the signed string is replaced by its
            // URL-encoded form after signing, so the signature still covers the unencoded value.
            if (!TextUtils.isEmpty(mhtReserved)) {
                if (s.contains(mhtReserved)) {
                    s = s.replace(mhtReserved, URLEncoder.encode(mhtReserved));
                }
            }
            // This fragment receives the plugin's result in onIpaynowTransResult.
            mIpaynowplugin
                    .setCustomLoading(mLoadingDialog)
                    .setCallResultReceiver(CashCouponListFragment.this)
                    .pay(s);
        }

    }

    /**
     * Adapter position of the last clicked buy button; -1 until a click, and getItem then returns
     * null, so showRest returns without a dialog.
     */
    private int mClickItem = -1;
    @Override
    public void showRest(UserPayPresenter.InfoResponseBean amount) {
        amountRest = amount.getAmount();
        CashCouponBean.CashCouponGameListBean clickItem = mAdapter.getItem(mClickItem);
        /*支付*/
        if (clickItem == null || initPayMethod == null) {
            return;
        }
        // The dialog's PayBean carries product name, price, product id and balance; payMethod and
        // amount from its confirm go into requestOrder.
        PaymentView.PayBean payBean = new PaymentView.PayBean(clickItem.getProductName(), clickItem.getPrice(),clickItem.getProductId(), amountRest);
        payBean.setWechat(initPayMethod.getWechat());
        payBean.setZfb(initPayMethod.getZfb());
        //支付
        DialogFactory.showPaymentDialog(getActivity(), payBean, new RichDialog.PaymentSelectListener() {
            @Override
            public void confirm(int payMethod, PaymentView.PayBean payBean) {
                mPresenter.requestOrder(payBean.getProductID(), payMethod, payBean.getAmount());
            }
        });
    }

    @Override
    public PayMethodBean getInitPayMethod() {
        return initPayMethod;
    }

    @Override
    public void showPayMethod(PayMethodBean payMethodBean) {
        /*微信或支付宝*/
        this.initPayMethod = payMethodBean;
        // The balance is requested only after the pay methods are stored, because showRest needs
        // both.
        mPresenter.requestAccountRest();
        this.initPayMethod.getZfb();
        this.initPayMethod.getWechat();
    }

    @Override
    public void requestPay(WechatResponseBean bean) {
        SPUtils instance = SPUtils.getInstance();
        String s = instance.getString("wxapp_id");
        // A wxapp_id stored as an empty string stops the payment here with a message to restart
        // the app.
        if (s.equals("")) {
            LyToast.showLyToast("无法获取微信支付相关配置，请重开应用再试", LyToast.ToastType.ERROR);
            return;
        }
        mOrderSn = bean.getOrderSn();
        //微信支付
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        builder
                .setAppId(bean.getAppid())
                .setPartnerId(bean.getPartnerid())
                .setPrepayId(bean.getPrepayid())
                .setPackageValue(bean.getPackage())
                .setNonceStr(bean.getNoncestr())
                .setTimeStamp(bean.getTimestamp())
                .setSign(bean.getSign());
        // A true result posts a sticky NoticeEvent with the order number for a later reader to
        // check the payment; false is treated as WeChat not being installed.
        if (builder.build().toWXPayNotSign(getContext(), s)) {
            EventBus.getDefault().postSticky(new NoticeEvent(mOrderSn,Constants.TYPE_NOTICE_PAY_AMOUNT));
            isWechatPaying = true;
        } else {
            showNetworkError(getString(R.string.no_install_wechat));
        }
    }

    @Override
    public void requestPay(MiniWxResponseBean bean) {
        SPUtils instance = SPUtils.getInstance();
        // The start time is formatted as yyyyMMddHHmmss in the China locale, as the
        // mhtOrderStartTime field expects.
        SimpleDateFormat sdft = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date now = new Date();
        String mhtOrderStartTime = sdft.format(now);
        mOrderSn = bean.getOrderSn();
        createPayMessage(mhtOrderStartTime,bean);
        // A new task is needed for each payment, since an AsyncTask instance can run only once.
        new GetMessage().execute();
    }

    @Override
    public void requestPay(AliResponseBean bean) {
        SPUtils instance = SPUtils.getInstance();
        mOrderInfo = bean.getOrderString();
        mOrderSn = bean.getOrderSn();
        doAliPay(mOrderInfo);
    }

    void initMiniWx() {
        // Called from initView, so the plugin and its loading dialog exist before GetMessage uses
        // them.
        mIpaynowplugin = IpaynowPlugin.getInstance().init(getActivity());
        mIpaynowplugin.unCkeckEnvironment();
        mLoadingDialog = mIpaynowplugin.getDefaultLoading();
    }

    private void createPayMessage(String mhtOrderStartTime,MiniWxResponseBean bean) {
        reqParams.put("funcode", "WP001");
        reqParams.put("version", "1.0.3");
        reqParams.put("appId", bean.getAppid());//应用ID
        reqParams.put("mhtOrderNo", bean.getOrderSn());//订单号
        reqParams.put("mhtOrderName", bean.getMhtOrderName());//商品名称
        reqParams.put("mhtOrderType", "01");//交易类型
        reqParams.put("mhtCurrencyType", "156");//币种 156:人民币
        reqParams.put("mhtOrderAmt", bean.getTotalAmount());//交易金额
        reqParams.put("mhtOrderDetail", bean.getMhtOrderDetail());//商品描述
        reqParams.put("mhtOrderTimeOut", bean.getMhtOrderTimeOut());//交易超时时间
        reqParams.put("mhtOrderStartTime", mhtOrderStartTime);//订单起始时间，格式为YYYYMMDDhhmmss
        reqParams.put("notifyUrl", bean.getNotifyUrl());
        reqParams.put("mhtCharset", "UTF-8");//请求报文使用的字符集编码类型 UTF-8
        reqParams.put("deviceType", "01");//设备类型
        reqParams.put("mhtSubAppId", bean.getMhtSubAppId());//微信小程序的appid
        reqParams.put("mhtLimitPay", "0");//指定渠道
        reqParams.put("mhtSignType", "MD5");//签名方式 MD5
    }

    @Override
    public void onIpaynowTransResult(com.ipaynow.plugin.manager.route.dto.ResponseParams responseParams) {
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String respMsg = responseParams.respMsg;
        StringBuilder prt = new StringBuilder();
        // "00" leads to a server status check for mOrderSn; every other code shows its text in an
        // error toast, and an unknown code shows the raw respCode and respMsg.
        if (respCode.equals("00")) {
            prt.append("交易状态:成功");
        } else if (respCode.equals("02")) {
            prt.append("交易状态:取消");
        } else if (respCode.equals("01")) {
            prt.append("交易状态:失败");
            prt.append("\n");
            prt.append("错误码:");
            prt.append(errorCode);
            prt.append("原因:" + respMsg);
        } else if (respCode.equals("03")) {
            prt.append("交易状态:未知");
            prt.append("\n");
            prt.append("原因:" + respMsg);
        } else {
            prt.append("respCode=");
            prt.append(respCode);
            prt.append("\n");
            prt.append("respMsg=");
            prt.append(respMsg);
        }
        if (respCode.equals("00")) {
            mPresenter.requestPayStatus(mOrderSn);
        }
        else {
            LyToast.showLyToast("支付失败:" + prt.toString(), LyToast.ToastType.ERROR);
        }
        // The main view is restored whatever the result.
        stateMainView();
    }

    @Override
    public String getmOrderSn() {
        return mOrderSn;
    }

    /**
     * Joins the entries as key=value pairs separated by &, for example {b=2, a=1} with sorting
     * gives "a=1&b=2". The keys are sorted only when isContainNull is true, and values are
     * URL-encoded only when isEncoder is true. An empty map gives "", and a null value gives the
     * text "key=null".
     */
    private static String createFormString(Map<String, String> reqParams, boolean isContainNull, boolean isEncoder) {
        List<String> keys = new ArrayList<String>(reqParams.keySet());
        if (isContainNull) {
            Collections.sort(keys);
        }
        StringBuilder prestr = new StringBuilder();
        String value = null;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            value = reqParams.get(key);
            if (isEncoder) {
                value = UrlEncodeUtils.urlEncode(value);
            }
            if (i == keys.size() - 1) {// 拼接时，不包括最后一个&字符
                prestr.append(key + "=" + value);
            } else {
                prestr.append(key + "=" + value + "&");
            }
        }
        return prestr.toString();
    }

    private void doAliPay(final String orderInfo) {

        // payV2 blocks while the Alipay screen is open, so it runs on the io scheduler and the
        // result is handled on the main thread.
        Flowable.create(new FlowableOnSubscribe<Map>() {

            @Override
            public void subscribe(FlowableEmitter<Map> e) throws Exception {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map result = alipay.payV2(orderInfo, true);
                e.onNext(result);
            }
        },BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
            PayResult payResult = new PayResult(result);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                mPresenter.requestPayStatus(mOrderSn);
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败，以服务端查询结果为准
                mPresenter.requestPayStatus(mOrderSn);
            }
        });
    }

    @Override
    public void showPayStatus(CouponStatusResponseBean responseBean) {
        int status = responseBean.getStatus();
        // Status 1 shows a success toast, 0 and 2 go through showErrMsg, and any other value shows
        // nothing.
        switch (status) {
            case 1://支付成功
                LyToast.showLyToast("支付成功：" + responseBean.getAmount() + "元", LyToast.ToastType.SUCCESS);
                break;
            case 0://待支付
                showErrMsg("待支付" + responseBean.getAmount() + "元");
                break;
            case 2://订单已关闭
                showErrMsg("您未完成支付，订单已关闭");
                break;
        }
    }
}
