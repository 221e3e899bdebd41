/*
 * Declares the app's network calls as one interface: each method takes a request object, in most
 * cases annotated with Retrofit's @Body, and returns an RxJava Flowable that carries a typed
 * response. Callers hold an implementation of this type and subscribe to the returned Flowable to
 * receive the reply. The interface keeps no state and imposes no order between calls. Most replies
 * come inside generic envelopes, one holding a single payload and one holding a list, while some
 * methods return a response class directly. Many request and response types are nested classes of
 * presenters and of one fragment, so this interface is compiled against those UI classes.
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

import retrofit2.http.Body;

/**
 * Only method signatures are declared here. No URL or HTTP verb annotation appears on any method,
 * so this type alone does not tie a call to an endpoint.
 */
public interface HttpHelper {

    /**
     * The return uses the raw BaseResponseBean with no type argument, so no payload type is fixed.
     * Any payload read from it comes back as the erased type and must be cast; the same holds for
     * every other raw-typed method below.
     */
    Flowable<BaseResponseBean> register(@Body RegisterBean registerBean);



    /**
     * The request type is nested in LoginPresenter, so renaming or moving that nested class breaks
     * this signature and every implementation of it.
     */
    Flowable<BaseResponseBean<LoginResponse>> login(@Body LoginPresenter.RequestBean requestBean);

    /**
     * Both the request and the response are nested classes of UserDataPresenter, so changing
     * either one changes this call's contract.
     */
    Flowable<BaseResponseBean<UserDataPresenter.UpdateUserIconResponse>> upLoadIcon(@Body UserDataPresenter.UpdateUserIconBean headImage);

    /**
     * The payload is a list of CityList entries in the list envelope, requested with the generic
     * BaseRequestBean rather than a dedicated request type.
     */
    Flowable<BaseResponseListBean<UserDataPresenter.CityList>> loadAddress(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseResponseBean> sendSms(@Body SendSmsBean sendSmsBean);

    Flowable<BaseResponseBean> rebind(@Body ChangeNumberPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean> resetPwd(@Body ResetPwdPresenter.RequestBean requestBean);

    /**
     * findPwd and findAccount take the same FindPwdPresenter.RequestBean. A field added to or
     * removed from that class changes what both calls send. Only findAccount declares a typed
     * reply.
     */
    Flowable<BaseResponseBean> findPwd(@Body FindPwdPresenter.RequestBean requestBean);


    Flowable<BaseResponseBean<FindPwdPresenter.ResponseBean>> findAccount(@Body FindPwdPresenter.RequestBean requestBean);

    Flowable<BaseResponseListBean<SearchPageBean>> searchPage(@Body BaseRequestBean baseRequestBean);

    /**
     * The list envelope holds GameSimpleBean, the same element type that getHotGameList returns,
     * so one adapter type can display both results.
     */
    Flowable<BaseResponseListBean<GameSimpleBean>> quickSearchMath(@Body SearchPresenter.RequestBean requestBean);

    /**
     * The response type is nested in MainFragment, a fragment rather than a presenter, so this
     * interface also depends on that class.
     */
    Flowable<BaseResponseBean<MainFragment.ResponseBean>> requestApiKEY(@Body BaseRequestBean baseRequestBean);

    /**
     * userPay and requestChargeHistory share RechargeRecordPresenter.RequestBean and both carry
     * ChargeItem. userPay wraps it in BaseResponseBean, while the history call uses
     * RechargeRecordPresenter's own generic ResponseBean. The two replies therefore have to be
     * unwrapped differently.
     */
    Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItem>> userPay(@Body RechargeRecordPresenter.RequestBean requestBean);

    Flowable<RechargeRecordPresenter.ResponseBean<RechargeRecordPresenter.ChargeItem>> requestChargeHistory(@Body RechargeRecordPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean> binding(@Body BindingNumberPresenter.RequestBean requestBean);

    /**
     * The request for the email binding is a different nested class from the one used for the
     * phone binding above, BindEmailBean rather than RequestBean.
     */
    Flowable<BaseResponseBean> bindingEmail(@Body BindingNumberPresenter.BindEmailBean requestBean);

    Flowable<BaseResponseBean<UserPayPresenter.InfoResponseBean>> requestAccountRest(@Body BaseRequestBean requestBean);

    /**
     * The status query takes its own StatusRequestBean. The two order calls below both take
     * PayRequestBean but declare different response types, AliResponseBean and WechatResponseBean.
     */
    Flowable<BaseResponseBean<UserPayPresenter.StatusResponseBean>> requestAlipayStatus(@Body UserPayPresenter.StatusRequestBean requestBean);

    Flowable<BaseResponseBean<AliResponseBean>> requestAlipayOrder(@Body PayRequestBean payRequestBean);

    Flowable<BaseResponseBean<WechatResponseBean>> requestWechatOrder(@Body PayRequestBean payRequestBean);

    Flowable<BaseResponseBean> requestMailCode(@Body SendEmailBean sendEmailBean);

    /**
     * The envelope here is the nested MyNewsPresenter.BaseResponseListBean. The qualified name
     * selects the nested class even though the imported
     * com.talsaren.zhenhaowan.bean.BaseResponseListBean has the same simple name. Unqualified uses
     * elsewhere resolve to the imported class.
     */
    Flowable<MyNewsPresenter.BaseResponseListBean<MyNewsResponseBean>> loadNotice(@Body PageRequestBean pageRequestBean);

    Flowable<BaseResponseBean> cancel(@Body PlayingGamePresenter.CancelRequestBean requestBean);

    /**
     * reserveServer and cancelServer take the same ReserveRequestBean and both reply with the raw
     * envelope, so only the method chosen tells the two actions apart.
     */
    Flowable<BaseResponseBean> reserveServer(@Body ReserveRequestBean reserveRequestBean);

    Flowable<BaseResponseBean> cancelServer(@Body ReserveRequestBean reserveRequestBean);

    Flowable<BaseResponseBean> checkAppeal(@Body AccountAppealPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean> checkCode(@Body ComplaintResultPresenter.RequestBean requestBean);

    /**
     * checkCodeAppeal and requestVerifyCode share ValidUserPresenter.RequestBean. Only
     * checkCodeAppeal declares a typed reply, CodeResponseBean.
     */
    Flowable<BaseResponseBean<ValidUserPresenter.CodeResponseBean>> checkCodeAppeal(@Body ValidUserPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean> requestVerifyCode(@Body ValidUserPresenter.RequestBean requestBean);

    /**
     * The reply payload is the CipherResponseBean nested in AppealResultPresenter.
     */
    Flowable<BaseResponseBean<AppealResultPresenter.CipherResponseBean>> CheckCipher(@Body AppealResultPresenter.RequestBean requestBean);

    /**
     * getPlayingGame and getBookedGame share PlayingGamePresenter.RequestBean but return different
     * nested element types, PlayGamesBean and BookedGamesBean.
     */
    Flowable<BaseResponseListBean<PlayingGamePresenter.PlayGamesBean>> getPlayingGame(PlayingGamePresenter.RequestBean requestBean);

    Flowable<BaseResponseListBean<PlayingGamePresenter.BookedGamesBean>> getBookedGame(@Body PlayingGamePresenter.RequestBean requestBean);

    /**
     * The list call takes BaseListRequestBean, while the single info call below takes the plain
     * BaseRequestBean even though its parameter is named as a list request.
     */
    Flowable<BaseResponseListBean<BeanMallPresenter.GoodsDetail>> getBeanMallList(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseBean<BeanMallPresenter.LeBeanInfo>> getBeanMall(@Body BaseRequestBean baseListRequestBean);

    /**
     * getBeanMallDetail and buyGoods send the same RequestGoods type. The purchase reply carries
     * an Integer payload.
     */
    Flowable<BaseResponseBean<GoodsDetailPresenter.GoodsDetails>> getBeanMallDetail(@Body GoodsDetailPresenter.RequestGoods goodsDetails);

    Flowable<BaseResponseBean<Integer>> buyGoods(@Body GoodsDetailPresenter.RequestGoods goodsDetails);

    /**
     * BeanExchange and BeanIcome both take BaseListRequestBean and return nested element types
     * from two different presenters.
     */
    Flowable<BaseResponseListBean<BeanExchangePresenter.BeanExchange>> BeanExchange(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseListBean<BeanAccountPresenter.LeBeansAccount>> BeanIcome(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseBean<BeanExplianPresenter.ResponseBean>> BeanExplain(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseResponseListBean<InviteRecordsPresenter.InviteBean>> getInviteList(BaseListRequestBean baseListRequestBean);

    /**
     * The reply is wrapped twice: a DrawMoneyPresenter envelope holds a DrawMoneyResponseBean,
     * which in turn is generic over DrawMoneyRecordBean. getIncomeRecords below has the same
     * two-level shape with income types.
     */
    Flowable<DrawMoneyPresenter.DrawMoneyBaseResponseListBean<DrawMoneyResponseBean<DrawMoneyRecordBean>>> getDrawMoneyRecords(@Body DrawMoneyPresenter.DrawMoneyRequestBean drawMoneyRequestBean);

    Flowable<IncomePresenter.IncomeBaseResponseListBean<IncomeResponseBean<IncomeRecordBean>>> getIncomeRecords(@Body IncomePresenter.IncomeRequestBean incomeRequestBean);

    Flowable<BaseResponseBean<DrawMoneyRecordDetailBean>> getDrawMoneyDetail(@Body DrawMoneyDetailPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean> bindThirdPlatformAccount(@Body ThirdAuthRequestBean thirdAuthRequestBean);

    /**
     * The request and reply are typed with the ZFB auth classes.
     */
    Flowable<BaseResponseBean<ZFBAuthResponse>> getPlatformAuthInfo(@Body ZFBAuthInfo zfbAuthInfo);

    /**
     * This call uses BaseResponsePlatformBean, an envelope distinct from the single and list
     * wrappers used by the neighbouring calls.
     */
    Flowable<BaseResponsePlatformBean<ThirdAccountBean>> queryPlatformAuthorizedState(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseResponseBean> unbindThirdPlatformAccount(@Body UnbindRequestBean unbindRequestBean);

    Flowable<BaseResponseBean<UserInfoResponseBean>> getUserInfo(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseResponseBean> updateUserInfo(@Body UpdateUserInfoBean updateUserInfoBean);

    /**
     * getCouponPopUp and getExchangeCode declare the same BaseHomeTicketListBean<HomeTicketBean>
     * reply, so one consumer type can handle both, although their request types differ.
     */
    Flowable<BaseHomeTicketListBean<HomeTicketBean>> getCouponPopUp(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseHomeTicketListBean<HomeTicketBean>> getExchangeCode(@Body TicketPresenter.ExchangeTicketBean baseRequestBean);

    /**
     * The current and history coupon lists send the same TicketPresenter.RequestBean but receive
     * different nested element types.
     */
    Flowable<BaseResponseListBean<TicketPresenter.TicketResponseBean>> getUserCouponList(@Body TicketPresenter.RequestBean baseRequestBean);

    Flowable<BaseResponseListBean<HistoryTicketPresenter.ResponseBean>> getUserHisCouponList(@Body TicketPresenter.RequestBean baseRequestBean);

    Flowable<BaseResponseBean<TicketExplianPresenter.ResponseBean>> getCouponExplain(@Body BaseRequestBean baseRequestBean);

    /**
     * The payload is declared as a String.
     */
    Flowable<BaseResponseBean<String>> notifyCancelCouponOrderWithWaitPay(BaseRequestBean baseRequestBean);

    /**
     * HomeAdBean is returned directly, with no generic envelope. Its structure is whatever that
     * class defines.
     */
    Flowable<HomeAdBean> getHomeAd(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseResponseListBean<BannerBean>> getBanners(@Body BaseListRequestBean baseListRequestBean);

    /**
     * getTypes and getSubject have identical parameter and return types, so the compiler cannot
     * catch a call to the wrong one.
     */
    Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getTypes(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getSubject(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseListBean<GameSimpleBean>> getHotGameList(@Body BaseRequestBean baseRequestBean);

    Flowable<BaseResponseListBean<GameBTBean>> getHomeGameList(@Body BaseListRequestBean baseListRequestBean);

    /**
     * getGiftList is overloaded on the request type, and the compiler picks the overload from the
     * argument's static type. For example, a variable declared as SearchGiftRequestBean selects
     * the second overload. A bare null literal matches both overloads and does not compile without
     * a cast.
     */
    Flowable<BaseResponseListBean<GiftsBean>> getGiftList(@Body GiftNormalListRequestBean giftNormalListRequestBean);

    Flowable<BaseResponseListBean<GiftsBean>> getGiftList(@Body SearchGiftRequestBean giftNormalListRequestBean);

    /**
     * getGiftInfo and getActiveGiftInfo take the same GiftDetailPresenter.RequestBean and return
     * GiftsBean and ActiveGiftLiteBean respectively.
     */
    Flowable<BaseResponseBean<GiftsBean>> getGiftInfo(@Body GiftDetailPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean<ActiveGiftLiteBean>> getActiveGiftInfo(@Body GiftDetailPresenter.RequestBean requestBean);

    Flowable<BaseResponseListBean<GameBean>> getGameList(@Body BaseListRequestBean baseListRequestBean);

    /**
     * This returns the same list of GameColumnListBean as getGameColumnList further down, but from
     * a SpecialDetialsPresenter request.
     */
    Flowable<BaseResponseListBean<GameColumnListBean>> getGameProjectInfo(@Body SpecialDetialsPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean<GameDetailBean>> getGameDetail(@Body GameDetailPresenter.RequestBean requestBean);

    /**
     * HotGiftBean and GiftRecommendBean are returned directly, without the generic envelope.
     */
    Flowable<HotGiftBean> getHotGift(@Body BaseListRequestBean baseListRequestBean);

    Flowable<GiftRecommendBean> getRecomGiftList(@Body BaseListRequestBean baseListRequestBean);

    /**
     * The request and response are the mail-lookup beans, GetMailRequestBean and
     * GetMailResponseBean.
     */
    Flowable<BaseResponseBean<GetMailResponseBean>> checkUser(@Body GetMailRequestBean getMailRequestBean);

    Flowable<BaseResponseListBean<MyGiftListBean>> myGiftList(@Body MyGiftRequestBean myGiftRequestBean);

    /**
     * The reply uses the list envelope of GameBean. getRecommendGames below returns
     * RecommendGameResponseBean directly.
     */
    Flowable<BaseResponseListBean<GameBean>> getSearchRecommendGames(@Body BaseRequestBean baseRequestBean);

    Flowable<RecommendGameResponseBean> getRecommendGames(@Body RecommendGamesRequestBean recommendGamesRequestBean);

    /**
     * This takes the same SearchGiftRequestBean as the second getGiftList overload but returns
     * SearchPresenter.SearchGiftListBean elements instead of GiftsBean.
     */
    Flowable<BaseResponseListBean<SearchPresenter.SearchGiftListBean>> getGiftSearchList(@Body SearchGiftRequestBean searchGiftRequestBean);

    Flowable<BaseResponseListBean<GameBean>> searchGameList(@Body SearchPresenter.SearchRequestBean searchRequestBean);

    Flowable<BaseResponseBean<SearchBarBean>> searchBar(@Body BaseRequestBean baseRequestBean);

    /**
     * getHotSaleGift and getNotice share both the request and the reply type HotSaleGiftBean.
     */
    Flowable<HotSaleGiftBean> getHotSaleGift(@Body BaseListRequestBean baseRequestBean);

    Flowable<HotSaleGiftBean> getNotice(@Body BaseListRequestBean baseRequestBean);

    /**
     * The order-detail calls each take their own nested request class. The payment history below
     * uses PayRecordPresenter's own generic ResponsePayBean instead of the shared envelope.
     */
    Flowable<BaseResponseBean<PayRecordPresenter.PayItemDetails>> getGameConsumptionOrderDetails(@Body PayRecordPresenter.GameConsumptionOrderDetails requestBean);

    Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItemInfo>> getOrderInfo(@Body RechargeRecordPresenter.OrderDetailBean orderDetailBean);

    Flowable<PayRecordPresenter.ResponsePayBean<PayRecordPresenter.PayItem>> requestPayHistory(@Body PayRecordPresenter.RequestBean requestBean);

    /**
     * getServerList and getHistoryServer list ServerBean, while getHistoryServerV2 lists
     * ServerBeanTesting. Moving a caller between the history variants changes the element type it
     * receives.
     */
    Flowable<BaseResponseListBean<ServerBean>> getServerList(@Body ServerRequestBean serverRequestBean);

    /**
     * getTodayService and getTodayGame take the same BaseListRequestBean and differ only in
     * element type.
     */
    Flowable<BaseResponseListBean<TodayServiceBean>> getTodayService(@Body BaseListRequestBean baseListRequestBeanTodayServiceBean);

    Flowable<BaseResponseListBean<ServerBeanTesting>> getHistoryServerV2(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseListBean<ServerBean>> getHistoryServer(@Body BaseListRequestBean baseListRequestBean);

    Flowable<BaseResponseListBean<TodayGameBean>> getTodayGame(@Body BaseListRequestBean baseListRequestBeanTodayServiceBean);

    /**
     * This installation log call declares a String payload.
     */
    Flowable<BaseResponseBean<String>> sendInstallGameLog(@Body InstallGameRequestBean installGameRequestBean);

    Flowable<BaseResponseListBean<GameTypeBean>> getGameType(@Body BaseRequestBean baseRequestBean);

    /**
     * The type list takes a TypeListPresenter request and yields GameBeanExt elements. getGameType
     * above yields GameTypeBean.
     */
    Flowable<BaseResponseListBean<GameBeanExt>> getGameTypeList(@Body TypeListPresenter.RequestBean requestBean);

    Flowable<BaseResponseListBean<GameColumnListBean>> getGameColumnList(@Body ColumnListPresenter.ColumnListRequestBean requestBean);

    /**
     * HomeGameColumnBean is returned directly, without an envelope.
     */
    Flowable<HomeGameColumnBean> getGameColumn(@Body BaseRequestBean requestBean);

    Flowable<BaseResponseBean<AppShareBean>> appShareInfo(@Body BaseRequestBean baseRequestBean);

    /**
     * getBadgeNumber wraps GamesPresenter.BadgeCount in BaseResponseBean, whereas getDeducMessage
     * returns the same BadgeCount unwrapped. Code that handles one reply cannot be reused
     * unchanged for the other.
     */
    Flowable<BaseResponseBean<GamesPresenter.BadgeCount>> getBadgeNumber(@Body BaseRequestBean baseRequestBean);


    Flowable<BaseResponseListBean<GameReserveBean>> getGameReserveList(@Body BaseListRequestBean baseListRequestBean);
    Flowable<GamesPresenter.BadgeCount> getDeducMessage(@Body NoticeDetialFragment.ReduceMsg msg);
    /**
     * The coupon purchase declares a String payload.
     */
    Flowable<BaseResponseBean<String>> buyCouponLeCoin(@Body PayCouponRequestBean payCouponRequestBean);
    Flowable<BaseResponseBean<CouponDetailPresenter.CouponDetails>> getCouponDetail(@Body CouponDetailPresenter.RequestGoods requestGoods);
    Flowable<BaseResponseBean<CouponStatusResponseBean>> requestCouponStatus(@Body CouponDetailPresenter.StatusRequestBean statusRequestBean);
    /**
     * Each coupon payment call mirrors a plain order call. It takes PayCouponRequestBean in place
     * of PayRequestBean but declares the same response type: AliResponseBean, MiniWxResponseBean
     * or WechatResponseBean.
     */
    Flowable<BaseResponseBean<AliResponseBean>> requestCouponAlipayOrder(@Body PayCouponRequestBean payRequestBean);
    Flowable<BaseResponseBean<MiniWxResponseBean>> requestMiniWXOrder(@Body PayRequestBean payRequestBean);
    Flowable<BaseResponseBean<MiniWxResponseBean>> requestCouponMiniWXOrder(@Body PayCouponRequestBean payRequestBean);
    Flowable<BaseResponseBean<WechatResponseBean>> requestCouponWechatOrder(@Body PayCouponRequestBean aliCouponResponseBeanBean);
    /**
     * The topic, recommend and gift calls share GamesPresenter.TopicBean and each return their own
     * bean directly, without an envelope.
     */
    Flowable<GameTopicBean> getGameTopic(@Body GamesPresenter.TopicBean topicBean);
    Flowable<GameRecommendBean> getGameRecommend(@Body GamesPresenter.TopicBean topicBean);
    Flowable<GameGIftsBean> getGameGift(@Body GamesPresenter.TopicBean topicBean);
    /**
     * The element types are nested classes of CashCouponBean.
     */
    Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameBean>> getCashCouponGameList(@Body BaseListRequestBean baseListRequestBean);
    /**
     * getCashCouponGamedList and getCashCouponCommonOrSpecialList return the same element type but
     * take different nested request classes from CashCouponListPresenter.
     */
    Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponGamedList(@Body CashCouponListPresenter.CashCouponListByGameRequestBean requestBean);
    Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponCommonOrSpecialList(@Body CashCouponListPresenter.CashCouponListCommonOrSpecialRequestBean requestBean);
    Flowable<BaseResponseBean<CashCouponBean.CashCouponSpecialCount>> getCashCouponSpecialCount(@Body BaseRequestBean baseRequestBean);
    /**
     * The pay-method lookup has its own request type.
     */
    Flowable<BaseResponseBean<PayMethodBean>> requestPayMethod(@Body PayMethodRequestBean payMethodRequestBean);
    Flowable<BaseResponseBean<AdsBean>> getAds(@Body BaseRequestBean baseRequestBean);
    /**
     * The active-gift calls take request types nested in two different presenters. The list call
     * returns ActiveGiftLiteBean, the same type getActiveGiftInfo returns.
     */
    Flowable<BaseResponseListBean<ActiveGiftsGameBean>> getActiveGiftsListedGame(@Body ActiveGiftsListedGamePresenter.ActiveGiftsRequestBean requestBean);
    Flowable<BaseResponseListBean<ActiveGiftLiteBean>>getActiveGiftsList(@Body ActiveGiftsListPresenter.ActiveGiftsByGameRequestBean requestBean);
    /**
     * The active-gift receive call uses types nested in ActiveGiftsListPresenter. The ordinary
     * gift receive call below uses GiftNormalReceiveRequestBean and a reply nested in
     * GiftDetailPresenter.
     */
    Flowable<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>>receiveActiveGift(@Body ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean requestBean);
    Flowable<BaseResponseBean<GiftDetailPresenter.GiftReceive>> receiveGift(@Body GiftNormalReceiveRequestBean giftNormalReceiveRequestBean);
    /**
     * The request and response are nested in NewsPresenter.
     */
    Flowable<BaseResponseBean<NewsPresenter.ResponseBean>> getPushNewsDetail(NewsPresenter.RequestBean requestBean);
    Flowable<BaseResponseBean<FeedbackPresenter.QQGroupBean>> getQQGroup(@Body BaseRequestBean baseRequestBean);
    Flowable<BaseResponseBean<GamesPresenter.ResponseBean>> loadPop(@Body BaseRequestBean requestBean);
    /**
     * getGameProjectList uses the shared list envelope, while getTopGameProjectList uses
     * GameSpecialPresenter's own BaseResponseListBean2 holding a different element type.
     */
    Flowable<BaseResponseListBean<GameSpecialPresenter.ResponseBean>> getGameProjectList(@Body BaseListRequestBean baseListRequestBean);
    Flowable<GameSpecialPresenter.BaseResponseListBean2<GameSpecialPresenter.GameListBean>> getTopGameProjectList(@Body BaseRequestBean baseRequestBean);

    /**
     * The update check has its own request and response beans, UpdateRequestBean and
     * UpdateResponseBean.
     */
    Flowable<BaseResponseBean<UpdateResponseBean>> updateApk(@Body UpdateRequestBean updateRequestBean);


    Flowable<BaseResponseBean<AboutUSResponseBean>> aboutUs(@Body BaseRequestBean requestBean);

    /**
     * feedback, deleteMyGift and drawMoneyApplication each send a presenter-nested request and
     * return the raw envelope.
     */
    Flowable<BaseResponseBean> feedback(@Body FeedbackPresenter.RequestBean requestBean);

    Flowable<BaseResponseBean> deleteMyGift(@Body MyGiftPastPresenter.DeleteMyGiftBean deleteMyGiftBean);

    Flowable<BaseResponseBean> drawMoneyApplication(@Body WithdrawalPresenter.DrawMoneyRequestBean drawMoneyRequestBean);



    /**
     * logout sends only the generic BaseRequestBean and returns the raw envelope.
     */
    Flowable<BaseResponseBean> logout(@Body BaseRequestBean baseRequestBean);

    /**
     * Unlike resetPwd and findPwd, this password call declares a typed reply nested in
     * AmendPwdPresenter.
     */
    Flowable<BaseResponseBean<AmendPwdPresenter.ResponseBean>> amendPwd(@Body AmendPwdPresenter.RequestBean requestBean);

    /**
     * The platform list arrives in WithdrawalPresenter's own DrawMoneyResponseListBean envelope.
     */
    Flowable<WithdrawalPresenter.DrawMoneyResponseListBean<WithdrawalPresenter.PlatformList>> getDrawMoneyPlatformInfo(@Body BaseRequestBean baseRequestBean);

    /**
     * The reply carries MyCPSInfomationBean in the single-payload envelope.
     */
    Flowable<BaseResponseBean<MyCPSInfomationBean>> getMyCPSInfomation(@Body BaseRequestBean baseRequestBean);


}
