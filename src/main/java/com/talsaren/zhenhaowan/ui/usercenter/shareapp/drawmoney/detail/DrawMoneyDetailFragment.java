/*
 * Shows one draw-money record's details on a pull-to-refresh screen. initView reads a
 * DrawMoneyRecordBean from the fragment arguments and calls refresh, which asks the presenter to
 * load the detail by that record's id. On success, showDetail fills the labels and statusUI picks
 * text colours and which panels to show from the status codes. On failure, stateError inflates a
 * retry panel from a ViewStub once and reuses it after that.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordDetailBean;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class DrawMoneyDetailFragment extends SimpleFragment<DrawMoneyDetailPresenter> implements DrawMoneyDetailContract.View {

    @BindView(R.id.tv_returns) TextView tvReturns;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_order_no) TextView tvOrderNo;
    @BindView(R.id.tv_platform) TextView tvPlatform;
    @BindView(R.id.tv_charge) TextView tvCharge;
    @BindView(R.id.tv_process_status) TextView tvProcessStatus;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_charge_rmb) TextView tvChargeRmb;
    @BindView(R.id.cv_msg) CardView cvMsg;
    @BindView(R.id.tv_returns_status) TextView tvReturnsStatus;
    @BindView(R.id.tv_msg_label) TextView tvMsgLabel;
    @BindView(R.id.tv_msg) TextView tvMsg;
    @BindView(R.id.rl_returns) RelativeLayout rlReturns;
    @BindView(R.id.detail_empty) ConstraintLayout layoutEmpty;
    @BindView(R.id.viewstub)    ViewStub stub;
    Unbinder unbinder;
    private DrawMoneyRecordBean mDrawMoneyDetail;
    private View tempView;
    private int iUsed;
    private int iTotal;

    /**
     * Stores the record as a Serializable under the key that initView reads back, so both places
     * must use the same key string.
     */
    public static DrawMoneyDetailFragment newInstance(DrawMoneyRecordBean gift) {
        Bundle args = new Bundle();

        args.putSerializable("GIFT_BEAN_PARAM", gift);
        DrawMoneyDetailFragment fragment = new DrawMoneyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw_money_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View parent) {
        unbinder = ButterKnife.bind(this, parent);

        toolbar = initToolBar(parent,"明细详情",R.mipmap.ic_black_left_arrow);

        swipeLayout.setOnRefreshListener(() -> refresh());
        // This must be read before refresh below, because refresh takes the record's id from it.
        // It is only present when the fragment was created through newInstance.
        mDrawMoneyDetail = (DrawMoneyRecordBean) getArguments().getSerializable("GIFT_BEAN_PARAM");
        refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is added to its activity.
        return isAdded();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view fields once the view hierarchy is gone, so they do not outlive it.
        unbinder.unbind();
    }

    @Override
    public String getPageName() {
        return "明细详情";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onRetry() {
        refresh();
    }

    @Override
    public void onFailure(int errorCode,String message) {
        if(errorCode!=Constants.ERROR_CODE_NULL_DATA){ //服务器没有数据时不显示状态错误
            stateError();
        }
        // The spinner stops in every case, including the no-data code where no error panel
        // appears.
        swipeLayout.setRefreshing(false);
    }

    /**
     * A request is started only when the device is connected. When offline, the error panel shows
     * at once and the spinner stops, because no request is sent.
     */
    private void refresh() {
        if (NetworkUtils.isConnected()) {
            swipeLayout.setRefreshing(true);
            mPresenter.loadDetail(mDrawMoneyDetail.getId());
        } else {
            stateError();
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDetail(BaseResponseBean<DrawMoneyRecordDetailBean> data) {
        // Hides any retry panel left over from an earlier failure. The null check covers the case
        // where the stub was never inflated.
        if (tempView != null) {
            tempView.setVisibility(View.GONE);
        }
        swipeLayout.setRefreshing(false);
        swipeLayout.setVisibility(View.VISIBLE);
        DrawMoneyRecordDetailBean bean = data.getData();
        tvReturns.setText(String.format("%s", bean.getAmount()));
        // The server time is in seconds and is scaled to milliseconds before formatting. For
        // example, 90 becomes 90000 ms.
        tvTime.setText(TimeUtils.millis2String(bean.getTime()*1000L,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        tvOrderNo.setText(bean.getOrderNo());
        tvPlatform.setText(bean.getPlatformName());
        tvCharge.setText(String.format("%s", bean.getFee()));
        tvProcessStatus.setText(bean.getProcessStatusName());
        tvReturnsStatus.setText(bean.getStatusName());
        // This runs after the texts are set because it only changes colours and visibility on top
        // of them.
        statusUI(bean);
    }

    /**
     * Shows the retry panel in place of the empty layout. A ViewStub can be inflated only once, so
     * the inflated view is kept in tempView and later calls only make it visible again.
     */
    @Override
    public void stateError() {
        super.stateError();
        layoutEmpty.setVisibility(View.GONE);
        if (tempView == null) {
            tempView = stub.inflate();
            tempView.setVisibility(View.VISIBLE);
        } else {
            tempView.setVisibility(View.VISIBLE);
        }
        // The retry button is found inside the inflated panel. Its click hides the view found by
        // that id and reloads through the presenter directly, without the connectivity check that
        // refresh makes. Each call sets a new listener that replaces the old one.
        if (getView() != null) {
            View btnRetry = getView().findViewById(R.id.view_id_after_inflate);
            ((Button) btnRetry.findViewById(R.id.retry)).setOnClickListener(v -> {
                btnRetry.setVisibility(View.INVISIBLE);
                mPresenter.loadDetail(mDrawMoneyDetail.getId());
            });
        }
    }

    /**
     * The message card and the returns row are hidden first, so a reload never leaves them showing
     * from an earlier result. Each branch then shows only what its code needs.
     */
    private void statusUI(DrawMoneyRecordDetailBean bean) {
        cvMsg.setVisibility(View.GONE);
        rlReturns.setVisibility(View.GONE);
        // For example, process status 2 shows the card with the process message and keeps the
        // returns row hidden. Process status 1 with status 2 shows both the returns row and the
        // card, the card holding the status message. Codes outside 0 to 2 leave the colours as
        // they were.
        if (bean.getProcessStatus() == 0) {
            tvProcessStatus.setTextColor(0xffED56FF);
        } else if (bean.getProcessStatus() == 2) {
            tvProcessStatus.setTextColor(0xffFF4E00);

            cvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(bean.getProcessStatusMsg());
        } else if (bean.getProcessStatus() == 1) {
            tvProcessStatus.setTextColor(0xffED56FF);
            rlReturns.setVisibility(View.VISIBLE);
            // The returns status colour is chosen only when processing is at 1.
            if (bean.getStatus() == 0) {
                tvReturnsStatus.setTextColor(0xffED56FF);
            } else if (bean.getStatus() == 1) {
                tvReturnsStatus.setTextColor(0xff2FB102);
            } else if (bean.getStatus() == 2) {
                tvReturnsStatus.setTextColor(0xffFF4E00);
                cvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(bean.getStatusMsg());
            }
        }
    }
}
