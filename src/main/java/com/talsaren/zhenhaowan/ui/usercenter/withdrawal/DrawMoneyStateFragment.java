/*
 * Shows the outcome of one withdrawal request from a DrawMoneyStateBean passed in through the
 * fragment arguments. newInstance stores the bean in the Bundle, and onCreateView reads it back,
 * binds views with ButterKnife, sets the toolbar title from isSuccess and then calls initView,
 * which fills or hides rows according to success and payout type. The button click reaches
 * onDrawMoneyState through the generated binding, and onDestroyView releases that binding.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.bean.DrawMoneyStateBean;

import java.math.BigDecimal;

/**
 * 提现状态
 *
 */

public class DrawMoneyStateFragment extends BaseFragment {


    /**
     * Bundle key shared by newInstance, which writes the bean, and onCreateView, which reads it;
     * both must use the same key.
     */
    private static String DRAWMONEY_STATE = "DRAWMONEY_STATE";//提现状态参数key
    @BindView(R.id.iv_drawmoney_state_icon)
    ImageView mIvDrawmoneyStateIcon;
    @BindView(R.id.tv_drawmoney_state_title)
    TextView mTvDrawmoneyStateTitle;
    @BindView(R.id.tv_drawmoney_state_error)
    TextView mTvDrawmoneyStateError;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView44)
    TextView mTextView44;
    @BindView(R.id.tv_drawmoney_state_type)
    TextView mTvDrawmoneyStateType;
    @BindView(R.id.view11)
    View mView11;
    @BindView(R.id.textView46)
    TextView mTextView46;
    @BindView(R.id.tv_drawmoney_state_money)
    TextView mTvDrawmoneyStateMoney;
    @BindView(R.id.view46)
    View mView46;
    @BindView(R.id.textView48)
    TextView mTextView48;
    @BindView(R.id.tv_drawmoney_state_service)
    TextView mTvDrawmoneyStateService;
    @BindView(R.id.view47)
    View mView47;
    @BindView(R.id.btn_drawmoney_state)
    Button mBtnDrawmoneyState;
    @BindView(R.id.tv_drawmoney_state_content)
    TextView mTvDrawmoneyStateContent;
    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Withdrawal result read from the arguments; the toolbar title and initView both depend on it
     * being non-null.
     */
    private DrawMoneyStateBean mDrawMoneyStateBean;

    /*
     * newInstance 静态工厂方法，
     * 通过 Bundle 在创建 Fragment 时带入提现状态参数
     * */
    public static DrawMoneyStateFragment newInstance(DrawMoneyStateBean bean) {
        // The fragment must be created here, because onCreateView reads the bean from getArguments
        // and would fail if the arguments Bundle were null.
        DrawMoneyStateFragment fragment = new DrawMoneyStateFragment();
        Bundle args = new Bundle();
        args.putSerializable(DRAWMONEY_STATE, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawmoney_state, container, false);
        hideSoftInput();
        //获取提现信息
        mDrawMoneyStateBean = (DrawMoneyStateBean) getArguments().getSerializable(DRAWMONEY_STATE);
        // Binding happens before initToolBar and initView because both work on the bound view
        // fields; the bean is read first so the success flag is ready for the title.
        unbinder = ButterKnife.bind(this, view);
        if (mDrawMoneyStateBean.isSuccess()) {
            mToolbar = initToolBar(view, "提现成功", R.mipmap.ic_black_left_arrow);
        } else {
            mToolbar = initToolBar(view, "提现失败", R.mipmap.ic_black_left_arrow);
        }
        initView();
        return attachToSwipeBack(view);
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // 金额
        BigDecimal money = mDrawMoneyStateBean.getMoney();
        // 服务费
        double serviceCharge = mDrawMoneyStateBean.getServiceMoney().doubleValue();

            // Three layouts: success with type 0 shows only the amount and hides the service fee
            // label, divider and value; success with another type shows amount and fee; failure
            // swaps the icon, shows the bean's content as the error text and hides every detail
            // row.
            if (mDrawMoneyStateBean.isSuccess()) {//提现成功
                if (mDrawMoneyStateBean.getType() == 0) {//到用户中心
                    mTvDrawmoneyStateType.setText("我的账户");
                    mTvDrawmoneyStateMoney.setText("¥ " + money);
                    mTextView48.setVisibility(View.GONE);// 服务费
                    mView46.setVisibility(View.GONE);
                    mTvDrawmoneyStateService.setVisibility(View.GONE);// 服务费的值
                } else {
                    // Only types 1 and 2 set the method label; any other non-zero type leaves that
                    // label as the layout defines it but still fills amount and fee.
                    if (mDrawMoneyStateBean.getType() == 1) {//支付宝
                        mTvDrawmoneyStateType.setText("支付宝");
                    } else if (mDrawMoneyStateBean.getType() == 2) {
                        mTvDrawmoneyStateType.setText("微信");
                    }
                    mTvDrawmoneyStateMoney.setText("¥ " + money);
                    // The fee is concatenated as a double, so a service money of 2 shows as "¥
                    // 2.0", while the BigDecimal amount keeps its own scale, so 100.00 shows as "¥
                    // 100.00".
                    mTvDrawmoneyStateService.setText("¥ " + serviceCharge);
                }
            } else {//提现失败
                mIvDrawmoneyStateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_cash_icon_fall));
                mTvDrawmoneyStateTitle.setText("提现申请失败");
                mTvDrawmoneyStateError.setVisibility(View.VISIBLE);
                mTvDrawmoneyStateError.setText(mDrawMoneyStateBean.getContent());
                mView11.setVisibility(View.GONE);
                mView46.setVisibility(View.GONE);
                mTextView44.setVisibility(View.GONE);
                mTextView46.setVisibility(View.GONE);
                mTextView48.setVisibility(View.GONE); // 服务费
                mTvDrawmoneyStateType.setVisibility(View.GONE);// 提现方式的值
                mTvDrawmoneyStateMoney.setVisibility(View.GONE);// 提现金额的值
                mTvDrawmoneyStateService.setVisibility(View.GONE);// 服务费的值
                mTvDrawmoneyStateContent.setVisibility(View.GONE);
            }

    }

    /*
     * 设置点击事件 完成
     * */
    @OnClick(R.id.btn_drawmoney_state)
    public void onDrawMoneyState() {
        // Runs from the button's debouncing listener set up in the binding class.
        pop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and the button listener; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
