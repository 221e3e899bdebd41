/*
 * Implements the app's HttpHelper contract by passing each request bean straight to the injected
 * ApiStores and returning its Flowable unchanged. Presenters and screens build a request bean,
 * call one method here and subscribe to what comes back. No method here subscribes, picks threads,
 * retries, unwraps response codes, maps errors or caches, so any of that work belongs to the
 * subscriber or to ApiStores. The only state is the apiStores reference, set by the constructor
 * and read by every method. Because nothing else is stored or changed, the helper puts no order on
 * calls between its methods.
 */
package com.talsaren.zhenhaowan.model.http;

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
import com.talsaren.zhenhaowan.retrofit.ApiStores;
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

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper {
    /**
     * Sole dependency, assigned once in the constructor and only read after that. It is not final,
     * but nothing in this class reassigns it. No null check is made, so a null passed in shows up
     * as a NullPointerException on the first delegated call, not at construction.
     */
    private ApiStores apiStores;

    /**
     * Constructor injection lets the DI container supply the ApiStores; code that builds the
     * helper by hand must pass one in explicitly.
     */
    @Inject
    public RetrofitHelper(ApiStores apiStores) {
        this.apiStores = apiStores;
    }

    /**
     * Element type is GameBeanExt, not the GameBean that getGameList returns, so list adapters for
     * the two results are not interchangeable.
     */
    @Override
    public Flowable<BaseResponseListBean<GameBeanExt>> getGameTypeList(TypeListPresenter.RequestBean requestBean) {
        return apiStores.getGameTypeList(requestBean);
    }

    /**
     * Takes the same BaseListRequestBean as getGameList below but yields GameBTBean items; the
     * request type alone does not tell the endpoints apart, so the caller chooses by method.
     */
    @Override
    public Flowable<BaseResponseListBean<GameBTBean>> getHomeGameList(BaseListRequestBean baseListRequestBean) {
        return apiStores.getHomeGameList(baseListRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameBean>> getGameList(BaseListRequestBean baseListRequestBean) {
        return apiStores.getGameList(baseListRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<BannerBean>> getBanners(BaseListRequestBean baseListRequestBean) {
        return apiStores.getBanners(baseListRequestBean);
    }

    /**
     * The payload type is nested inside GamesPresenter, so changing that nested class changes this
     * helper's contract and the HttpHelper interface with it.
     */
    @Override
    public Flowable<BaseResponseBean<GamesPresenter.ResponseBean>> loadPop(BaseRequestBean requestBean) {
        return apiStores.loadPop(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<AppShareBean>> appShareInfo(BaseRequestBean baseRequestBean) {
        return apiStores.appShareInfo(baseRequestBean);
    }

    /**
     * Version-check result arrives as an UpdateResponseBean inside the standard envelope; deciding
     * whether to download or install is left to the subscriber.
     */
    @Override
    public Flowable<BaseResponseBean<UpdateResponseBean>> updateApk(UpdateRequestBean requestBean) {
        return apiStores.updateApk(requestBean);
    }

    /**
     * Only this server query takes a dedicated ServerRequestBean; the two history variants below
     * take the generic paged BaseListRequestBean.
     */
    @Override
    public Flowable<BaseResponseListBean<ServerBean>> getServerList(ServerRequestBean requestBean) {
        return apiStores.getServerList(requestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<ServerBean>> getHistoryServer(BaseListRequestBean baseListRequestBean) {
        return apiStores.getHistoryServer(baseListRequestBean);
    }

    /**
     * Same input as getHistoryServer but yields ServerBeanTesting items instead of ServerBean.
     * Both variants remain callable, so each caller picks one and must parse the matching item
     * type.
     */
    @Override
    public Flowable<BaseResponseListBean<ServerBeanTesting>> getHistoryServerV2(BaseListRequestBean baseListRequestBean) {
        return apiStores.getHistoryServerV2(baseListRequestBean);
    }

    /**
     * Reserve and cancel share ReserveRequestBean and return a raw BaseResponseBean with no type
     * argument, so subscribers can check only the envelope, not typed payload data.
     */
    @Override
    public Flowable<BaseResponseBean> reserveServer(ReserveRequestBean requestBean) {
        return apiStores.reserveServer(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> cancelServer(ReserveRequestBean requestBean) {
        return apiStores.cancelServer(requestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameSimpleBean>> getHotGameList(BaseRequestBean baseRequestBean) {
        return apiStores.getHotGameList(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameTypeBean>> getGameType(BaseRequestBean baseRequestBean) {
        return apiStores.getGameType(baseRequestBean);
    }

    /**
     * Yields lightweight GameSimpleBean items, while searchGameList below yields full GameBean
     * items, so quick matches and full search results need different rendering.
     */
    @Override
    public Flowable<BaseResponseListBean<GameSimpleBean>> quickSearchMath(SearchPresenter.RequestBean requestBean) {
        return apiStores.quickSearchMath(requestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameBean>> searchGameList(SearchPresenter.SearchRequestBean requestBean) {
        return apiStores.searchGameList(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<GameDetailBean>> getGameDetail(GameDetailPresenter.RequestBean requestBean) {
        return apiStores.getGameDetail(requestBean);
    }

    /**
     * The receive result type is nested in GiftDetailPresenter; the helper keeps no record of
     * received gifts, so repeat calls reach ApiStores each time.
     */
    @Override
    public Flowable<BaseResponseBean<GiftDetailPresenter.GiftReceive>> receiveGift(GiftNormalReceiveRequestBean requestBean) {
        return apiStores.receiveGift(requestBean);
    }

    /**
     * getGiftList is overloaded. Java picks this version or the SearchGiftRequestBean version by
     * the argument's declared (compile-time) type, not its runtime type, and the forwarded
     * ApiStores call is resolved the same way.
     */
    @Override
    public Flowable<BaseResponseListBean<GiftsBean>> getGiftList(GiftNormalListRequestBean requestBean) {
        return apiStores.getGiftList(requestBean);
    }

    /**
     * Same result type as the overload above; only the request bean differs. getGiftSearchList
     * further down also takes a SearchGiftRequestBean but returns SearchGiftListBean items.
     */
    @Override
    public Flowable<BaseResponseListBean<GiftsBean>> getGiftList(SearchGiftRequestBean requestBean) {
        return apiStores.getGiftList(requestBean);
    }

    /**
     * getTypes and getSubject have identical parameter and result types,
     * TypeResponseBean<SimpleGameBean> lists, so one parser can serve both, but they forward to
     * different ApiStores methods.
     */
    @Override
    public Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getTypes(BaseListRequestBean baseRequestBean) {
        return apiStores.getTypes(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getSubject(BaseListRequestBean
                                                                                               baseListRequestBean) {
        return apiStores.getSubject(baseListRequestBean);
    }

    /**
     * The helper stores nothing from the LoginResponse, so any session data in it must be saved by
     * the subscriber.
     */
    @Override
    public Flowable<BaseResponseBean<LoginResponse>> login(LoginPresenter.RequestBean
                                                                   requestBean) {
        return apiStores.login(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<UserInfoResponseBean>> getUserInfo(BaseRequestBean baseRequestBean) {
        return apiStores.getUserInfo(baseRequestBean);
    }


    /**
     * The return type uses MyNewsPresenter's own nested BaseResponseListBean, not the imported
     * bean class of the same simple name, so list handling written for the common wrapper does not
     * apply here.
     */
    @Override
    public Flowable<MyNewsPresenter.BaseResponseListBean<MyNewsResponseBean>> loadNotice(PageRequestBean requestBean) {
        return apiStores.loadNotice(requestBean);
    }


    @Override
    public Flowable<BaseResponseBean<AboutUSResponseBean>> aboutUs(BaseRequestBean requestBean) {
        return apiStores.aboutUs(requestBean);
    }

    /**
     * One of the few account calls with a typed payload: both request and response types are
     * nested in AmendPwdPresenter.
     */
    @Override
    public Flowable<BaseResponseBean<AmendPwdPresenter.ResponseBean>> amendPwd(AmendPwdPresenter.RequestBean requestBean) {
        return apiStores.amendPwd(requestBean);
    }

    /**
     * sendSms, requestMailCode and requestVerifyCode all return the raw envelope, so a subscriber
     * learns only success or failure, never the code value.
     */
    @Override
    public Flowable<BaseResponseBean> sendSms(SendSmsBean requestBean) {
        return apiStores.sendSms(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> requestMailCode(SendEmailBean requestBean) {
        return apiStores.requestMailCode(requestBean);
    }

    /**
     * The same ValidUserPresenter.RequestBean type also feeds checkCodeAppeal further down, so
     * adding a field to it changes what both endpoints receive.
     */
    @Override
    public Flowable<BaseResponseBean> requestVerifyCode(ValidUserPresenter.RequestBean requestBean) {
        return apiStores.requestVerifyCode(requestBean);
    }

    /**
     * binding and bindingEmail both use request types nested in BindingNumberPresenter; rebind
     * below uses ChangeNumberPresenter's bean instead.
     */
    @Override
    public Flowable<BaseResponseBean> binding(BindingNumberPresenter.RequestBean requestBean) {
        return apiStores.binding(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> bindingEmail(BindingNumberPresenter.BindEmailBean requestBean) {
        return apiStores.bindingEmail(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> rebind(ChangeNumberPresenter.RequestBean requestBean) {
        return apiStores.rebind(requestBean);
    }

    /**
     * Registration returns an untyped envelope; unlike login it carries no LoginResponse, so any
     * automatic sign-in afterwards must be a separate call.
     */
    @Override
    public Flowable<BaseResponseBean> register(RegisterBean requestBean) {
        return apiStores.register(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> feedback(FeedbackPresenter.RequestBean requestBean) {
        return apiStores.feedback(requestBean);
    }

    /**
     * Shares FindPwdPresenter.RequestBean with findAccount further down, but this call returns an
     * untyped envelope while findAccount returns a typed FindPwdPresenter.ResponseBean.
     */
    @Override
    public Flowable<BaseResponseBean> findPwd(FindPwdPresenter.RequestBean requestBean) {
        return apiStores.findPwd(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> resetPwd(ResetPwdPresenter.RequestBean requestBean) {
        return apiStores.resetPwd(requestBean);
    }

    /**
     * Uses MyGiftRequestBean; deleteMyGift below uses a bean nested in MyGiftPastPresenter, so
     * listing and deleting a gift do not share a request type.
     */
    @Override
    public Flowable<BaseResponseListBean<MyGiftListBean>> myGiftList(MyGiftRequestBean requestBean) {
        return apiStores.myGiftList(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> deleteMyGift(MyGiftPastPresenter.DeleteMyGiftBean bean) {
        return apiStores.deleteMyGift(bean);
    }

    /**
     * The helper keeps no session state, so nothing local is cleared here; any stored login data
     * must be removed by the caller.
     */
    @Override
    public Flowable<BaseResponseBean> logout(BaseRequestBean baseRequestBean) {
        return apiStores.logout(baseRequestBean);
    }

    /**
     * City entries arrive as UserDataPresenter.CityList items inside the standard list wrapper.
     */
    @Override
    public Flowable<BaseResponseListBean<UserDataPresenter.CityList>> loadAddress(BaseRequestBean baseRequestBean) {
        return apiStores.loadAddress(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean> updateUserInfo(UpdateUserInfoBean satelliteBossBaseBean) {
        return apiStores.updateUserInfo(satelliteBossBaseBean);
    }

    /**
     * Request and response types are both nested in UserDataPresenter; whatever upload form the
     * request takes is left to ApiStores.
     */
    @Override
    public Flowable<BaseResponseBean<UserDataPresenter.UpdateUserIconResponse>> upLoadIcon(UserDataPresenter
                                                                                                   .UpdateUserIconBean requestBody) {
        return apiStores.upLoadIcon(requestBody);
    }

    /**
     * userPay and requestChargeHistory take the same RechargeRecordPresenter.RequestBean, but this
     * one yields a single ChargeItem in the standard envelope while the history call yields a
     * presenter-specific list wrapper of ChargeItem.
     */
    @Override
    public Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItem>> userPay(RechargeRecordPresenter
                                                                                          .RequestBean requestBody) {
        return apiStores.userPay(requestBody);
    }

    /**
     * requestAlipayOrder, requestWechatOrder and requestMiniWXOrder accept the same PayRequestBean
     * and differ only in response type (AliResponseBean, WechatResponseBean, MiniWxResponseBean),
     * so the caller picks the method matching the chosen channel and must handle that channel's
     * payload.
     */
    @Override
    public Flowable<BaseResponseBean<AliResponseBean>> requestAlipayOrder(PayRequestBean requestBody) {
        return apiStores.requestAlipayOrder(requestBody);
    }

    /**
     * Status polling takes its own UserPayPresenter.StatusRequestBean, not the PayRequestBean used
     * to create the order, so the caller must carry over whatever identifies the order.
     */
    @Override
    public Flowable<BaseResponseBean<UserPayPresenter.StatusResponseBean>> requestAlipayStatus(UserPayPresenter.StatusRequestBean requestBody) {
        return apiStores.requestAlipayStatus(requestBody);
    }

    @Override
    public Flowable<BaseResponseBean<WechatResponseBean>> requestWechatOrder(PayRequestBean requestBody) {
        return apiStores.requestWechatOrder(requestBody);
    }

    @Override
    public Flowable<BaseResponseBean<MiniWxResponseBean>> requestMiniWXOrder(PayRequestBean requestBody) {
        return apiStores.requestMiniWXOrder(requestBody);
    }

    /**
     * The payload type is nested in MainFragment, which ties this helper to a UI class's inner
     * type.
     */
    @Override
    public Flowable<BaseResponseBean<MainFragment.ResponseBean>> requestApiKEY(BaseRequestBean requestBody) {
        return apiStores.requestApiKEY(requestBody);
    }

    /**
     * Balance information comes back as UserPayPresenter.InfoResponseBean inside the standard
     * envelope.
     */
    @Override
    public Flowable<BaseResponseBean<UserPayPresenter.InfoResponseBean>> requestAccountRest(BaseRequestBean
                                                                                                    baseRequestBean) {
        return apiStores.requestAccountRest(baseRequestBean);
    }

    /**
     * Returns RechargeRecordPresenter's own ResponseBean wrapper rather than BaseResponseListBean,
     * so paging and list access follow that class's fields.
     */
    @Override
    public Flowable<RechargeRecordPresenter.ResponseBean<RechargeRecordPresenter.ChargeItem>>
    requestChargeHistory(RechargeRecordPresenter.RequestBean requestBody) {
        return apiStores.requestChargeHistory(requestBody);
    }

    /**
     * Like the charge history, this uses a presenter-specific wrapper,
     * PayRecordPresenter.ResponsePayBean, around PayItem entries.
     */
    @Override
    public Flowable<PayRecordPresenter.ResponsePayBean<PayRecordPresenter.PayItem>> requestPayHistory(PayRecordPresenter.RequestBean requestBody) {
        return apiStores.requestPayHistory(requestBody);
    }

    @Override
    public Flowable<BaseResponseBean<NewsPresenter.ResponseBean>> getPushNewsDetail(NewsPresenter.RequestBean requestBody) {
        return apiStores.getPushNewsDetail(requestBody);
    }

    /**
     * getGameProjectList yields GameSpecialPresenter.ResponseBean items; getGameProjectInfo below
     * takes a SpecialDetialsPresenter request and yields GameColumnListBean items, the same
     * element type as getGameColumnList.
     */
    @Override
    public Flowable<BaseResponseListBean<GameSpecialPresenter.ResponseBean>> getGameProjectList(BaseListRequestBean bean) {
        return apiStores.getGameProjectList(bean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameColumnListBean>> getGameProjectInfo(SpecialDetialsPresenter.RequestBean bean) {
        return apiStores.getGameProjectInfo(bean);
    }

    /**
     * getGameTopic, getGameRecommend and getGameGift take the same GamesPresenter.TopicBean and
     * return their bean directly, not wrapped in BaseResponseBean, so any status fields must be
     * read from each bean itself.
     */
    @Override
    public Flowable<GameTopicBean> getGameTopic(GamesPresenter.TopicBean requestBody) {
        return apiStores.getGameTopic(requestBody);
    }

    @Override
    public Flowable<GameRecommendBean> getGameRecommend(GamesPresenter.TopicBean requestBody) {
        return apiStores.getGameRecommend(requestBody);
    }

    @Override
    public Flowable<GameGIftsBean> getGameGift(GamesPresenter.TopicBean requestBody) {
        return apiStores.getGameGift(requestBody);
    }

    /**
     * getBookedGame, cancel and getPlayingGame all use request types nested in
     * PlayingGamePresenter; cancel returns only the untyped envelope.
     */
    @Override
    public Flowable<BaseResponseListBean<PlayingGamePresenter.BookedGamesBean>> getBookedGame(PlayingGamePresenter
                                                                                                      .RequestBean baseRequestBean) {
        return apiStores.getBookedGame(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<FindPwdPresenter.ResponseBean>> findAccount(FindPwdPresenter.RequestBean
                                                                                         requestBean) {
        return apiStores.findAccount(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean> cancel(PlayingGamePresenter.CancelRequestBean cancelRequestBean) {
        return apiStores.cancel(cancelRequestBean);
    }

    /**
     * Takes a GetMailRequestBean and yields a GetMailResponseBean in the envelope; the helper
     * keeps nothing from the result for later calls.
     */
    @Override
    public Flowable<BaseResponseBean<GetMailResponseBean>> checkUser(GetMailRequestBean requestBean) {
        return apiStores.checkUser(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<MyCPSInfomationBean>> getMyCPSInfomation(BaseRequestBean baseRequestBean) {
        return apiStores.getMyCPSInfomation(baseRequestBean);
    }

    /**
     * Binding and unbinding return untyped envelopes; the current binding state is only available
     * through queryPlatformAuthorizedState below.
     */
    @Override
    public Flowable<BaseResponseBean> bindThirdPlatformAccount(ThirdAuthRequestBean bean) {
        return apiStores.bindThirdPlatformAccount(bean);
    }

    @Override
    public Flowable<BaseResponseBean> unbindThirdPlatformAccount(UnbindRequestBean bean) {
        return apiStores.unbindThirdPlatformAccount(bean);
    }

    /**
     * Uses BaseResponsePlatformBean instead of the common envelope, so its status and payload
     * fields come from that class.
     */
    @Override
    public Flowable<BaseResponsePlatformBean<ThirdAccountBean>> queryPlatformAuthorizedState(BaseRequestBean bean) {
        return apiStores.queryPlatformAuthorizedState(bean);
    }

    /**
     * The HttpHelper method getPlatformAuthInfo forwards to ApiStores.getPlatformAuthorizedInfo,
     * so tracing this call across the two types requires both names.
     */
    @Override
    public Flowable<BaseResponseBean<ZFBAuthResponse>> getPlatformAuthInfo(ZFBAuthInfo info) {
        return apiStores.getPlatformAuthorizedInfo(info);
    }

    @Override
    public Flowable<BaseResponseListBean<InviteRecordsPresenter.InviteBean>> getInviteList(BaseListRequestBean listRequestBean) {
        return apiStores.getInviteList(listRequestBean);
    }

    /**
     * Platform choices come in WithdrawalPresenter's own list wrapper; drawMoneyApplication below
     * returns only an untyped envelope, so the outcome of an application has to be looked up with
     * getDrawMoneyRecords or getDrawMoneyDetail.
     */
    @Override
    public Flowable<WithdrawalPresenter.DrawMoneyResponseListBean<WithdrawalPresenter.PlatformList>> getDrawMoneyPlatformInfo(BaseRequestBean baseRequestBean) {
        return apiStores.getDrawMoneyPlatformInfo(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean> drawMoneyApplication(WithdrawalPresenter.DrawMoneyRequestBean bean) {
        return apiStores.drawMoneyApplication(bean);
    }

    /**
     * Three layers of types: the presenter's list wrapper holds IncomeResponseBean, which is
     * generic over IncomeRecordBean entries. Parsing changes must keep all three in step.
     */
    @Override
    public Flowable<IncomePresenter.IncomeBaseResponseListBean<IncomeResponseBean<IncomeRecordBean>>> getIncomeRecords(IncomePresenter.IncomeRequestBean requestBean) {
        return apiStores.getIncomeRecords(requestBean);
    }

    /**
     * Same three-layer shape as getIncomeRecords: DrawMoneyPresenter's wrapper, then
     * DrawMoneyResponseBean, then DrawMoneyRecordBean entries.
     */
    @Override
    public Flowable<DrawMoneyPresenter.DrawMoneyBaseResponseListBean<DrawMoneyResponseBean<DrawMoneyRecordBean>>> getDrawMoneyRecords(DrawMoneyPresenter.DrawMoneyRequestBean requestBean) {
        return apiStores.getDrawMoneyRecords(requestBean);
    }

    @Override
    public Flowable<BaseResponseBean<DrawMoneyRecordDetailBean>> getDrawMoneyDetail(DrawMoneyDetailPresenter.RequestBean requestBean) {
        return apiStores.getDrawMoneyDetail(requestBean);
    }

    /**
     * checkCode and checkAppeal return untyped envelopes, while checkCodeAppeal and CheckCipher
     * return typed payloads nested in their presenters.
     */
    @Override
    public Flowable<BaseResponseBean> checkCode(ComplaintResultPresenter.RequestBean bean) {
        return apiStores.checkCode(bean);
    }

    @Override
    public Flowable<BaseResponseBean> checkAppeal(AccountAppealPresenter.RequestBean bean) {
        return apiStores.checkAppeal(bean);
    }

    @Override
    public Flowable<BaseResponseBean<ValidUserPresenter.CodeResponseBean>> checkCodeAppeal(ValidUserPresenter.RequestBean bean) {
        return apiStores.checkCodeAppeal(bean);
    }

    /**
     * CheckCipher begins with a capital letter in both this class and ApiStores, so renaming it
     * means changing HttpHelper, ApiStores and every caller together.
     */
    @Override
    public Flowable<BaseResponseBean<AppealResultPresenter.CipherResponseBean>> CheckCipher(AppealResultPresenter.RequestBean bean) {
        return apiStores.CheckCipher(bean);
    }

    /**
     * Explanation text type is nested in TicketExplianPresenter and carried in the standard
     * envelope.
     */
    @Override
    public Flowable<BaseResponseBean<TicketExplianPresenter.ResponseBean>> getCouponExplain(BaseRequestBean baseRequestBean) {
        return apiStores.getCouponExplain(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<TicketPresenter.TicketResponseBean>> getUserCouponList(TicketPresenter
                                                                                                        .RequestBean baseRequestBean) {
        return apiStores.getUserCouponList(baseRequestBean);
    }

    /**
     * The request type is TicketPresenter.RequestBean, the same as for current coupons, but the
     * items are HistoryTicketPresenter.ResponseBean, so current and past coupons need different
     * item parsing.
     */
    @Override
    public Flowable<BaseResponseListBean<HistoryTicketPresenter.ResponseBean>> getUserHisCouponList(TicketPresenter.RequestBean baseRequestBean) {
        return apiStores.getUserHisCouponList(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<PlayingGamePresenter.PlayGamesBean>> getPlayingGame(PlayingGamePresenter.RequestBean baseRequestBean) {
        return apiStores.getPlayingGame(baseRequestBean);
    }

    /**
     * getCouponPopUp and getExchangeCode both yield BaseHomeTicketListBean<HomeTicketBean>, so one
     * handler can display either result, although their requests differ.
     */
    @Override
    public Flowable<BaseHomeTicketListBean<HomeTicketBean>> getCouponPopUp(BaseRequestBean baseRequestBean) {
        return apiStores.getCouponPopUp(baseRequestBean);
    }

    /**
     * Ads, search bar and search page all take a plain BaseRequestBean; only searchPage returns a
     * list wrapper.
     */
    @Override
    public Flowable<BaseResponseBean<AdsBean>> getAds(BaseRequestBean baseRequestBean) {
        return apiStores.getAds(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<SearchBarBean>> searchBar(BaseRequestBean baseRequestBean) {
        return apiStores.searchBar(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<SearchPageBean>> searchPage(BaseRequestBean baseRequestBean) {
        return apiStores.searchPage(baseRequestBean);
    }

    @Override
    public Flowable<BaseHomeTicketListBean<HomeTicketBean>> getExchangeCode(TicketPresenter.ExchangeTicketBean baseRequestBean) {
        return apiStores.getExchangeCode(baseRequestBean);
    }

    /**
     * getGiftInfo and getActiveGiftInfo share GiftDetailPresenter.RequestBean but yield GiftsBean
     * and ActiveGiftLiteBean respectively, so the caller must know which kind of gift it is asking
     * about.
     */
    @Override
    public Flowable<BaseResponseBean<GiftsBean>> getGiftInfo(GiftDetailPresenter.RequestBean baseRequestBean) {
        return apiStores.getGiftInfo(baseRequestBean);
    }

    /**
     * getGameColumn and getHomeAd return their beans with no BaseResponseBean envelope.
     */
    @Override
    public Flowable<HomeGameColumnBean> getGameColumn(BaseRequestBean baseRequestBean) {
        return apiStores.getGameColumn(baseRequestBean);
    }

    @Override
    public Flowable<HomeAdBean> getHomeAd(BaseRequestBean baseRequestBean) {
        return apiStores.getHomeAd(baseRequestBean);
    }

    /**
     * Uses GameSpecialPresenter's BaseResponseListBean2 wrapper, which is distinct from both the
     * common list wrapper and the list type returned by getGameProjectList.
     */
    @Override
    public Flowable<GameSpecialPresenter.BaseResponseListBean2<GameSpecialPresenter.GameListBean>> getTopGameProjectList(BaseRequestBean bean) {
        return apiStores.getTopGameProjectList(bean);
    }

    @Override
    public Flowable<BaseResponseListBean<TodayGameBean>> getTodayGame(BaseListRequestBean bean) {
        return apiStores.getTodayGame(bean);
    }

    /**
     * The only column call with a dedicated request type,
     * ColumnListPresenter.ColumnListRequestBean; the today, service and reserve lists around it
     * use the generic paged request.
     */
    @Override
    public Flowable<BaseResponseListBean<GameColumnListBean>> getGameColumnList(ColumnListPresenter.ColumnListRequestBean columnListRequestBean) {
        return apiStores.getGameColumnList(columnListRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<TodayServiceBean>> getTodayService(BaseListRequestBean bean) {
        return apiStores.getTodayService(bean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameReserveBean>> getGameReserveList(BaseListRequestBean listRequestBean) {
        return apiStores.getGameReserveList(listRequestBean);
    }

    @Override
    public Flowable<HotGiftBean> getHotGift(BaseListRequestBean listRequestBean) {
        return apiStores.getHotGift(listRequestBean);
    }

    /**
     * getHotSaleGift and getNotice both return HotSaleGiftBean with no envelope, so the same
     * parsing serves both even though they forward to different ApiStores methods.
     */
    @Override
    public Flowable<HotSaleGiftBean> getHotSaleGift(BaseListRequestBean listRequestBean) {
        return apiStores.getHotSaleGift(listRequestBean);
    }

    @Override
    public Flowable<GiftRecommendBean> getRecomGiftList(BaseListRequestBean listRequestBean) {
        return apiStores.getRecomGiftList(listRequestBean);
    }

    @Override
    public Flowable<HotSaleGiftBean> getNotice(BaseListRequestBean listRequestBean) {
        return apiStores.getNotice(listRequestBean);
    }

    /**
     * getBadgeNumber wraps GamesPresenter.BadgeCount in the envelope, while getDeducMessage below
     * returns BadgeCount directly, so callers read the count from different levels.
     */
    @Override
    public Flowable<BaseResponseBean<GamesPresenter.BadgeCount>> getBadgeNumber(BaseRequestBean requestBean) {
        return apiStores.getBadgeNumber(requestBean);
    }

    @Override
    public Flowable<GamesPresenter.BadgeCount> getDeducMessage(NoticeDetialFragment.ReduceMsg requestBean) {
        return apiStores.getDeducMessage(requestBean);
    }

    /**
     * Order detail types are nested in RechargeRecordPresenter here and in PayRecordPresenter for
     * the consumption details below, so the two record screens do not share detail beans.
     */
    @Override
    public Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItemInfo>> getOrderInfo(RechargeRecordPresenter.OrderDetailBean detailBean) {
        return apiStores.getOrderInfo(detailBean);
    }

    @Override
    public Flowable<BaseResponseBean<PayRecordPresenter.PayItemDetails>> getGameConsumptionOrderDetails(PayRecordPresenter.GameConsumptionOrderDetails orderDetails) {
        return apiStores.getGameConsumptionOrderDetails(orderDetails);
    }

    /**
     * Group info type is nested in FeedbackPresenter and carried in the standard envelope.
     */
    @Override
    public Flowable<BaseResponseBean<FeedbackPresenter.QQGroupBean>> getQQGroup(BaseRequestBean baseRequestBean) {
        return apiStores.getQQGroup(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<BeanMallPresenter.LeBeanInfo>> getBeanMall(BaseRequestBean baseRequestBean) {
        return apiStores.getBeanMall(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<BeanMallPresenter.GoodsDetail>> getBeanMallList(BaseListRequestBean baseRequestBean) {
        return apiStores.getBeanMallList(baseRequestBean);
    }

    /**
     * buyGoods and getBeanMallDetail share GoodsDetailPresenter.RequestGoods. The purchase result
     * is a bare Integer payload, and its meaning is defined by ApiStores and the server, not here.
     */
    @Override
    public Flowable<BaseResponseBean<Integer>> buyGoods(GoodsDetailPresenter.RequestGoods baseRequestBean) {
        return apiStores.buyGoods(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<GoodsDetailPresenter.GoodsDetails>> getBeanMallDetail(GoodsDetailPresenter.RequestGoods baseRequestBean) {
        return apiStores.getBeanMallDetail(baseRequestBean);
    }

    /**
     * BeanIcome, BeanExchange and BeanExplain begin with capital letters in both this class and
     * ApiStores, so renames must touch HttpHelper, ApiStores and callers together.
     */
    @Override
    public Flowable<BaseResponseListBean<BeanAccountPresenter.LeBeansAccount>> BeanIcome(BaseListRequestBean baseRequestBean) {
        return apiStores.BeanIcome(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<BeanExchangePresenter.BeanExchange>> BeanExchange(BaseListRequestBean baseRequestBean) {
        return apiStores.BeanExchange(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<BeanExplianPresenter.ResponseBean>> BeanExplain(BaseRequestBean baseRequestBean) {
        return apiStores.BeanExplain(baseRequestBean);
    }

    /**
     * Listing games that have active gifts and listing one game's active gifts use separate
     * request beans nested in their presenters.
     */
    @Override
    public Flowable<BaseResponseListBean<ActiveGiftsGameBean>> getActiveGiftsListedGame(ActiveGiftsListedGamePresenter.ActiveGiftsRequestBean requestBean) {
        return apiStores.getActiveGiftsListedGame(requestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<ActiveGiftLiteBean>> getActiveGiftsList(ActiveGiftsListPresenter.ActiveGiftsByGameRequestBean requestBean) {
        return apiStores.getActiveGiftsList(requestBean);
    }

    /**
     * Cash coupon counts and game lists use types nested in CashCouponBean; the two list calls
     * further down share CashCouponGameListBean items but take different request beans.
     */
    @Override
    public Flowable<BaseResponseBean<CashCouponBean.CashCouponSpecialCount>> getCashCouponSpecialCount(BaseRequestBean baseRequestBean) {
        return apiStores.getCashCouponSpecialCount(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameBean>> getCashCouponGameList(BaseListRequestBean listRequestBean) {
        return apiStores.getCashCouponGameList(listRequestBean);
    }

    /**
     * The available payment methods come back as a PayMethodBean, which the caller can use to
     * decide which order method to call.
     */
    @Override
    public Flowable<BaseResponseBean<PayMethodBean>> requestPayMethod(PayMethodRequestBean requestBean) {
        return apiStores.requestPayMethod(requestBean);
    }

    /**
     * Receive result and request both use types nested in ActiveGiftsListPresenter, separate from
     * receiveGift's GiftNormalReceiveRequestBean.
     */
    @Override
    public Flowable<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>> receiveActiveGift(ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean baseRequestBean) {
        return apiStores.receiveActiveGift(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseBean<ActiveGiftLiteBean>> getActiveGiftInfo(GiftDetailPresenter.RequestBean baseRequestBean) {
        return apiStores.getActiveGiftInfo(baseRequestBean);
    }

    /**
     * Coupon detail types are nested in CouponDetailPresenter, and so is the status request used
     * by requestCouponStatus.
     */
    @Override
    public Flowable<BaseResponseBean<CouponDetailPresenter.CouponDetails>> getCouponDetail(CouponDetailPresenter.RequestGoods baseRequestBean) {
        return apiStores.getCouponDetail(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponGamedList(CashCouponListPresenter.CashCouponListByGameRequestBean baseRequestBean) {
        return apiStores.getCashCouponGamedList(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponCommonOrSpecialList(CashCouponListPresenter.CashCouponListCommonOrSpecialRequestBean baseRequestBean) {
        return apiStores.getCashCouponCommonOrSpecialList(baseRequestBean);
    }

    /**
     * The coupon order methods mirror the plain payment order methods with the same response
     * types, but take PayCouponRequestBean instead of PayRequestBean.
     */
    @Override
    public Flowable<BaseResponseBean<MiniWxResponseBean>> requestCouponMiniWXOrder(PayCouponRequestBean requestBody) {
        return apiStores.requestCouponMiniWXOrder(requestBody);
    }

    @Override
    public Flowable<BaseResponseBean<WechatResponseBean>> requestCouponWechatOrder(PayCouponRequestBean requestBody) {
        return apiStores.requestCouponWechatOrder(requestBody);
    }

    @Override
    public Flowable<BaseResponseBean<AliResponseBean>> requestCouponAlipayOrder(PayCouponRequestBean requestBody) {
        return apiStores.requestCouponAlipayOrder(requestBody);
    }

    /**
     * The in-app currency purchase returns a String payload instead of a channel-specific order
     * bean; its meaning is set by ApiStores and the server.
     */
    @Override
    public Flowable<BaseResponseBean<String>> buyCouponLeCoin(PayCouponRequestBean requestBody) {
        return apiStores.buyCouponLeCoin(requestBody);
    }

    /**
     * Coupon payment status uses CouponDetailPresenter.StatusRequestBean and
     * CouponStatusResponseBean, separate from requestAlipayStatus's types.
     */
    @Override
    public Flowable<BaseResponseBean<CouponStatusResponseBean>> requestCouponStatus(CouponDetailPresenter
                                                                                            .StatusRequestBean requestBody) {
        return apiStores.requestCouponStatus(requestBody);
    }

    /**
     * Takes the same SearchGiftRequestBean as the second getGiftList overload but yields
     * SearchPresenter.SearchGiftListBean items, so callers must not swap the two methods.
     */
    @Override
    public Flowable<BaseResponseListBean<SearchPresenter.SearchGiftListBean>> getGiftSearchList(SearchGiftRequestBean baseRequestBean) {
        return apiStores.getGiftSearchList(baseRequestBean);
    }

    /**
     * The helper only returns the Flowable; a caller that wants the String result or any error
     * from this log call must subscribe to it.
     */
    @Override
    public Flowable<BaseResponseBean<String>> sendInstallGameLog(InstallGameRequestBean baseRequestBean) {
       return apiStores.sendInstallGameLog(baseRequestBean);
    }


    /**
     * Returns RecommendGameResponseBean with no envelope, while getSearchRecommendGames below uses
     * the common list wrapper of GameBean.
     */
    @Override
    public Flowable<RecommendGameResponseBean> getRecommendGames(RecommendGamesRequestBean baseRequestBean) {
        return apiStores.getRecommendGames(baseRequestBean);
    }

    @Override
    public Flowable<BaseResponseListBean<GameBean>> getSearchRecommendGames(BaseRequestBean baseRequestBean) {
        return apiStores.getSearchRecommendGames(baseRequestBean);
    }

    /**
     * Takes the plain BaseRequestBean rather than PayCouponRequestBean and yields a String
     * payload; the helper tracks no pending coupon orders.
     */
    @Override
    public Flowable<BaseResponseBean<String>> notifyCancelCouponOrderWithWaitPay(BaseRequestBean baseRequestBean) {
        return apiStores.notifyCancelCouponOrderWithWaitPay(baseRequestBean);
    }
}
