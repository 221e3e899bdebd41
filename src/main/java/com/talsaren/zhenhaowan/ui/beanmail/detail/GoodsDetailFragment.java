/*
 * Shows one bean mall product and lets the user exchange beans for it. The product id comes from
 * the arguments bundle and is read in initView. The first load starts from onEnterAnimationEnd
 * through onRetry. The presenter answers through showGoodsDetail, showNetworkError or buySuccess,
 * and retry and buy clicks both go through onViewClicked.
 */
package com.talsaren.zhenhaowan.ui.beanmail.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.NoticeEvent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailFragment extends SimpleFragment<GoodsDetailPresenter> implements GoodsDetailContract.View {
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
     * Stays null unless initView finds an arguments bundle; onRetry treats null as a reason to
     * show the error view instead of requesting.
     */
    Integer goodid;
    private Toolbar mToolbar;

    public GoodsDetailFragment() {

    }

    public static GoodsDetailFragment newInstance() {
        return new GoodsDetailFragment();
    }

    /**
     * Stores the id under "id", the same key initView reads back once the fragment's view is
     * built.
     */
    public static GoodsDetailFragment newInstance(int id) {
        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        goodsDetailFragment.setArguments(bundle);
        return goodsDetailFragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public String getPageName() {
        return "乐豆商城";
    }

    @Override
    protected void initView(View view) {
        mToolbar = initToolBar(view, "商品详情", R.mipmap.ic_black_left_arrow);
        if (getArguments() != null) {
            // A bundle without the "id" key yields 0 here, while the no-argument factory sets no
            // bundle at all and leaves goodid null.
            goodid = getArguments().getInt("id");
        }
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits until the enter animation has finished rather than starting in initView.
        onRetry();
    }

    @Override
    protected void onRetry() {
        // The request and the loading state start together; without an id only the error view is
        // shown, and super.onRetry runs in both cases.
        if(goodid != null){
            mPresenter.requestGoods(goodid);
            stateLoading();
        }else{
            mViewErr.setVisibility(View.VISIBLE);
        }
        super.onRetry();
    }

    @Override
    public void buySuccess(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.SUCCESS);
        // Posts the pay-finish notice on the default bus so other subscribers can react, then
        // pop() closes this page.
        EventBus.getDefault().post(new NoticeEvent(Constants.TYPE_NOTICE_PAY_FINISH));
        pop();
    }

    @Override
    public void showNetworkError(String msg) {
        // Leaves the loading state before revealing the error view, then shows msg as an error
        // toast.
        stateMainView();
        mViewErr.setVisibility(View.VISIBLE);
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showGoodsDetail(GoodsDetailPresenter.GoodsDetails bean) {
        stateMainView();
        mViewErr.setVisibility(View.GONE);
        tvCouponJiner.setText(bean.couponAmount + "");
        tvCouponJiner2.setText("面额：" + bean.couponAmount + "元");
        tvProductName.setText(bean.productName);
        tvPrice.setText(bean.price + "");
        // gameType picks the scope text: 0 names one game, 1 a topic, 2 all games, 3 all games
        // except allGame; any other value leaves the previous text.
        if (bean.gameType == 0) {
            tvAdapterGame.setText("适用游戏：" + bean.getGameName());
        } else if (bean.gameType == 1) {
            tvAdapterGame.setText("适用专题：" + bean.getGameName());
        } else if (bean.gameType == 2) {
            tvAdapterGame.setText("适用游戏：所有游戏");
        } else if (bean.gameType == 3) {
            tvAdapterGame.setText("适用游戏：除" + bean.getAllGame() + "外所有游戏");
        }
        // expireTime is a long, so the multiplication stays in long arithmetic and treats it as
        // seconds, e.g. 1,500,000,000 becomes 1,500,000,000,000 ms; the string is formed even when
        // expireType 1 uses expireTime as a day count.
        String timeStr = TimeUtils.millis2String(bean.expireTime * 1000, new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss", Locale.getDefault()));
        if (bean.expireType == 0) {
            tvExpireTime.setText("使用期限：兑换后至" + timeStr + "有效");
        } else if (bean.expireType == 1) {
            // Here expireTime is a count of days, so 30 reads as valid for 30 days after exchange.
            tvExpireTime.setText("使用期限：兑换后" + bean.expireTime + "天内有效");
        }
        // A condition of 0 means any recharge amount qualifies; 50 shows a threshold of 50 yuan.
        if (bean.condition == 0) {
            tvCondict.setText("满减条件：充值金额满任意金额");
        } else {
            tvCondict.setText("满减条件：充值金额满" + bean.condition + "元可用");
        }
        // rechargeType 0 allows first and repeat recharges, 1 only the first, 2 only repeats;
        // other values leave the field unchanged.
        switch (bean.rechargeType) {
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
        tvMaxBuy.setText("1、每个用户代金券仅限购买" + bean.limitNum + "张");
        tvTips.setText("2、代金券不可转赠，仅限购买用户使用");
        btBuy.setText(bean.price + " 乐豆兑换");
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe runs on every resume, while the matching unsubscribe runs once, in onDestroy
        // before the base teardown.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is added to its activity.
        return isAdded();
    }

    @Override public void onSupportVisible() {
        super.onSupportVisible();
    }

    @OnClick({R.id.bt_buy, R.id.retry})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the view id picks buying the current product or
        // reloading it.
        switch (view.getId()) {
            case R.id.bt_buy:
                mPresenter.buyGoods(goodid);
                break;
            case R.id.retry:
                onRetry();
                break;
        }
    }
}
