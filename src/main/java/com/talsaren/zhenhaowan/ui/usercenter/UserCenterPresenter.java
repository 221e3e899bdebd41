/*
 * Serves the user center screen by turning its requests into network calls and pushing the results
 * to mView. Each public method builds a signed request, sends it through DataManager, applies the
 * shared scheduler transform, and registers the subscription with addSubscribe. subscribe() starts
 * the screen by fetching service contact details and, only when a token exists, the user profile.
 * A successful profile load updates the cached user and shared preferences, refreshes the view and
 * login state, and rewrites the single login row in a content provider. Badge and my-games calls
 * override failure handling; the others leave it to CommonSubscriber.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AboutUSResponseBean;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.LoginResponse;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;

import javax.inject.Inject;

public class UserCenterPresenter extends RxPresenter<UserCenterContract.View> implements UserCenterContract.Presenter {


    /**
     * Set once in the constructor and checked there, so every request method can use it without a
     * null test.
     */
    @NonNull
    private final DataManager mDataManager;

    @Inject
    public UserCenterPresenter(DataManager dataManager) {
        // checkNotNull throws NullPointerException at construction if no DataManager is injected,
        // rather than failing on the first request.
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void getQQ() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // sign() is called after all request fields are set (see getMyGames, where offset is set
        // first), since later changes would not be reflected in the signature.
        requestBean.sign();

        addSubscribe(mDataManager.aboutUs(requestBean).compose(TransformUtils.rxSchedulerHelper()).subscribeWith
                (new CommonSubscriber<BaseResponseBean<AboutUSResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<AboutUSResponseBean> data) {
                        // All three contact values are persisted for later reads, but only the QQ
                        // value is passed to the view.
                        SPUtils.getInstance().put("SERVICE_QQ", data.getData().getQq());
                        SPUtils.getInstance().put("SERVICE_WECHAT", data.getData().getWx());
                        SPUtils.getInstance().put("SERVICE_QQ_TIME", data.getData().getWorkingTime());
                        mView.showServiceQQ(data.getData().getQq());
                    }
                }));
    }

    @Override
    public void loadUserData() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();

        addSubscribe(mDataManager.getUserInfo(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<UserInfoResponseBean>>(this) {

                    @Override
                    protected void onSuccess(BaseResponseBean<UserInfoResponseBean> data) {
                        UserInfoResponseBean userinfo = data.getData();
                        // A new LoginResponse is built with just avatar, nickname and the token
                        // UserManager already holds, so the cached user reflects the fresh profile
                        // without needing a token in this response.
                        LoginResponse login = new LoginResponse();
                        login.setAvatar(userinfo.getAvatar());
                        login.setNickname(userinfo.getNickname());
                        login.setToken(UserManager.getToken());
                        SPUtils.getInstance().put(Constants.USER_PHONE_NUMBER, userinfo.getMobile());
                        SPUtils.getInstance().put(Constants.UESR_DATA_USERNAME, userinfo.getUsername());
                        // The user must be stored before checkIsLogin(false) below, because that
                        // call reads UserManager.getUser() to decide the login state.
                        UserManager.setUser(login);
                        mView.showUserData(userinfo);

                        checkIsLogin(false);
                        initSDKData(data.getData());
                    }
                }));
    }

    /**
     * 将登录信息写入 SDK 登录的 ContentProvider
     */
    private void initSDKData(UserInfoResponseBean responseBean) {
        Uri uri = Uri.parse("content://com.talsaren.zhenhaowan.leyouprovider/ly2sdklogin");
        ContentValues cv = new ContentValues();
        // A fixed _id of 1 together with the delete below keeps one login row in the provider.
        cv.put("_id", 1);
        cv.put("name", responseBean.getUsername());
        cv.put("token", UserManager.getToken());
        ContentResolver resolver = App.CONTEXT.getContentResolver();
        // Deleting with a null selection and null args asks the provider to drop all rows before
        // the insert, so a reader never sees two logins.
        resolver.delete(uri, null, null);
        resolver.insert(uri, cv);
    }


    @Override
    public void getMyCPSInfomation() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();
        addSubscribe(mDataManager.getMyCPSInfomation(requestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<MyCPSInfomationBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<MyCPSInfomationBean> data) {
                        mView.showMyCPSInfo(data.getData());

                        // The main view state is shown only after the CPS data arrives, so a
                        // failed request leaves the view in its previous state.
                        mView.stateMainView();
                    }
                }));
    }

    @Override
    public void checkIsLogin(boolean loggedOut) {
        // Passing true forces the logged-out branch even if a user is still cached; false reads
        // the cached user.
        LoginResponse user = loggedOut ? null : UserManager.getUser();
        // A cached user with an empty token counts as logged out, the same as no user at all.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            mView.checkLogined(false, null, null);
        } else {
            String nickname = user.getNickname();
            // An empty nickname is replaced by fixed placeholder text so the logged-in header
            // never shows a blank name.
            nickname = ObjectUtils.isEmpty(nickname) ? "未设置昵称" : nickname;
            mView.checkLogined(true, nickname, user.getAvatar());
        }
    }

    @Override
    public void refreshData() {
        // Without a token the profile request is skipped entirely, so no login state update runs
        // from here.
        if (ObjectUtils.isNotEmpty(UserManager.getToken())) {
            loadUserData();
        }
    }

    /**
     * 加载获取优惠卷的弹窗
     */
    @Override
    public void loadTicket() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();

        addSubscribe(mDataManager.getCouponPopUp(requestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseHomeTicketListBean>(this) {
                    @Override
                    protected void onSuccess(BaseHomeTicketListBean data) {
                        mView.showTicketDialog(data);
                    }
                }));
    }

    @Override
    public void getBadgeCount() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();

        addSubscribe(mDataManager.getBadgeNumber(requestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<GamesPresenter.BadgeCount>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<GamesPresenter.BadgeCount> data) {
                        mView.showBadge(data.getData().getTotal());
                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Badge failures make no view call, so the badge keeps its last value; the
                        // returned true goes back to CommonSubscriber.
                        return true;
                    }
                }));
    }

    @Override
    public void getMyGames() {
        PlayingGamePresenter.RequestBean request = new PlayingGamePresenter.RequestBean();
        // Offset 0 asks for the first page of playing games only.
        request.setOffset(0);
        request.sign();

        addSubscribe(mDataManager.getPlayingGame(request).compose(TransformUtils.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseResponseListBean<PlayingGamePresenter.PlayGamesBean>>(this) {
            @Override
            protected void onSuccess(BaseResponseListBean<PlayingGamePresenter.PlayGamesBean> data) {
                mView.showMyGames(data.getList(), data.getCount());
            }

            @Override
            protected boolean onFailure(int code, String msg) {
                // The view is told explicitly so the game count can show an error state instead of
                // staying stale.
                mView.showMyGameCountError();
                return true;
            }
        }));
    }

    @Override
    public void subscribe() {
        // Both calls are asynchronous, so the contact info and the user profile can arrive in
        // either order.
        getQQ();
        refreshData();
    }

    @Override
    public void unsubscribe() {
        // Delegates to RxPresenter's unSubscribe, the counterpart of the addSubscribe call that
        // each request method uses.
        unSubscribe();
    }
}
