/*
 * Declares the contract between the user-center screen and its presenter. The Presenter side holds
 * the requests the screen issues: ticket, badge count, user data, login check, my-games, a service
 * contact and share-to-earn info. Results return through View callbacks such as showBadge,
 * showMyGames and checkLogined. Presenter is typed to this View through BasePresenter<View>.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;

import java.util.List;

/**
 * 用户中心页面接口类
 */

public interface UserCenterContract {
    /**
     * These are the callbacks the presenter drives on the screen, each named for the part of the
     * UI it updates.
     */
    interface View extends BaseView {

        /**
         * 展示传票dialog
         *
         * @param baseHomeTicketListBean
         */
        void showTicketDialog(BaseHomeTicketListBean baseHomeTicketListBean);

        /**
         * 显示消息数量
         *
         * @param count
         */
        void showBadge(int count);

        /**
         * 展示用户数据
         *
         * @param datas
         */
        void showUserData(UserInfoResponseBean datas);

        /**
         * 显示我的游戏
         * @param myGames
         * @param count
         */
        void showMyGames(List<PlayingGamePresenter.PlayGamesBean> myGames, int count);

        /**
         * 显示获取游戏数量失败
         */
        void showMyGameCountError();

        /**
         * 检查用户登陆状态
         *
         * @param logined           是否登陆
         * @param userName          登陆用户昵称
         * @param userHeaderIconUrl 登陆用户头像
         */
        void checkLogined(boolean logined, String userName, String userHeaderIconUrl);

        /**
         * This is the counterpart of Presenter.getQQ and receives a service contact string.
         */
        void showServiceQQ(String qq);

        /**
         * 视图CPS基础信息
         * @param bean
         */
        void showMyCPSInfo(MyCPSInfomationBean bean);

    }

    /**
     * The flag passed to checkIsLogin tells the presenter whether the check follows a logout.
     * UserCenterFragment passes true only from its logout-event branch.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载传票
         */
        void loadTicket();

        /**
         * 获取消息数量
         */
        void getBadgeCount();

        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 请求用户数据
         */
        void loadUserData();

        /**
         * 检查用户登陆状态
         */
        void checkIsLogin(boolean loggedOut);


        /**
         * 获取我的游戏数量
         */
        void getMyGames();

        /**
         * 获取QQ
         */
        void getQQ();

        /**
         * 获取创客相关基础信息
         */
        void getMyCPSInfomation();
    }
}
