/*
 * Declares the backend HTTP API as a Retrofit service interface. Each method maps one POST path
 * and sends its single @Body object through the converter configured on the Retrofit instance. It
 * returns an RxJava 2 stream that emits the parsed reply. Most replies are read through the
 * BaseResponseBean or BaseResponseListBean envelopes, while a few are parsed straight into their
 * own bean. Several paths are bound more than once with different request or response types, so
 * the method a caller picks, not the path, decides how the body is sent and read.
 */
package com.talsaren.zhenhaowan.retrofit;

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
import com.talsaren.zhenhaowan.bean.DownloadRecordRequestBean;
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
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. A path starting with a slash is
 * resolved from the host root and ignores any path segment in the base URL. A path without one is
 * resolved relative to the base URL, so adding or removing that slash can change the URL that is
 * hit. Every method returns Flowable except downloadRecord, so an RxJava 2 call adapter must be
 * registered on the Retrofit instance.
 */
public interface ApiStores {

    //登录接口
    @POST("/v201.user/login")
    Flowable<BaseResponseBean<LoginResponse>> login(@Body LoginPresenter.RequestBean bean);

    //登出接口
    @POST("/v1.user/logout")
    Flowable<BaseResponseBean> logout(@Body BaseRequestBean bean);

    //注册接口
    @POST("/v1.user/register")
    Flowable<BaseResponseBean> register(@Body RegisterBean bean);

    /**
     * Shares ValidUserPresenter.RequestBean with checkCodeAppeal, so a field change in that bean
     * alters both requests; the raw BaseResponseBean binds no payload class.
     */
    @POST("/v1.user/verifyCode")
    Flowable<BaseResponseBean> requestVerifyCode(@Body ValidUserPresenter.RequestBean bean);

    /**
     * Slash-prefixed like the other user calls above it, so it always resolves from the host root
     * whatever path the base URL carries.
     */
    @POST("/v1.user/sendSms")
    Flowable<BaseResponseBean> sendSms(@Body SendSmsBean bean);

    /**
     * No leading slash, so this path is appended relative to the base URL, unlike the
     * slash-prefixed user paths around it.
     */
    @POST("v220.user/complaintResultCheck")
    Flowable<BaseResponseBean> checkCode(@Body ComplaintResultPresenter.RequestBean bean);

    /**
     * Unlike requestVerifyCode, which sends the same request type, this binding reads a
     * CodeResponseBean payload out of the envelope.
     */
    @POST("v1.Appeal/checkCodeAppeal")
    Flowable<BaseResponseBean<ValidUserPresenter.CodeResponseBean>> checkCodeAppeal(@Body ValidUserPresenter.RequestBean bean);

    /**
     * The payload is parsed into UserInfoResponseBean inside the standard envelope.
     */
    @POST("/v4.user/info")
    Flowable<BaseResponseBean<UserInfoResponseBean>> getUserInfo(@Body BaseRequestBean bean);

    /**
     * Sends GetMailRequestBean and reads the matching GetMailResponseBean payload from the
     * envelope.
     */
    @POST("v201.user/check")
    Flowable<BaseResponseBean<GetMailResponseBean>> checkUser(@Body GetMailRequestBean bean);

    /**
     * Reads the reply through BaseResponsePlatformBean rather than BaseResponseBean, so this
     * response has its own envelope class, with ThirdAccountBean as the payload type.
     */
    @POST("v1.share/queryPlatformAuthorizedState")
    Flowable<BaseResponsePlatformBean<ThirdAccountBean>> queryPlatformAuthorizedState(@Body BaseRequestBean bean);

    /**
     * Binding counterpart of unbindThirdPlatformAccount further down; the two send different
     * request beans.
     */
    @POST("v1.share/bindThirdPlatformAccount")
    Flowable<BaseResponseBean> bindThirdPlatformAccount(@Body ThirdAuthRequestBean bean);

    /**
     * List reply: BaseResponseListBean is parameterised with MyGiftListBean as the element type,
     * and any filters travel in MyGiftRequestBean.
     */
    @POST("v1.gift/lists")
    Flowable<BaseResponseListBean<MyGiftListBean>> myGiftList(@Body MyGiftRequestBean bean);

    /**
     * The body type is nested in MyGiftPastPresenter, so changing that nested class changes what
     * this delete request sends.
     */
    @POST("v1.gift/delete")
    Flowable<BaseResponseBean> deleteMyGift(@Body MyGiftPastPresenter.DeleteMyGiftBean bean);

    /**
     * No payload type is bound; any data in the reply is not mapped to a class.
     */
    @POST("v1.user/update")
    Flowable<BaseResponseBean> updateUserInfo(@Body UpdateUserInfoBean bean);

    /**
     * Single AdsBean payload inside the standard envelope.
     */
    @POST("v1.general/bootpage")
    Flowable<BaseResponseBean<AdsBean>>  getAds(@Body BaseRequestBean bean);

    /**
     * The element type of the list envelope is UserDataPresenter.CityList; the request carries
     * only BaseRequestBean.
     */
    @POST("v1.general/area")
    Flowable<BaseResponseListBean<UserDataPresenter.CityList>> loadAddress(@Body BaseRequestBean bean);

    @POST("v1.general/upload")
    Flowable<BaseResponseBean<UserDataPresenter.UpdateUserIconResponse>> upLoadIcon(@Body UserDataPresenter.UpdateUserIconBean bean);

    /**
     * The request body is nested in ChangeNumberPresenter; no payload type is bound on the reply.
     */
    @POST("v1.user/rebind")
    Flowable<BaseResponseBean> rebind(@Body ChangeNumberPresenter.RequestBean bean);

    /**
     * Slash-prefixed, so it resolves from the host root; the body comes from
     * BindingNumberPresenter, as it does for bindingEmail.
     */
    @POST("/v201.user/bind")
    Flowable<BaseResponseBean> binding(@Body BindingNumberPresenter.RequestBean bean);

    /**
     * The payload type UserPayPresenter.InfoResponseBean is nested in the presenter that also owns
     * the order-status beans.
     */
    @POST("v1.user/account")
    Flowable<BaseResponseBean<UserPayPresenter.InfoResponseBean>> requestAccountRest(@Body BaseRequestBean bean);


    /**
     * The same path and PayRequestBean are bound three times (Ali, Wechat, MiniWx replies).
     * Retrofit parses the body only into the declared type, so the caller must pick the method
     * whose response class matches the reply it expects.
     */
    @POST("v1.business/pay")
    Flowable<BaseResponseBean<AliResponseBean>> requestAlipayOrder(@Body PayRequestBean bean);

    /**
     * Sends PayMethodRequestBean and reads a PayMethodBean payload from the standard envelope.
     */
    @POST("v1.Pay/getPayType")
    Flowable<BaseResponseBean<PayMethodBean>> requestPayMethod(@Body PayMethodRequestBean bean);

    /**
     * Second binding of v1.business/pay; identical request type, with the reply read as
     * WechatResponseBean.
     */
    @POST("v1.business/pay")
    Flowable<BaseResponseBean<WechatResponseBean>> requestWechatOrder(@Body PayRequestBean bean);

    /**
     * Third binding of v1.business/pay; the reply is read as MiniWxResponseBean.
     */
    @POST("v1.business/pay")
    Flowable<BaseResponseBean<MiniWxResponseBean>> requestMiniWXOrder(@Body PayRequestBean bean);

    /**
     * v1.Coupon/purchase is bound four times with the same PayCouponRequestBean, here, below, and
     * at buyCouponLeCoin; only the declared payload class differs.
     */
    @POST("v1.Coupon/purchase")
    Flowable<BaseResponseBean<WechatResponseBean>> requestCouponWechatOrder(@Body PayCouponRequestBean bean);

    /**
     * Coupon purchase read as AliResponseBean; same request type as the WeChat variant.
     */
    @POST("v1.Coupon/purchase")
    Flowable<BaseResponseBean<AliResponseBean>> requestCouponAlipayOrder(@Body PayCouponRequestBean bean);

    /**
     * Coupon purchase read as MiniWxResponseBean.
     */
    @POST("v1.Coupon/purchase")
    Flowable<BaseResponseBean<MiniWxResponseBean>> requestCouponMiniWXOrder(@Body PayCouponRequestBean bean);

    /**
     * Status lookup under the same v1.business prefix as the pay calls; coupon orders have their
     * own status path below.
     */
    @POST("v1.business/status")
    Flowable<BaseResponseBean<UserPayPresenter.StatusResponseBean>> requestAlipayStatus(@Body UserPayPresenter.StatusRequestBean bean);

    /**
     * Path segments are sent exactly as written, and this one uses lowercase coupon while the
     * purchase paths use Coupon; changing either case changes the requested URL.
     */
    @POST("v1.coupon/status")
    Flowable<BaseResponseBean<CouponStatusResponseBean>> requestCouponStatus(@Body CouponDetailPresenter.StatusRequestBean bean);

    /**
     * Slash-prefixed; sends SendEmailBean and binds no payload type.
     */
    @POST("/v1.user/sendEmail")
    Flowable<BaseResponseBean> requestMailCode(@Body SendEmailBean bean);

    /**
     * Same path as getNotice, but with a different request type and a different list envelope.
     * MyNewsPresenter.BaseResponseListBean is a separate class from the imported
     * bean.BaseResponseListBean despite the shared simple name.
     */
    @POST("v1.Message/notice")
    Flowable<MyNewsPresenter.BaseResponseListBean<MyNewsResponseBean>> loadNotice(@Body PageRequestBean bean);

    /**
     * Payload type is nested in MainFragment rather than in the bean package.
     */
    @POST("v1.business/config")
    Flowable<BaseResponseBean<MainFragment.ResponseBean>> requestApiKEY(@Body BaseRequestBean bean);

    /**
     * The payload type is GamesPresenter.ResponseBean, nested in the same presenter that supplies
     * TopicBean and BadgeCount.
     */
    @POST("v1.general/popup")
    Flowable<BaseResponseBean<GamesPresenter.ResponseBean>> loadPop(@Body BaseRequestBean bean);

    //修改密码接口
    @POST("v1.user/password")
    Flowable<BaseResponseBean<AmendPwdPresenter.ResponseBean>> amendPwd(@Body AmendPwdPresenter.RequestBean bean);

    //找回账号接口
    @POST("v1.user/findAccount")
    Flowable<BaseResponseBean<FindPwdPresenter.ResponseBean>> findAccount(@Body FindPwdPresenter.RequestBean bean);

    //忘记密码的接口
    @POST("/v1.user/findPassword")
    Flowable<BaseResponseBean> findPwd(@Body FindPwdPresenter.RequestBean bean);

    /**
     * Uses the v201 prefix and no leading slash, unlike findPwd above, which is slash-prefixed.
     */
    @POST("v201.user/resetPassword")
    Flowable<BaseResponseBean> resetPwd(@Body ResetPwdPresenter.RequestBean bean);

    //首页广告
    @POST("v1.General/homeAd")
    Flowable<HomeAdBean> getHomeAd(@Body BaseRequestBean bean);

    //热门游戏
    @POST("/v1.game/hot")
    Flowable<BaseResponseListBean<GameSimpleBean>> getHotGameList(@Body BaseRequestBean bean);

    /**
     * Same path as loadNotice, but the whole body is parsed straight into HotSaleGiftBean, the
     * class getHotSaleGift also uses, with no envelope.
     */
    @POST("v1.Message/notice")
    Flowable<HotSaleGiftBean> getNotice(@Body BaseListRequestBean bean);

    //推荐游戏
    @POST("v1.game/getGameRecom")
    Flowable<GameRecommendBean> getGameRecommend(@Body GamesPresenter.TopicBean bean);

    /**
     * v1 game list with GameBean elements; getHomeGameList sends the same request type to the v4
     * path.
     */
    @POST("/v1.game/getGameList")
    Flowable<BaseResponseListBean<GameBean>> getGameList(@Body BaseListRequestBean bean);

    /**
     * v4 variant of the game list; elements are read as GameBTBean rather than GameBean.
     */
    @POST("/v4.game/getGameList")
    Flowable<BaseResponseListBean<GameBTBean>> getHomeGameList(@Body BaseListRequestBean bean);

    /**
     * Element type is nested in GameSpecialPresenter; sends a BaseListRequestBean.
     */
    @POST("v201.game/getGameProjectList")
    Flowable<BaseResponseListBean<GameSpecialPresenter.ResponseBean>> getGameProjectList(@Body BaseListRequestBean bean);

    /**
     * Read through GameSpecialPresenter.BaseResponseListBean2 rather than the shared list
     * envelope, with GameListBean elements.
     */
    @POST("v1.game/getTopGameProjectList")
    Flowable<GameSpecialPresenter.BaseResponseListBean2<GameSpecialPresenter.GameListBean>> getTopGameProjectList(@Body BaseRequestBean bean);

    /**
     * Takes the same GamesPresenter.TopicBean as getGameRecommend and getGameGift; the body is
     * parsed straight into GameTopicBean with no envelope.
     */
    @POST("v1.game/getRecomGameProject")
    Flowable<GameTopicBean> getGameTopic(@Body GamesPresenter.TopicBean bean);

    //游戏类型
    @POST("/v1.game/getGameType")
    Flowable<BaseResponseListBean<GameTypeBean>> getGameType(@Body BaseRequestBean bean);

    //搜索礼包列表栏
    @POST("/v3.gift/index")
    Flowable<BaseResponseListBean<GiftsBean>> getGiftList(@Body SearchGiftRequestBean bean);

    //游戏推荐礼包
    @POST("v1.Gift/getRecomGift")
    Flowable<GameGIftsBean> getGameGift(@Body GamesPresenter.TopicBean bean);

    //热门礼包
    @POST("v1.gift/getHotGift")
    Flowable<HotGiftBean> getHotGift(@Body BaseListRequestBean bean);

    /**
     * The whole body is parsed into HotSaleGiftBean with no envelope, just as getNotice does.
     */
    @POST("v1.Gift/getHotSaleGift")
    Flowable<HotSaleGiftBean> getHotSaleGift(@Body BaseListRequestBean bean);

    /**
     * This is the only method that returns Observable instead of Flowable, so it composes with
     * Observable operators rather than Flowable ones.
     */
    @POST("v1.general/download")
    Observable<BaseResponseBean> downloadRecord(@Body DownloadRecordRequestBean bean);

    /**
     * Same path, request type and response type as getGameType; it overloads the getGameTypeList
     * name with the v4 binding below.
     */
    @POST("/v1.game/getGameType")
    Flowable<BaseResponseListBean<GameTypeBean>> getGameTypeList(@Body BaseRequestBean bean);

    /**
     * Java overload resolution picks between the two getGameTypeList methods by the argument's
     * static type. A TypeListPresenter.RequestBean goes to v4.game/gameMore, and a BaseRequestBean
     * goes to the v1 type path.
     */
    @POST("v4.game/gameMore")
    Flowable<BaseResponseListBean<GameBeanExt>> getGameTypeList(@Body TypeListPresenter.RequestBean bean);

    /**
     * v5 game detail; the GameDetailBean payload sits inside the standard envelope.
     */
    @POST("v5.game/getGameInfo")
    Flowable<BaseResponseBean<GameDetailBean>>  getGameDetail(@Body GameDetailPresenter.RequestBean bean);

    /**
     * List of TodayGameBean elements; the request is a BaseListRequestBean.
     */
    @POST("v1.game/getTodayGame")
    Flowable<BaseResponseListBean<TodayGameBean>> getTodayGame(@Body BaseListRequestBean bean);

    //服务器列表
    @POST("/v201.service/index")
    Flowable<BaseResponseListBean<ServerBean>> getServerList(@Body ServerRequestBean bean);

    /**
     * Today's services list from the v201 service prefix, with TodayServiceBean elements.
     */
    @POST("v201.service/getTodayService")
    Flowable<BaseResponseListBean<TodayServiceBean>> getTodayService(@Body BaseListRequestBean bean);

    /**
     * Returns ServerBean elements, the same element type as getServerList, but from the history
     * path.
     */
    @POST("/v201.service/historyService")
    Flowable<BaseResponseListBean<ServerBean>> getHistoryServer(@Body BaseListRequestBean bean);

    /**
     * Calls the v3 service index rather than the v201 one, and its elements are read as
     * ServerBeanTesting.
     */
    @POST("/v3.service/index")
    Flowable<BaseResponseListBean<ServerBeanTesting>> getHistoryServerV2(@Body BaseListRequestBean bean);

    //预约
    @POST("/v1.service/reserve")
    Flowable<BaseResponseBean> reserveServer(@Body ReserveRequestBean bean);

    //取消预约
    @POST("v1.service/cancel")
    Flowable<BaseResponseBean> cancelServer(@Body ReserveRequestBean bean);

    /**
     * Same path as cancelServer, but the body is PlayingGamePresenter.CancelRequestBean instead of
     * ReserveRequestBean, so the two can send different fields.
     */
    @POST("v1.service/cancel")
    Flowable<BaseResponseBean> cancel(@Body PlayingGamePresenter.CancelRequestBean bean);

    /**
     * Slash-prefixed v2 path; BannerBean elements in the list envelope.
     */
    @POST("/v2.general/banner")
    Flowable<BaseResponseListBean<BannerBean>> getBanners(@Body BaseListRequestBean bean);

    /**
     * The whole body is parsed into GiftRecommendBean with no envelope.
     */
    @POST("v1.Gift/getRecomGiftList")
    Flowable<GiftRecommendBean> getRecomGiftList(@Body BaseListRequestBean bean);

    //专题
    @POST("v1.game/subjects")
    Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getSubject(@Body BaseListRequestBean bean);

    //标签
    @POST("v1.game/types")
    Flowable<BaseResponseListBean<TypeResponseBean<SimpleGameBean>>> getTypes(@Body BaseListRequestBean bean);

    //在玩的游戏
    @POST("v4.game/playingGame")
    Flowable<BaseResponseListBean<PlayingGamePresenter.PlayGamesBean>> getPlayingGame(@Body PlayingGamePresenter.RequestBean bean);

    //预约的游戏
    @POST("v4.game/getBookedGameList")
    Flowable<BaseResponseListBean<PlayingGamePresenter.BookedGamesBean>> getBookedGame(@Body PlayingGamePresenter.RequestBean bean);

    //通过礼包名字搜索礼包
    @POST("v1.gift/getGiftSearchList")
    Flowable<BaseResponseListBean<SearchPresenter.SearchGiftListBean>> getGiftSearchList(@Body SearchGiftRequestBean bean);

    //快捷搜索键
    @POST("v3.game/search")
    Flowable<BaseResponseListBean<GameSimpleBean>> quickSearchMath(@Body SearchPresenter.RequestBean bean);

    //搜索游戏
    @POST("v201.game/getGameSearchList")
    Flowable<BaseResponseListBean<GameBean>> searchGameList(@Body SearchPresenter.SearchRequestBean bean);

    //搜索栏
    @POST("v1.general/searchBar")
    Flowable<BaseResponseBean<SearchBarBean>> searchBar(@Body BaseRequestBean bean);

    //礼包列表
    @POST("/v3.gift/index")
    Flowable<BaseResponseListBean<GiftsBean>> getGiftList(@Body GiftNormalListRequestBean bean);

    //礼包详情
    @POST("v2.gift/getGiftInfo")
    Flowable<BaseResponseBean<GiftsBean>> getGiftInfo(@Body GiftDetailPresenter.RequestBean bean);

    //领取
    @POST("/v1.gift/receive")
    Flowable<BaseResponseBean<GiftDetailPresenter.GiftReceive>> receiveGift(@Body GiftNormalReceiveRequestBean bean);

    //露米币首页接口
    @POST("v1.User/getLebeansInfo")
    Flowable<BaseResponseBean<BeanMallPresenter.LeBeanInfo>> getBeanMall(@Body BaseRequestBean bean);

    //露米币商城列表
    @POST("v1.Mall/getLebeansMallList")
    Flowable<BaseResponseListBean<BeanMallPresenter.GoodsDetail>> getBeanMallList(@Body BaseListRequestBean bean);

    //露米币商品详情
    @POST("v1.Mall/getLebeansMallInfo")
    Flowable<BaseResponseBean<GoodsDetailPresenter.GoodsDetails>> getBeanMallDetail(@Body  GoodsDetailPresenter.RequestGoods bean);

    //露米币购买商品
    @POST("v1.Mall/buyLebeansMallProduct")
    Flowable<BaseResponseBean<Integer>> buyGoods(@Body  GoodsDetailPresenter.RequestGoods bean);

    //露米币收支明细
    @POST("v1.Mall/getLebeansPayment")
    Flowable<BaseResponseListBean<BeanAccountPresenter.LeBeansAccount>> BeanIcome(@Body  BaseListRequestBean bean);

    //露米币兑换记录
    @POST("v1.Mall/getLebeansMallHistory")
    Flowable<BaseResponseListBean<BeanExchangePresenter.BeanExchange>> BeanExchange(@Body  BaseListRequestBean bean);

    //露米币说明
    @POST("v1.Mall/getLeBeansExplain")
    Flowable<BaseResponseBean<BeanExplianPresenter.ResponseBean>> BeanExplain(@Body BaseRequestBean bean);

    /**
     * Sends only a BaseRequestBean and reads a String payload from the envelope.
     */
    @POST("v1.coupon/closeOrder")
    Flowable<BaseResponseBean<String>> notifyCancelCouponOrderWithWaitPay(@Body BaseRequestBean bean);

    /**
     * The request type CouponDetailPresenter.RequestGoods is a different class from
     * GoodsDetailPresenter.RequestGoods despite the shared simple name.
     */
    @POST("v1.Coupon/productInfo")
    Flowable<BaseResponseBean<CouponDetailPresenter.CouponDetails>> getCouponDetail(@Body CouponDetailPresenter.RequestGoods bean);

    /**
     * Its elements are CashCouponGameListBean, the same element type as getCashCouponGamedList,
     * but this call uses a different request bean and path.
     */
    @POST("v1.Coupon/getSpecialProductList")
    Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponCommonOrSpecialList(@Body CashCouponListPresenter.CashCouponListCommonOrSpecialRequestBean bean);

    /**
     * Reads a single CashCouponSpecialCount payload nested in CashCouponBean.
     */
    @POST("v1.Coupon/specialProduct")
    Flowable<BaseResponseBean<CashCouponBean.CashCouponSpecialCount>> getCashCouponSpecialCount(@Body BaseRequestBean bean);

    /**
     * Game list for cash coupons; elements are CashCouponBean.CashCouponGameBean.
     */
    @POST("v1.Coupon/gameProduct")
    Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameBean>> getCashCouponGameList(@Body BaseListRequestBean bean);

    /**
     * Same element type as getCashCouponCommonOrSpecialList; the request is the by-game bean from
     * CashCouponListPresenter.
     */
    @POST("v1.Coupon/getGameProductList")
    Flowable<BaseResponseListBean<CashCouponBean.CashCouponGameListBean>> getCashCouponGamedList(@Body CashCouponListPresenter.CashCouponListByGameRequestBean bean);

    /**
     * The request and response element types come from ActiveGiftsListPresenter and the bean
     * package respectively.
     */
    @POST("v1.Gift/getGameAllOfGiftList")
    Flowable<BaseResponseListBean<ActiveGiftLiteBean>> getActiveGiftsList(@Body ActiveGiftsListPresenter.ActiveGiftsByGameRequestBean bean);

    /**
     * Element type is ActiveGiftsGameBean; the request bean is nested in
     * ActiveGiftsListedGamePresenter.
     */
    @POST("v1.Gift/getGiftGroupGame")
    Flowable<BaseResponseListBean<ActiveGiftsGameBean>> getActiveGiftsListedGame(@Body ActiveGiftsListedGamePresenter.ActiveGiftsRequestBean bean);

    /**
     * Sends the same GiftDetailPresenter.RequestBean as getGiftInfo but reads an
     * ActiveGiftLiteBean payload.
     */
    @POST("v1.gift/getActivityGiftInfo")
    Flowable<BaseResponseBean<ActiveGiftLiteBean>> getActiveGiftInfo(@Body GiftDetailPresenter.RequestBean bean);

    /**
     * The receive reply is read as ActiveGiftsListPresenter.ActiveGiftReceive, separate from
     * GiftDetailPresenter.GiftReceive used by receiveGift.
     */
    @POST("v1.gift/receiveActivityGift")
    Flowable<BaseResponseBean<ActiveGiftsListPresenter.ActiveGiftReceive>> receiveActiveGift(@Body ActiveGiftsListPresenter.ActiveGiftReceiveRequestBean bean);

    /**
     * Read through BaseHomeTicketListBean, the same envelope and item type that getExchangeCode
     * uses.
     */
    @POST("v1.UserCoupon/getCouponPopUp")
    Flowable<BaseHomeTicketListBean<HomeTicketBean>> getCouponPopUp(@Body BaseRequestBean requestBean);

    /**
     * Exchange requests carry TicketPresenter.ExchangeTicketBean; the reply has the same shape as
     * the coupon pop-up.
     */
    @POST("v1.UserCoupon/getExchangeCode")
    Flowable<BaseHomeTicketListBean<HomeTicketBean>> getExchangeCode(@Body TicketPresenter.ExchangeTicketBean requestBean);

    /**
     * Current coupons; shares TicketPresenter.RequestBean with the history call below.
     */
    @POST("v1.UserCoupon/getUserCouponList")
    Flowable<BaseResponseListBean<TicketPresenter.TicketResponseBean>> getUserCouponList(@Body TicketPresenter.RequestBean requestBean);

    /**
     * Same request type as getUserCouponList, but its elements are
     * HistoryTicketPresenter.ResponseBean.
     */
    @POST("v1.UserCoupon/getUserHisCouponList")
    Flowable<BaseResponseListBean<HistoryTicketPresenter.ResponseBean>> getUserHisCouponList(@Body TicketPresenter.RequestBean requestBean);

    /**
     * Payload type is nested in TicketExplianPresenter.
     */
    @POST("v1.UserCoupon/getCouponExplain")
    Flowable<BaseResponseBean<TicketExplianPresenter.ResponseBean>> getCouponExplain(@Body BaseRequestBean requestBean);

    /**
     * The body is parsed straight into GamesPresenter.BadgeCount, while getBadgeNumber reads the
     * same class wrapped in BaseResponseBean, so the two replies have different shapes.
     */
    @POST("v1.Message/getDeducMessage")
    Flowable<GamesPresenter.BadgeCount> getDeducMessage(@Body NoticeDetialFragment.ReduceMsg requestBean);

    /**
     * BadgeCount arrives inside the standard envelope here.
     */
    @POST("v1.Message/getBadgeNumber")
    Flowable<BaseResponseBean<GamesPresenter.BadgeCount>> getBadgeNumber(@Body BaseRequestBean requestBean);

    /**
     * Appeal check with no payload type bound; the body is AccountAppealPresenter.RequestBean.
     */
    @POST("v1.Appeal/checkAppeal")
    Flowable<BaseResponseBean> checkAppeal(@Body AccountAppealPresenter.RequestBean requestBean);

    /**
     * Reads AppealResultPresenter.CipherResponseBean from the envelope.
     */
    @POST("v1.Appeal/CheckCipher")
    Flowable<BaseResponseBean<AppealResultPresenter.CipherResponseBean>> CheckCipher(@Body AppealResultPresenter.RequestBean requestBean);

    /**
     * Feedback submission; no payload class is bound to the reply.
     */
    @POST("v1.general/feedback")
    Flowable<BaseResponseBean> feedback(@Body FeedbackPresenter.RequestBean requestBean);

    /**
     * The whole body is parsed into HomeGameColumnBean with no envelope.
     */
    @POST("v201.column/getGameColumn")
    Flowable<HomeGameColumnBean> getGameColumn(@Body BaseRequestBean requestBean);

    /**
     * Elements are GameColumnListBean, the same type getGameProjectInfo returns.
     */
    @POST("v1.column/getGameColumnList")
    Flowable<BaseResponseListBean<GameColumnListBean>> getGameColumnList(@Body ColumnListPresenter.ColumnListRequestBean requestBean);

    /**
     * Single consumption-order detail read as PayRecordPresenter.PayItemDetails.
     */
    @POST("v4.User/consumeInfo")
    Flowable<BaseResponseBean<PayRecordPresenter.PayItemDetails>> getGameConsumptionOrderDetails(@Body PayRecordPresenter.GameConsumptionOrderDetails requestBean);

    /**
     * Read through PayRecordPresenter.ResponsePayBean with PayItem elements, not the shared list
     * envelope.
     */
    @POST("v5.user/consume")
    Flowable<PayRecordPresenter.ResponsePayBean<PayRecordPresenter.PayItem>> requestPayHistory(@Body PayRecordPresenter.RequestBean requestBean);

    /**
     * Single recharge-order detail; the request bean is RechargeRecordPresenter.OrderDetailBean.
     */
    @POST("v2.Business/orderInfo")
    Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItemInfo>> getOrderInfo(@Body RechargeRecordPresenter.OrderDetailBean requestBean);

    /**
     * Shares RechargeRecordPresenter.RequestBean with requestChargeHistory, but reads one
     * ChargeItem from the standard envelope.
     */
    @POST("v1.user/pay")
    Flowable<BaseResponseBean<RechargeRecordPresenter.ChargeItem>> userPay(@Body RechargeRecordPresenter.RequestBean requestBean);

    /**
     * Same request type as userPay; the reply is a ChargeItem list read through
     * RechargeRecordPresenter.ResponseBean.
     */
    @POST("v2.Business/getOrderList")
    Flowable<RechargeRecordPresenter.ResponseBean<RechargeRecordPresenter.ChargeItem>> requestChargeHistory(@Body RechargeRecordPresenter.RequestBean requestBean);

    /**
     * Sends ZFBAuthInfo and reads a ZFBAuthResponse payload.
     */
    @POST("v1.share/getThirdPlatformAuthInfo")
    Flowable<BaseResponseBean<ZFBAuthResponse>> getPlatformAuthorizedInfo(@Body ZFBAuthInfo requestBean);

    /**
     * Withdrawal application; no payload type is bound.
     */
    @POST("v1.share/drawMoneyApplication")
    Flowable<BaseResponseBean> drawMoneyApplication(@Body WithdrawalPresenter.DrawMoneyRequestBean requestBean);

    /**
     * Read through WithdrawalPresenter.DrawMoneyResponseListBean with PlatformList elements.
     */
    @POST("v1.share/getDrawMoneyPlatformInfo")
    Flowable<WithdrawalPresenter.DrawMoneyResponseListBean<WithdrawalPresenter.PlatformList>> getDrawMoneyPlatformInfo(@Body BaseRequestBean requestBean);

    /**
     * AboutUSResponseBean payload inside the standard envelope.
     */
    @POST("v2.general/about")
    Flowable<BaseResponseBean<AboutUSResponseBean>> aboutUs(@Body BaseRequestBean requestBean);

    /**
     * Fourth binding of v1.Coupon/purchase; here the payload is read as a plain String.
     */
    @POST("v1.Coupon/purchase")
    Flowable<BaseResponseBean<String>> buyCouponLeCoin(@Body PayCouponRequestBean bean);

    /**
     * A custom list envelope whose elements are DrawMoneyResponseBean wrapping
     * DrawMoneyRecordBean, so two generic levels are parsed.
     */
    @POST("v2.share/getDrawMoneyList")
    Flowable<DrawMoneyPresenter.DrawMoneyBaseResponseListBean<DrawMoneyResponseBean<DrawMoneyRecordBean>>> getDrawMoneyRecords(@Body DrawMoneyPresenter.DrawMoneyRequestBean requestBean);

    /**
     * A single withdrawal record detail read as DrawMoneyRecordDetailBean.
     */
    @POST("v1.share/getDrawMoneyDetailInfo")
    Flowable<BaseResponseBean<DrawMoneyRecordDetailBean>> getDrawMoneyDetail(@Body DrawMoneyDetailPresenter.RequestBean requestBean);

    /**
     * Same two-level generic layout as getDrawMoneyRecords, using IncomePresenter's envelope and
     * IncomeRecordBean.
     */
    @POST("v2.share/getShareReturnsList")
    Flowable<IncomePresenter.IncomeBaseResponseListBean<IncomeResponseBean<IncomeRecordBean>>> getIncomeRecords(@Body IncomePresenter.IncomeRequestBean requestBean);

    /**
     * Elements are InviteRecordsPresenter.InviteBean; the request is a plain BaseListRequestBean.
     */
    @POST("v1.share/getInviteList")
    Flowable<BaseResponseListBean<InviteRecordsPresenter.InviteBean>> getInviteList(@Body BaseListRequestBean requestBean);

    /**
     * Share information read as AppShareBean.
     */
    @POST("v1.general/appShare")
    Flowable<BaseResponseBean<AppShareBean>> appShareInfo(@Body BaseRequestBean requestBean);

    /**
     * Reads a MyCPSInfomationBean payload from the envelope.
     */
    @POST("v1.share/getMyAppShareInfomation")
    Flowable<BaseResponseBean<MyCPSInfomationBean>> getMyCPSInfomation(@Body BaseRequestBean requestBean);

    /**
     * Slash-prefixed; the email body type is nested in BindingNumberPresenter, as the
     * number-binding body is.
     */
    @POST("/v1.user/bindEmail")
    Flowable<BaseResponseBean> bindingEmail(@Body BindingNumberPresenter.BindEmailBean requestBean);

    /**
     * Push message detail; both the request and payload types are nested in NewsPresenter.
     */
    @POST("v1.push/getPushInfo")
    Flowable<BaseResponseBean<NewsPresenter.ResponseBean>> getPushNewsDetail(@Body NewsPresenter.RequestBean requestBean);

    /**
     * Payload type is FeedbackPresenter.QQGroupBean.
     */
    @POST("v1.General/getQqGroup")
    Flowable<BaseResponseBean<FeedbackPresenter.QQGroupBean>> getQQGroup(@Body BaseRequestBean requestBean);

    /**
     * Elements are GameReserveBean, read from a v201 service path.
     */
    @POST("v201.service/getGameBespokeList")
    Flowable<BaseResponseListBean<GameReserveBean>> getGameReserveList(@Body BaseListRequestBean requestBean);

    /**
     * The whole body is parsed into RecommendGameResponseBean with no envelope.
     */
    @POST("v1.Recommend/getRecommendGames")
    Flowable<RecommendGameResponseBean> getRecommendGames(@Body RecommendGamesRequestBean requestBean);

    /**
     * Same GameBean element type as getGameList and searchGameList.
     */
    @POST("v1.Recommend/getSearchRecommendGames")
    Flowable<BaseResponseListBean<GameBean>> getSearchRecommendGames(@Body BaseRequestBean requestBean);

    /**
     * Install log with a String payload read from the envelope.
     */
    @POST("v1.Game/installGame")
    Flowable<BaseResponseBean<String>> sendInstallGameLog(@Body InstallGameRequestBean requestBean);

    /**
     * Sends UnbindRequestBean, a different type from the ThirdAuthRequestBean used to bind.
     */
    @POST("v1.share/unbindThirdPlatformAccount")
    Flowable<BaseResponseBean> unbindThirdPlatformAccount(@Body UnbindRequestBean requestBean);

    /**
     * Elements are SearchPageBean; the request is a plain BaseRequestBean.
     */
    @POST("v1.general/searchPage")
    Flowable<BaseResponseListBean<SearchPageBean>> searchPage(@Body BaseRequestBean requestBean);

    /**
     * Returns GameColumnListBean elements, like getGameColumnList, from a v4 game path.
     */
    @POST("v4.game/getGameProjectInfo")
    Flowable<BaseResponseListBean<GameColumnListBean>> getGameProjectInfo(@Body SpecialDetialsPresenter.RequestBean bean);

    /**
     * Update check reads UpdateResponseBean from the standard envelope.
     */
    @POST("v1.general/update")
    Flowable<BaseResponseBean<UpdateResponseBean>>  updateApk(@Body UpdateRequestBean requestBean);

}
