/*
 * Gives callers one object that serves both remote requests and local storage by forwarding each
 * method to one of two injected helpers. Network calls go to the HttpHelper and come back as the
 * same Flowable that helper returns; local calls go to the DBHelper and return plain values or
 * nothing on the caller's thread. The only state is the two helper references set in the
 * constructor. No scheduling, retry, caching or error mapping happens at this layer, so all of
 * that belongs to the helpers or to whoever subscribes. The class needs both helpers before any
 * method is called.
 */
package com.talsaren.zhenhaowan.model;

import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.bean.AboutUSResponseBean;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;
import com.talsaren.zhenhaowan.bean.AdsBean;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.AppShareBean;
import com.talsaren.zhenhaowan.bean.BannerBean;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.BaseResponsePlatformBean;
import com.talsaren.zhenhaowan.bean.CashCouponBean;
import com.talsaren.zhenhaowan.bean.CouponStatusResponseBean;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordDetailBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyResponseBean;
import com.talsaren.zhenhaowan.bean.GameBTBean;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.bean.GameBeanExt;
import com.talsaren.zhenhaowan.bean.GameColumnListBean;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.GameGIftsBean;
import com.talsaren.zhenhaowan.bean.GameRecommendBean;
import com.talsaren.zhenhaowan.bean.GameReserveBean;
import com.talsaren.zhenhaowan.bean.GameSimpleBean;
import com.talsaren.zhenhaowan.bean.GameTopicBean;
import com.talsaren.zhenhaowan.bean.GameTypeBean;
import com.talsaren.zhenhaowan.bean.GetMailRequestBean;
import com.talsaren.zhenhaowan.bean.GetMailResponseBean;
import com.talsaren.zhenhaowan.bean.GiftNormalListRequestBean;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.HomeAdBean;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.bean.HomeTicketBean;
import com.talsaren.zhenhaowan.bean.HotGiftBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.bean.IncomeRecordBean;
import com.talsaren.zhenhaowan.bean.IncomeResponseBean;
import com.talsaren.zhenhaowan.bean.InstallGameRequestBean;
import com.talsaren.zhenhaowan.bean.LoginResponse;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;
import com.talsaren.zhenhaowan.bean.MyGiftRequestBean;
import com.talsaren.zhenhaowan.bean.MyNewsResponseBean;
import com.talsaren.zhenhaowan.bean.PageRequestBean;
import com.talsaren.zhenhaowan.bean.PayCouponRequestBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.PayMethodRequestBean;
import com.talsaren.zhenhaowan.bean.PayRequestBean;
import com.talsaren.zhenhaowan.bean.RecommendGameResponseBean;
import com.talsaren.zhenhaowan.bean.RecommendGamesRequestBean;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.bean.SearchBarBean;
import com.talsaren.zhenhaowan.bean.SearchGiftRequestBean;
import com.talsaren.zhenhaowan.bean.SearchPageBean;
import com.talsaren.zhenhaowan.bean.SendEmailBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;
import com.talsaren.zhenhaowan.bean.ServerRequestBean;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.bean.ThirdAccountBean;
import com.talsaren.zhenhaowan.bean.ThirdAuthRequestBean;
import com.talsaren.zhenhaowan.bean.TodayGameBean;
import com.talsaren.zhenhaowan.bean.TodayServiceBean;
import com.talsaren.zhenhaowan.bean.TypeResponseBean;
import com.talsaren.zhenhaowan.bean.UnbindRequestBean;
import com.talsaren.zhenhaowan.bean.UpdateRequestBean;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;
import com.talsaren.zhenhaowan.bean.UpdateUserInfoBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.bean.ZFBAuthInfo;
import com.talsaren.zhenhaowan.bean.ZFBAuthResponse;
import com.talsaren.zhenhaowan.model.db.DBHelper;
import com.talsaren.zhenhaowan.model.http.HttpHelper;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.detail.GoodsDetailPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.explain.BeanExplianPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account.BeanAccountPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangePresenter;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.games.column.ColumnListPresenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailPresenter;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;
import com.talsaren.zhenhaowan.ui.games.news.NewsPresenter;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsPresenter;
import com.talsaren.zhenhaowan.ui.games.typelist.TypeListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGamePresenter;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailPresenter;
import com.talsaren.zhenhaowan.ui.search.SearchPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal.AccountAppealPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result.AppealResultPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.amendpwd.AmendPwdPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.changenumber.ChangeNumberPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.complaintresult.ComplaintResultPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast.MyGiftPastPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.MyNewsPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeDetialFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.DrawMoneyPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail.DrawMoneyDetailPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.income.IncomePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.explain.TicketExplianPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalPresenter;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;

/**
 * Implements both interfaces so callers can depend on one type for network and storage work. Every
 * method here passes its argument unchanged to the same-named method on one helper and returns
 * that helper's result. Adding a method to either interface therefore means adding a matching
 * forwarder here, or this class stops compiling.
 */
public class DataManager implements HttpHelper, DBHelper {
    /**
     * Target of every Flowable-returning method below. It has package-private access and is not
     * final, so code in the same package can swap it after construction.
     */
    HttpHelper mHttpHelper;
    /**
     * Target of the download-task, search-history and ad storage methods. It has the same
     * package-private, non-final access as the network helper.
     */
    DBHelper dbHelper;

    /**
     * Stores both helpers without checking them. A null helper is accepted here and only fails,
     * with a NullPointerException, when a method that forwards to it is first called. A null
     * DBHelper therefore leaves every network method working.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper) {
        mHttpHelper = httpHelper;
        this.dbHelper = dbHelper;
    }

    /**
     * The request type is nested inside a presenter class, so changing that presenter's
     * RequestBean changes this contract as well.
     */
    @Override
    public Flowable<BaseResponseListBean<GameBeanExt>> getGameTypeList(TypeListPresenter.RequestBean body) {
        return mHttpHelper.getGameTypeList(body);
    }

    /**
     * Takes the same request type as getGameList, but the list element is GameBTBean instead of
     * GameBean. The compiler cannot catch a call to the wrong one of the two, only a mismatch in
     * how the result is used.
     */
    @Override
    public Flowable<BaseResponseListBean<GameBTBean>> getHomeGameList(BaseListRequestBean baseListRequestBean) {
        return mHttpHelper.getHomeGameList(baseListRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameBean>> getGameList(BaseListRequestBean baseListRequestBean) {
        return mHttpHelper.getGameList(baseListRequestBean);
    }

    /**
     * Returns the same Flowable the helper built; nothing subscribes here, so any work the helper
     * defers starts only when the caller subscribes.
     */
    @Override
    public Flowable<BaseResponseListBean<BannerBean>> getBanners(BaseListRequestBean body) {
        return mHttpHelper.getBanners(body);
    }

    /**
     * The payload type is owned by GamesPresenter, which ties this model-layer signature to that
     * UI class.
     */
    @Override
    public Flowable<BaseResponseBean<GamesPresenter.ResponseBean>> loadPop(BaseRequestBean requestBean) {
        return mHttpHelper.loadPop(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<AppShareBean>> appShareInfo(BaseRequestBean shareBean) {
        return mHttpHelper.appShareInfo(shareBean);
    }

    /**
     * Takes its own UpdateRequestBean rather than the shared BaseRequestBean, so any extra fields
     * the request needs live in that type.
     */
    @Override
    public Flowable<BaseResponseBean<UpdateResponseBean>> updateApk(UpdateRequestBean body) {
        return mHttpHelper.updateApk(body);
    }


    /**
     * Uses a dedicated ServerRequestBean, while the two history variants below take the generic
     * list request.
     */
    @Override
    public Flowable<BaseResponseListBean<ServerBean>> getServerList(ServerRequestBean requestBean) {
        return mHttpHelper.getServerList(requestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<ServerBean>> getHistoryServer(BaseListRequestBean body) {
        return mHttpHelper.getHistoryServer(body);
    }

    /**
     * Same request type as getHistoryServer but a different element type, ServerBeanTesting.
     * Neither forwarder calls the other, so callers choose the element type by choosing the
     * method.
     */
    @Override
    public Flowable<BaseResponseListBean<ServerBeanTesting>> getHistoryServerV2(BaseListRequestBean body) {
        return mHttpHelper.getHistoryServerV2(body);
    }

    /**
     * Shares ReserveRequestBean with cancelServer, so one built request object can be passed to
     * either call. The raw BaseResponseBean carries no typed payload, and callers get only the
     * untyped envelope.
     */
    @Override
    public Flowable<BaseResponseBean> reserveServer(ReserveRequestBean body) {
        return mHttpHelper.reserveServer(body);
    }

    @Override
    public Flowable<BaseResponseBean> cancelServer(ReserveRequestBean body) {
        return mHttpHelper.cancelServer(body);
    }

    /**
     * Takes a plain BaseRequestBean with no paging fields of its own, unlike the list requests
     * above that use BaseListRequestBean.
     */
    @Override
    public Flowable<BaseResponseListBean<GameSimpleBean>> getHotGameList(BaseRequestBean body) {
        return mHttpHelper.getHotGameList(body);
    }

    @Override
    public Flowable<BaseResponseListBean<GameTypeBean>> getGameType(BaseRequestBean body) {
        return mHttpHelper.getGameType(body);
    }


    /**
     * Uses SearchPresenter.RequestBean, while searchGameList below uses
     * SearchPresenter.SearchRequestBean. The two request shapes are separate types, so one cannot
     * be passed in place of the other.
     */
    @Override
    public Flowable<BaseResponseListBean<GameSimpleBean>> quickSearchMath(SearchPresenter.RequestBean body) {
        return mHttpHelper.quickSearchMath(body);
    }

    @Override
    public Flowable<BaseResponseListBean<GameBean>> searchGameList(SearchPresenter.SearchRequestBean body) {
        return mHttpHelper.searchGameList(body);
    }

    @Override
    public Flowable<BaseResponseBean<GameDetailBean>> getGameDetail(GameDetailPresenter.RequestBean body) {
        return mHttpHelper.getGameDetail(body);
    }

    /**
     * The payload type is nested in GiftDetailPresenter, while getGiftList returns GiftsBean from
     * the bean package.
     */
    @Override
    public Flowable<BaseResponseBean<GiftDetailPresenter.GiftReceive>> receiveGift(GiftNormalReceiveRequestBean body) {
        return mHttpHelper.receiveGift(body);
    }

    /**
     * This overload and the next share a name and differ only in request type. Java picks one at
     * compile time from the argument's static type: a variable declared as
     * GiftNormalListRequestBean selects this one, and a SearchGiftRequestBean selects the next. A
     * bare null argument matches both and does not compile.
     */
    @Override
    public Flowable<BaseResponseListBean<GiftsBean>> getGiftList(GiftNormalListRequestBean body) {
        return mHttpHelper.getGiftList(body);
    }

    /**
     * Resolves to the helper's SearchGiftRequestBean overload, because the parameter's static type
     * is used when this call is compiled.
     */
    @Override
    public Flowable<BaseResponseListBean<GiftsBean>> getGiftList(SearchGiftRequestBean body) {
        return mHttpHelper.getGiftList(body);
    }

    /**
     * Has exactly the same parameter and return types as getSubject, so swapping the two compiles
     * without complaint. Only the helper method that is reached differs.
     */
    @Override
    public Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getTypes(BaseListRequestBean body) {
        return mHttpHelper.getTypes(body);
    }


    @Override
    public Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getSubject(BaseListRequestBean body) {
        return mHttpHelper.getSubject(body);
    }


    /**
     * The element type is InviteRecordsPresenter.InviteBean, nested in that presenter.
     */
    @Override
    public Flowable<BaseResponseListBean<InviteRecordsPresenter.InviteBean>> getInviteList(BaseListRequestBean body) {
        return mHttpHelper.getInviteList(body);
    }


    /**
     * The outer wrapper is WithdrawalPresenter's own DrawMoneyResponseListBean, not the shared
     * BaseResponseListBean, so the generic list-handling code written for the shared type does not
     * accept this result.
     */
    @Override
    public Flowable<WithdrawalPresenter.DrawMoneyResponseListBean<WithdrawalPresenter.PlatformList>> getDrawMoneyPlatformInfo(BaseRequestBean body) {
        return mHttpHelper.getDrawMoneyPlatformInfo(body);
    }

    /**
     * The raw BaseResponseBean return carries no typed payload, so any result beyond the envelope
     * must be read untyped.
     */
    @Override
    public Flowable<BaseResponseBean> drawMoneyApplication(WithdrawalPresenter.DrawMoneyRequestBean body) {
        return mHttpHelper.drawMoneyApplication(body);
    }


    /**
     * Local storage section: unlike the network methods, these return values directly instead of a
     * Flowable. They run on whatever thread calls them, because nothing here moves work elsewhere.
     */
    @Override
    public List<DownloadTaskBean> getAllTasks() {
        return dbHelper.getAllTasks();
    }

    /**
     * Passes the game and path through unchecked; any validation of a null bean or an empty path
     * happens only in the DB helper, if at all.
     */
    @Override
    public DownloadTaskBean addTask(GameBean gameBean, String path) {
        return dbHelper.addTask(gameBean, path);
    }

    /**
     * Returns the helper's boolean unchanged; this layer adds no meaning to true or false.
     */
    @Override
    public boolean deleteTask(DownloadTaskBean taskBean) {
        return dbHelper.deleteTask(taskBean);
    }

    /**
     * The int state is forwarded unvalidated, so any range or set of allowed states is enforced
     * only by the DB helper, if at all.
     */
    @Override
    public void updateTask(DownloadTaskBean taskBean, int state) {
        dbHelper.updateTask(taskBean, state);
    }

    @Override
    public List<String> getSearchWord() {
        return dbHelper.getSearchWord();
    }

    /**
     * The word goes to the helper as given, with no trimming, null check or duplicate check here.
     */
    @Override
    public void setSearchWord(String s) {
        dbHelper.setSearchWord(s);
    }

    @Override
    public void cleanSearchHistory() {
        dbHelper.cleanSearchHistory();
    }

    /**
     * Both this method and saveAds take and return AdsBean. The returned bean comes from the
     * helper, and this layer does not say whether it is the same instance that was passed in.
     */
    @Override
    public AdsBean findAdsImage(AdsBean adsBean) {
        return dbHelper.findAdsImage(adsBean);
    }

    @Override
    public AdsBean saveAds(AdsBean adsBean) {
        return dbHelper.saveAds(adsBean);
    }

    /**
     * Takes no argument, unlike findAdsImage, so which record comes back is decided entirely by
     * the DB helper.
     */
    @Override
    public AdsBean findAd() {
        return dbHelper.findAd();
    }

    /**
     * Back to network calls. The request type is LoginPresenter.RequestBean, and the LoginResponse
     * payload arrives inside the shared BaseResponseBean envelope.
     */
    @Override
    public Flowable<BaseResponseBean<LoginResponse>> login(LoginPresenter.RequestBean body) {
        return mHttpHelper.login(body);
    }

    @Override
    public Flowable<BaseResponseBean<UserInfoResponseBean>> getUserInfo(BaseRequestBean baseBean) {
        return mHttpHelper.getUserInfo(baseBean);
    }

    /**
     * The envelope is MyNewsPresenter.BaseResponseListBean, a nested type that has the same simple
     * name as the imported bean-package BaseResponseListBean. It stays qualified so the two are
     * not mixed up.
     */
    @Override
    public Flowable<MyNewsPresenter.BaseResponseListBean<MyNewsResponseBean>> loadNotice(PageRequestBean pageRequestBean) {
        return mHttpHelper.loadNotice(pageRequestBean);

    }

    @Override
    public Flowable<BaseResponseBean<AboutUSResponseBean>> aboutUs(BaseRequestBean baseBean) {
        return mHttpHelper.aboutUs(baseBean);

    }

    /**
     * Takes GetMailRequestBean and returns GetMailResponseBean, a pairing that no other method
     * here uses.
     */
    @Override
    public Flowable<BaseResponseBean<GetMailResponseBean>> checkUser(GetMailRequestBean body) {
        return mHttpHelper.checkUser(body);

    }

    @Override
    public Flowable<BaseResponseBean<MyCPSInfomationBean>> getMyCPSInfomation(BaseRequestBean baseBean) {
        return mHttpHelper.getMyCPSInfomation(baseBean);
    }

    /**
     * This bind method and unbindThirdPlatformAccount both return the raw envelope. The state
     * query below uses its own BaseResponsePlatformBean wrapper instead.
     */
    @Override
    public Flowable<BaseResponseBean> bindThirdPlatformAccount(ThirdAuthRequestBean body) {
        return mHttpHelper.bindThirdPlatformAccount(body);
    }

    @Override
    public Flowable<BaseResponseBean> unbindThirdPlatformAccount(UnbindRequestBean body) {
        return mHttpHelper.unbindThirdPlatformAccount(body);
    }

    /**
     * BaseResponsePlatformBean is a separate wrapper type, so code that unpacks BaseResponseBean
     * cannot be reused on this result.
     */
    @Override
    public Flowable<BaseResponsePlatformBean<ThirdAccountBean>> queryPlatformAuthorizedState(BaseRequestBean body) {
        return mHttpHelper.queryPlatformAuthorizedState(body);
    }

    /**
     * Both the request and the payload use the ZFB-prefixed bean types.
     */
    @Override
    public Flowable<BaseResponseBean<ZFBAuthResponse>> getPlatformAuthInfo(ZFBAuthInfo zfbAuthInfo) {
        return mHttpHelper.getPlatformAuthInfo(zfbAuthInfo);
    }

    @Override
    public Flowable<BaseResponseBean<AmendPwdPresenter.ResponseBean>> amendPwd(AmendPwdPresenter.RequestBean bean) {
        return mHttpHelper.amendPwd(bean);
    }

    /**
     * This method, requestMailCode and requestVerifyCode each take a different request type but
     * return the same raw envelope, so callers can tell them apart only by which method they
     * invoked.
     */
    @Override
    public Flowable<BaseResponseBean> sendSms(SendSmsBean smsBean) {
        return mHttpHelper.sendSms(smsBean);
    }

    @Override
    public Flowable<BaseResponseBean> requestMailCode(SendEmailBean sendEmailBean) {
        return mHttpHelper.requestMailCode(sendEmailBean);
    }

    @Override
    public Flowable<BaseResponseBean> requestVerifyCode(ValidUserPresenter.RequestBean bean) {
        return mHttpHelper.requestVerifyCode(bean);
    }


    /**
     * This method and bindingEmail take two different nested types from BindingNumberPresenter,
     * RequestBean and BindEmailBean.
     */
    @Override
    public Flowable<BaseResponseBean> binding(BindingNumberPresenter.RequestBean requestBean) {
        return mHttpHelper.binding(requestBean);
    }


    @Override
    public Flowable<BaseResponseBean> bindingEmail(BindingNumberPresenter.BindEmailBean bindEmailBean) {
        return mHttpHelper.bindingEmail(bindEmailBean);
    }

    @Override
    public Flowable<BaseResponseBean> rebind(ChangeNumberPresenter.RequestBean requestBean) {
        return mHttpHelper.rebind(requestBean);
    }

    /**
     * The parameter name is kept as it stands; the value is forwarded unchanged like every other
     * argument here.
     */
    @Override
    public Flowable<BaseResponseBean> register(RegisterBean intimacy) {
        return mHttpHelper.register(intimacy);
    }

    @Override
    public Flowable<BaseResponseBean> feedback(FeedbackPresenter.RequestBean requestBean) {
        return mHttpHelper.feedback(requestBean);
    }

    /**
     * Takes the same FindPwdPresenter.RequestBean as findAccount further down. This one returns
     * the raw envelope, while findAccount returns a typed FindPwdPresenter.ResponseBean.
     */
    @Override
    public Flowable<BaseResponseBean> findPwd(FindPwdPresenter.RequestBean requestBean) {
        return mHttpHelper.findPwd(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> resetPwd(ResetPwdPresenter.RequestBean passwordResetBean) {
        return mHttpHelper.resetPwd(passwordResetBean);
    }


    /**
     * Takes MyGiftRequestBean, while deleteMyGift below takes a type nested in
     * MyGiftPastPresenter.
     */
    @Override
    public Flowable<BaseResponseListBean<MyGiftListBean>> myGiftList(MyGiftRequestBean body) {
        return mHttpHelper.myGiftList(body);
    }

    @Override
    public Flowable<BaseResponseBean> deleteMyGift(MyGiftPastPresenter.DeleteMyGiftBean deleteMyGiftBean) {
        return mHttpHelper.deleteMyGift(deleteMyGiftBean);
    }

    @Override
    public Flowable<BaseResponseBean> logout(BaseRequestBean baseRequestBean) {
        return mHttpHelper.logout(baseRequestBean);
    }

    /**
     * The element type UserDataPresenter.CityList is nested in the same presenter whose types
     * upLoadIcon uses.
     */
    @Override
    public Flowable<BaseResponseListBean<UserDataPresenter.CityList>> loadAddress(BaseRequestBean baseRequestBean) {
        return mHttpHelper.loadAddress(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean> updateUserInfo(UpdateUserInfoBean body) {
        return mHttpHelper.updateUserInfo(body);
    }

    /**
     * Both the request and the response types are nested in UserDataPresenter.
     */
    @Override
    public Flowable<BaseResponseBean<UserDataPresenter.UpdateUserIconResponse>> upLoadIcon(UserDataPresenter.UpdateUserIconBean updateUserIconBean) {
        return mHttpHelper.upLoadIcon(updateUserIconBean);
    }

    /**
     * Shares RechargeRecordPresenter.RequestBean with requestChargeHistory. This one wraps a
     * single ChargeItem in BaseResponseBean, while the history call uses the presenter's own
     * ResponseBean wrapper.
     */
    @Override
    public Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItem>> userPay(RechargeRecordPresenter.RequestBean body) {
        return mHttpHelper.userPay(body);
    }

    @Override
    public Flowable<RechargeRecordPresenter.ResponseBean<RechargeRecordPresenter.ChargeItem>> requestChargeHistory(@Body RechargeRecordPresenter.RequestBean body) {
        return mHttpHelper.requestChargeHistory(body);
    }

    /**
     * The wrapper is PayRecordPresenter.ResponsePayBean, which is separate from the recharge
     * history wrapper even though both describe record lists.
     */
    @Override
    public Flowable<PayRecordPresenter.ResponsePayBean<PayRecordPresenter.PayItem>> requestPayHistory(@Body PayRecordPresenter.RequestBean body) {
        return mHttpHelper.requestPayHistory(body);
    }

    @Override
    public Flowable<BaseResponseBean<PayMethodBean>> requestPayMethod(PayMethodRequestBean body) {
        return mHttpHelper.requestPayMethod(body);
    }

    /**
     * This method, requestWechatOrder and requestMiniWXOrder all take PayRequestBean and differ
     * only in payload type, so one request object can be sent through any of the three.
     */
    @Override
    public Flowable<BaseResponseBean<AliResponseBean>> requestAlipayOrder(PayRequestBean body) {
        return mHttpHelper.requestAlipayOrder(body);
    }

    /**
     * The status request and response types are both nested in UserPayPresenter.
     */
    @Override
    public Flowable<BaseResponseBean<UserPayPresenter.StatusResponseBean>> requestAlipayStatus(UserPayPresenter.StatusRequestBean requestBean) {
        return mHttpHelper.requestAlipayStatus(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<WechatResponseBean>> requestWechatOrder(PayRequestBean body) {
        return mHttpHelper.requestWechatOrder(body);
    }

    @Override
    public Flowable<BaseResponseBean<MiniWxResponseBean>> requestMiniWXOrder(PayRequestBean body) {
        return mHttpHelper.requestMiniWXOrder(body);
    }

    /**
     * The payload type belongs to MainFragment, a UI class, so changing that fragment's
     * ResponseBean changes this model interface.
     */
    @Override
    public Flowable<BaseResponseBean<MainFragment.ResponseBean>> requestApiKEY(BaseRequestBean body) {
        return mHttpHelper.requestApiKEY(body);
    }

    @Override
    public Flowable<BaseResponseBean<UserPayPresenter.InfoResponseBean>> requestAccountRest(BaseRequestBean baseRequestBean) {
        return mHttpHelper.requestAccountRest(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<NewsPresenter.ResponseBean>> getPushNewsDetail(NewsPresenter.RequestBean body) {
        return mHttpHelper.getPushNewsDetail(body);
    }

    /**
     * Returns GameSpecialPresenter.ResponseBean inside the shared list envelope, while
     * getTopGameProjectList below uses the presenter's own BaseResponseListBean2 wrapper.
     */
    @Override
    public Flowable<BaseResponseListBean<GameSpecialPresenter.ResponseBean>> getGameProjectList(BaseListRequestBean body) {
        return mHttpHelper.getGameProjectList(body);
    }

    /**
     * The element type GameColumnListBean is also used by getGameColumnList, but the two calls
     * take different request types.
     */
    @Override
    public Flowable<BaseResponseListBean<GameColumnListBean>> getGameProjectInfo(SpecialDetialsPresenter.RequestBean body) {
        return mHttpHelper.getGameProjectInfo(body);
    }

    /**
     * This method, getGameRecommend and getGameGift share GamesPresenter.TopicBean as input and
     * return bare bean types with no BaseResponseBean envelope around them.
     */
    @Override
    public Flowable<GameTopicBean> getGameTopic(GamesPresenter.TopicBean body) {
        return mHttpHelper.getGameTopic(body);
    }

    @Override
    public Flowable<GameRecommendBean> getGameRecommend(GamesPresenter.TopicBean body) {
        return mHttpHelper.getGameRecommend(body);
    }

    @Override
    public Flowable<GameGIftsBean> getGameGift(GamesPresenter.TopicBean body) {
        return mHttpHelper.getGameGift(body);
    }

    /**
     * Shares PlayingGamePresenter.RequestBean with getPlayingGame; only the element type of the
     * list differs.
     */
    @Override
    public Flowable<BaseResponseListBean<PlayingGamePresenter.BookedGamesBean>> getBookedGame(PlayingGamePresenter.RequestBean body) {
        return mHttpHelper.getBookedGame(body);
    }

    @Override
    public Flowable<BaseResponseListBean<PlayingGamePresenter.PlayGamesBean>> getPlayingGame(PlayingGamePresenter.RequestBean body) {
        return mHttpHelper.getPlayingGame(body);
    }


    /**
     * Uses BaseHomeTicketListBean, the same wrapper getExchangeCode returns, though the request
     * types differ.
     */
    @Override
    public Flowable<BaseHomeTicketListBean<HomeTicketBean>> getCouponPopUp(BaseRequestBean body) {
        return mHttpHelper.getCouponPopUp(body);
    }

    @Override
    public Flowable<BaseResponseBean<SearchBarBean>> searchBar(BaseRequestBean body) {
        return mHttpHelper.searchBar(body);
    }

    /**
     * The network AdsBean result is handed straight back; nothing here stores it through the DB
     * helper. Callers wanting it cached must call saveAds themselves.
     */
    @Override
    public Flowable<BaseResponseBean<AdsBean>> getAds(BaseRequestBean body) {
        return mHttpHelper.getAds(body);
    }

    @Override
    public Flowable<BaseResponseListBean<SearchPageBean>> searchPage(BaseRequestBean body) {
        return mHttpHelper.searchPage(body);
    }

    @Override
    public Flowable<BaseHomeTicketListBean<HomeTicketBean>> getExchangeCode(TicketPresenter.ExchangeTicketBean body) {
        return mHttpHelper.getExchangeCode(body);
    }

    /**
     * Shares GiftDetailPresenter.RequestBean with getActiveGiftInfo; the payload is GiftsBean here
     * and ActiveGiftLiteBean there.
     */
    @Override
    public Flowable<BaseResponseBean<GiftsBean>> getGiftInfo(GiftDetailPresenter.RequestBean body) {
        return mHttpHelper.getGiftInfo(body);
    }

    /**
     * This method and getHomeAd return bare bean types rather than an envelope.
     */
    @Override
    public Flowable<HomeGameColumnBean> getGameColumn(BaseRequestBean body) {
        return mHttpHelper.getGameColumn(body);
    }

    @Override
    public Flowable<HomeAdBean> getHomeAd(BaseRequestBean body) {
        return mHttpHelper.getHomeAd(body);
    }

    /**
     * BaseResponseListBean2 is a separate wrapper nested in GameSpecialPresenter, so it is not
     * interchangeable with the shared list envelope.
     */
    @Override
    public Flowable<GameSpecialPresenter.BaseResponseListBean2<GameSpecialPresenter.GameListBean>> getTopGameProjectList(BaseRequestBean body) {
        return mHttpHelper.getTopGameProjectList(body);
    }

    @Override
    public Flowable<BaseResponseListBean<TodayGameBean>> getTodayGame(BaseListRequestBean body) {
        return mHttpHelper.getTodayGame(body);
    }

    @Override
    public Flowable<BaseResponseListBean<GameColumnListBean>> getGameColumnList(ColumnListPresenter.ColumnListRequestBean body) {
        return mHttpHelper.getGameColumnList(body);
    }

    @Override
    public Flowable<BaseResponseListBean<TodayServiceBean>> getTodayService(BaseListRequestBean body) {
        return mHttpHelper.getTodayService(body);
    }

    @Override
    public Flowable<BaseResponseListBean<GameReserveBean>> getGameReserveList(BaseListRequestBean body) {
        return mHttpHelper.getGameReserveList(body);
    }

    /**
     * This method, getHotSaleGift, getRecomGiftList and getNotice all take BaseListRequestBean and
     * return bare types.
     */
    @Override
    public Flowable<HotGiftBean> getHotGift(BaseListRequestBean body) {
        return mHttpHelper.getHotGift(body);
    }

    @Override
    public Flowable<HotSaleGiftBean> getHotSaleGift(BaseListRequestBean body) {
        return mHttpHelper.getHotSaleGift(body);
    }

    @Override
    public Flowable<GiftRecommendBean> getRecomGiftList(BaseListRequestBean body) {
        return mHttpHelper.getRecomGiftList(body);
    }

    /**
     * Returns HotSaleGiftBean, the same type as getHotSaleGift, so the compiler cannot tell the
     * two results apart.
     */
    @Override
    public Flowable<HotSaleGiftBean> getNotice(BaseListRequestBean body) {
        return mHttpHelper.getNotice(body);
    }

    /**
     * Returns BadgeCount inside an envelope, while getDeducMessage returns a bare BadgeCount.
     * Callers must unwrap the two differently.
     */
    @Override
    public Flowable<BaseResponseBean<GamesPresenter.BadgeCount>> getBadgeNumber(BaseRequestBean body) {
        return mHttpHelper.getBadgeNumber(body);
    }

    /**
     * The request type is nested in NoticeDetialFragment, a UI class.
     */
    @Override
    public Flowable<GamesPresenter.BadgeCount> getDeducMessage(NoticeDetialFragment.ReduceMsg body) {
        return mHttpHelper.getDeducMessage(body);
    }


    @Override
    public Flowable<BaseResponseBean<FindPwdPresenter.ResponseBean>> findAccount(FindPwdPresenter.RequestBean body) {
        return mHttpHelper.findAccount(body);
    }

    /**
     * Takes PlayingGamePresenter.CancelRequestBean, unlike cancelServer, which takes
     * ReserveRequestBean.
     */
    @Override
    public Flowable<BaseResponseBean> cancel(PlayingGamePresenter.CancelRequestBean body) {
        return mHttpHelper.cancel(body);
    }


    /**
     * The generic nesting has three levels: the presenter's list wrapper, then IncomeResponseBean,
     * then the IncomeRecordBean elements.
     */
    @Override
    public Flowable<IncomePresenter.IncomeBaseResponseListBean<IncomeResponseBean<IncomeRecordBean>>> getIncomeRecords(IncomePresenter.IncomeRequestBean body) {
        return mHttpHelper.getIncomeRecords(body);
    }

    /**
     * Has the same three-level nesting as getIncomeRecords, built from DrawMoneyPresenter's
     * wrapper and the DrawMoney bean types.
     */
    @Override
    public Flowable<DrawMoneyPresenter.DrawMoneyBaseResponseListBean<DrawMoneyResponseBean<DrawMoneyRecordBean>>> getDrawMoneyRecords(DrawMoneyPresenter.DrawMoneyRequestBean body) {
        return mHttpHelper.getDrawMoneyRecords(body);
    }

    @Override
    public Flowable<BaseResponseBean<DrawMoneyRecordDetailBean>> getDrawMoneyDetail(DrawMoneyDetailPresenter.RequestBean body) {
        return mHttpHelper.getDrawMoneyDetail(body);
    }

    /**
     * This method and checkAppeal take request types from different presenters and return only the
     * raw envelope, so success or failure must be read from that envelope.
     */
    @Override
    public Flowable<BaseResponseBean> checkCode(ComplaintResultPresenter.RequestBean body) {
        return mHttpHelper.checkCode(body);
    }

    @Override
    public Flowable<BaseResponseBean> checkAppeal(AccountAppealPresenter.RequestBean body) {
        return mHttpHelper.checkAppeal(body);
    }

    @Override
    public Flowable<BaseResponseBean<ValidUserPresenter.CodeResponseBean>> checkCodeAppeal(ValidUserPresenter.RequestBean body) {
        return mHttpHelper.checkCodeAppeal(body);
    }

    /**
     * The method name keeps its capital first letter because it has to match the declaration it
     * overrides.
     */
    @Override
    public Flowable<BaseResponseBean<AppealResultPresenter.CipherResponseBean>> CheckCipher(AppealResultPresenter.RequestBean body) {
        return mHttpHelper.CheckCipher(body);
    }

    @Override
    public Flowable<BaseResponseBean<TicketExplianPresenter.ResponseBean>> getCouponExplain(BaseRequestBean body) {
        return mHttpHelper.getCouponExplain(body);
    }

    /**
     * Shares TicketPresenter.RequestBean with getUserHisCouponList, so one request object serves
     * both the current and the history list.
     */
    @Override
    public Flowable<BaseResponseListBean<TicketPresenter.TicketResponseBean>> getUserCouponList(TicketPresenter.RequestBean body) {
        return mHttpHelper.getUserCouponList(body);
    }

    @Override
    public Flowable<BaseResponseListBean<HistoryTicketPresenter.ResponseBean>> getUserHisCouponList(TicketPresenter.RequestBean body) {
        return mHttpHelper.getUserHisCouponList(body);
    }

    /**
     * This method and getGameConsumptionOrderDetails each pair a request type and a payload type
     * nested in the same presenter.
     */
    @Override
    public Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItemInfo>> getOrderInfo(RechargeRecordPresenter.OrderDetailBean body) {
        return mHttpHelper.getOrderInfo(body);
    }

    @Override
    public Flowable<BaseResponseBean<PayRecordPresenter.PayItemDetails>> getGameConsumptionOrderDetails(PayRecordPresenter.GameConsumptionOrderDetails body) {
        return mHttpHelper.getGameConsumptionOrderDetails(body);
    }

    @Override
    public Flowable<BaseResponseBean<FeedbackPresenter.QQGroupBean>> getQQGroup(BaseRequestBean baseRequestBean) {
        return mHttpHelper.getQQGroup(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<BeanMallPresenter.LeBeanInfo>> getBeanMall(@Body BaseRequestBean baseRequestBean) {
        return mHttpHelper.getBeanMall(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<BeanMallPresenter.GoodsDetail>> getBeanMallList(@Body BaseListRequestBean baseRequestBean) {
        return mHttpHelper.getBeanMallList(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<GoodsDetailPresenter.GoodsDetails>> getBeanMallDetail(@Body GoodsDetailPresenter.RequestGoods baseRequestBean) {
        return mHttpHelper.getBeanMallDetail(baseRequestBean);
    }

    /**
     * Shares GoodsDetailPresenter.RequestGoods with getBeanMallDetail and returns only an Integer
     * payload inside the envelope.
     */
    @Override
    public Flowable<BaseResponseBean<Integer>> buyGoods(@Body GoodsDetailPresenter.RequestGoods baseRequestBean) {
        return mHttpHelper.buyGoods(baseRequestBean);
    }

    /**
     * The method name is kept as declared in the overridden interface; renaming it here alone
     * would break the override.
     */
    @Override
    public Flowable<BaseResponseListBean<BeanAccountPresenter.LeBeansAccount>> BeanIcome(@Body BaseListRequestBean requestBean) {
        return mHttpHelper.BeanIcome(requestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<BeanExchangePresenter.BeanExchange>> BeanExchange(@Body BaseListRequestBean requestBean) {
        return mHttpHelper.BeanExchange(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<BeanExplianPresenter.ResponseBean>> BeanExplain(@Body BaseRequestBean requestBean) {
        return mHttpHelper.BeanExplain(requestBean);
    }

    /**
     * The request types for the active-gift calls are nested in the two active-gift presenters.
     */
    @Override
    public Flowable<BaseResponseListBean<ActiveGiftsGameBean>> getActiveGiftsListedGame(ActiveGiftsListedGamePresenter.ActiveGiftsRequestBean body) {
        return mHttpHelper.getActiveGiftsListedGame(body);
    }

    @Override
    public Flowable<BaseResponseListBean<ActiveGiftLiteBean>> getActiveGiftsList(ActiveGiftsListPresenter.ActiveGiftsByGameRequestBean body) {
        return mHttpHelper.getActiveGiftsList(body);
    }

    /**
     * CashCouponBean supplies nested payload types for this method and the other cash-coupon list
     * calls.
     */
    @Override
    public Flowable<BaseResponseBean<CashCouponBean.CashCouponSpecialCount>> getCashCouponSpecialCount(BaseRequestBean body) {
        return mHttpHelper.getCashCouponSpecialCount(body);
    }

    @Override
    public Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameBean>> getCashCouponGameList(BaseListRequestBean body) {
        return mHttpHelper.getCashCouponGameList(body);
    }

    /**
     * The receive payload ActiveGiftReceive is nested in ActiveGiftsListPresenter alongside its
     * request type.
     */
    @Override
    public Flowable<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>> receiveActiveGift(ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean body) {
        return mHttpHelper.receiveActiveGift(body);
    }

    @Override
    public Flowable<BaseResponseBean<ActiveGiftLiteBean>> getActiveGiftInfo(GiftDetailPresenter.RequestBean body) {
        return mHttpHelper.getActiveGiftInfo(body);
    }

    @Override
    public Flowable<BaseResponseBean<CouponDetailPresenter.CouponDetails>> getCouponDetail(CouponDetailPresenter.RequestGoods body) {
        return mHttpHelper.getCouponDetail(body);
    }

    /**
     * This method and getCashCouponCommonOrSpecialList return the same element type from different
     * request types.
     */
    @Override
    public Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponGamedList(CashCouponListPresenter.CashCouponListByGameRequestBean body) {
        return mHttpHelper.getCashCouponGamedList(body);
    }

    @Override
    public Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponCommonOrSpecialList(CashCouponListPresenter.CashCouponListCommonOrSpecialRequestBean body) {
        return mHttpHelper.getCashCouponCommonOrSpecialList(body);
    }

    /**
     * This method, requestCouponWechatOrder, requestCouponAlipayOrder and buyCouponLeCoin all take
     * PayCouponRequestBean. The first three reuse the payload types of the non-coupon order calls
     * above.
     */
    @Override
    public Flowable<BaseResponseBean<MiniWxResponseBean>> requestCouponMiniWXOrder(PayCouponRequestBean payCouponRequestBean) {
        return mHttpHelper.requestCouponMiniWXOrder(payCouponRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<WechatResponseBean>> requestCouponWechatOrder(PayCouponRequestBean body) {
        return mHttpHelper.requestCouponWechatOrder(body);
    }

    @Override
    public Flowable<BaseResponseBean<AliResponseBean>> requestCouponAlipayOrder(PayCouponRequestBean body) {
        return mHttpHelper.requestCouponAlipayOrder(body);
    }

    /**
     * The payload is a bare String rather than a structured bean.
     */
    @Override
    public Flowable<BaseResponseBean<String>> buyCouponLeCoin(PayCouponRequestBean body) {
        return mHttpHelper.buyCouponLeCoin(body);
    }

    /**
     * The status request type is nested in CouponDetailPresenter, which also supplies
     * getCouponDetail's types.
     */
    @Override
    public Flowable<BaseResponseBean<CouponStatusResponseBean>> requestCouponStatus(CouponDetailPresenter.StatusRequestBean body) {
        return mHttpHelper.requestCouponStatus(body);
    }

    /**
     * Takes the same SearchGiftRequestBean as the second getGiftList overload, but yields
     * SearchPresenter.SearchGiftListBean elements instead of GiftsBean.
     */
    @Override
    public Flowable<BaseResponseListBean<SearchPresenter.SearchGiftListBean>> getGiftSearchList(SearchGiftRequestBean body) {
        return mHttpHelper.getGiftSearchList(body);
    }

    /**
     * Returns only a String payload inside the envelope.
     */
    @Override
    public Flowable<BaseResponseBean<String>> sendInstallGameLog(InstallGameRequestBean body) {
        return mHttpHelper.sendInstallGameLog(body);
    }

    /**
     * Returns a bare RecommendGameResponseBean, while getSearchRecommendGames wraps GameBean
     * elements in the shared list envelope.
     */
    @Override
    public Flowable<RecommendGameResponseBean> getRecommendGames(RecommendGamesRequestBean body) {
        return mHttpHelper.getRecommendGames(body);
    }

    @Override
    public Flowable<BaseResponseListBean<GameBean>> getSearchRecommendGames(BaseRequestBean body) {
        return mHttpHelper.getSearchRecommendGames(body);
    }

    /**
     * Takes only a BaseRequestBean, so whatever identifies the order must travel in that base
     * request's fields.
     */
    @Override
    public Flowable<BaseResponseBean<String>> notifyCancelCouponOrderWithWaitPay(BaseRequestBean body) {
        return mHttpHelper.notifyCancelCouponOrderWithWaitPay(body);
    }

}
