/*
 * Pairs the main screen's presenter, offering notifyCancelCouponOrder and sendInstallGame with a
 * package name, with a view that adds nothing to ExBaseView.
 */
package com.talsaren.zhenhaowan;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.ExBaseView;

public interface MainContract {

    interface Presenter extends BasePresenter<View> {

        void notifyCancelCouponOrder();

        void sendInstallGame(String packageName);
    }

    interface View extends ExBaseView {

    }
}
