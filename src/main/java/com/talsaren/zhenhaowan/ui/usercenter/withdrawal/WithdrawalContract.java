/*
 * Pairs the withdrawal screen's view callbacks with the presenter actions that drive them; the
 * view receives platform lists, balance figures, toasts and a final success flag with content.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现接口
 */
public class WithdrawalContract {

    interface View extends BaseView {

        void showInfo(List<WithdrawalPresenter.PlatformList> platformList);

        void showToastError(String msg);

        void showToastSuccess(String msg);

        void showMoney(BigDecimal money, int withdrawalServiceCharge, BigDecimal withdrawalLessLimit);

        void drawMoneyState(boolean isSuccess, String content);
    }


    interface Presenter extends BasePresenter<WithdrawalContract.View> {

        void getDrawMoneyInfo();

        void applyForDrawMoney(String money, int type);

        void sendSms(String phone);

        /**
         * Takes the same money and type as applyForDrawMoney, together with the phone and the
         * code.
         */
        void phoneCodeVerify(String phone, String code, String money, int type);
    }
}
