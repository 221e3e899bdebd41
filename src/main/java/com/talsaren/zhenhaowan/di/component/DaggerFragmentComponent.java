/*
 * Builds presenters for the app's fragments and hands each one to its fragment, as the
 * FragmentComponent implementation. A caller sets a FragmentModule and an AppComponent on a
 * Builder, calls build(), and then calls inject(...) with a fragment. Most inject overloads
 * forward to a private helper, which gets a presenter (usually from a get...Presenter factory) and
 * passes it with the fragment to RootFragment_MembersInjector.injectMPresenter. The factories
 * build a new presenter on every call from the DataManager the AppComponent returns, so no
 * presenter is cached or shared between fragments. The only state is the two final fields, which
 * the private constructor sets once; getActivity reads the module on each call.
 */
package com.talsaren.zhenhaowan.di.component;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.MainPresenter;
import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;
import com.talsaren.zhenhaowan.di.module.FragmentModule;
import com.talsaren.zhenhaowan.di.module.FragmentModule_ProvideActivityFactory;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallFragment;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.detail.GoodsDetailFragment;
import com.talsaren.zhenhaowan.ui.beanmail.detail.GoodsDetailPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.explain.BeanExplianFragment;
import com.talsaren.zhenhaowan.ui.beanmail.explain.BeanExplianPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.BeanDetailFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account.BeanAccountFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account.BeanAccountPresenter;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangeFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangePresenter;
import com.talsaren.zhenhaowan.ui.classify.subject.SubjectFragment;
import com.talsaren.zhenhaowan.ui.classify.subject.SubjectPresenter;
import com.talsaren.zhenhaowan.ui.classify.type.TypeFragment;
import com.talsaren.zhenhaowan.ui.classify.type.TypePresenter;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.ui.games.bt.GameBTFragment;
import com.talsaren.zhenhaowan.ui.games.bt.GameBTPresenter;
import com.talsaren.zhenhaowan.ui.games.column.ColumnListFragment;
import com.talsaren.zhenhaowan.ui.games.column.ColumnListPresenter;
import com.talsaren.zhenhaowan.ui.games.detail.DetailFragment;
import com.talsaren.zhenhaowan.ui.games.detail.DetailPresenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailPresenter;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialFragment;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialPresenter;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailPresenter;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListPresenter;
import com.talsaren.zhenhaowan.ui.games.giftlist.GroupedGiftListFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GroupedGiftListPresenter;
import com.talsaren.zhenhaowan.ui.games.news.NewsFragment;
import com.talsaren.zhenhaowan.ui.games.news.NewsPresenter;
import com.talsaren.zhenhaowan.ui.games.reserve.GameReserveFragment;
import com.talsaren.zhenhaowan.ui.games.reserve.GameReservePresenter;
import com.talsaren.zhenhaowan.ui.games.serverlist.ServerListFragment;
import com.talsaren.zhenhaowan.ui.games.serverlist.ServerListPresenter;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsFragment;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsPresenter;
import com.talsaren.zhenhaowan.ui.games.todaygame.TodayGameFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.TodayGamePresenter;
import com.talsaren.zhenhaowan.ui.games.todaygame.todayopen.TodayGameOpenFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.todayopen.TodayGameOpenPresenter;
import com.talsaren.zhenhaowan.ui.games.typelist.TypeListFragment;
import com.talsaren.zhenhaowan.ui.games.typelist.TypeListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.gifts.GiftsPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGameFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGamePresenter;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListPresenter;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponPresenter;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailFragment;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailPresenter;
import com.talsaren.zhenhaowan.ui.newest.open.NewestOpenFragment;
import com.talsaren.zhenhaowan.ui.newest.open.NewestOpenPresenter;
import com.talsaren.zhenhaowan.ui.newest.testing2.NewestTestingFragment2;
import com.talsaren.zhenhaowan.ui.newest.testing2.NewestTestingPresenter2;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.ui.search.SearchPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.aboutus.AboutUsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.aboutus.AboutUsPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.CodeVerifyFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal.AccountAppealFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal.AccountAppealPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail.AppealDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail.AppealDetailPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result.AppealResultFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result.AppealResultPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.accountbind.AccountBindFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountbind.AccountBindPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.amendpwd.AmendPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.amendpwd.AmendPwdPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.business.BusinessFragment;
import com.talsaren.zhenhaowan.ui.usercenter.business.BusinessPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.changenumber.ChangeNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.changenumber.ChangeNumberPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.complaintresult.ComplaintResultFragment;
import com.talsaren.zhenhaowan.ui.usercenter.complaintresult.ComplaintResultPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackFragment;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.myCPS.CPSHomePageFragment;
import com.talsaren.zhenhaowan.ui.usercenter.myCPS.CPSHomePagePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift.MyDateGiftFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift.MyDateGiftPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast.MyGiftPastFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast.MyGiftPastPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.MyNewsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.MyNewsPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.register.RegisterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.register.RegisterPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingFragment;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.DrawMoneyDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.DrawMoneyPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail.DrawMoneyDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail.DrawMoneyDetailPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.income.IncomeDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.income.IncomePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.explain.TicketExplianFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.explain.TicketExplianPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.updateusername.UpdateUserNameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.updateusername.UpdateUserNamePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userregister.UserRegisterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userregister.UserRegisterPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.verificationway.VerificationWayFragment;
import com.talsaren.zhenhaowan.ui.usercenter.verificationway.VerificationWayPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalPresenter;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Source of the DataManager that the presenter factories pass to their presenters' constructors.
   * getDataManager() is called again on every factory call rather than read once and stored, so a
   * presenter receives whatever that method returns at the moment its fragment is injected.
   */
  private final AppComponent appComponent;

  /**
   * Held only so getActivity can pass it to FragmentModule_ProvideActivityFactory; none of the
   * presenter factories or inject helpers read it.
   */
  private final FragmentModule fragmentModule;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent. That is why this constructor does no null checks of its own and just
   * stores both references.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      AppComponent appComponentParam) {
    this.fragmentModule = fragmentModuleParam;
    this.appComponent = appComponentParam;
  }

  /**
   * Entry point for callers. It returns a new, empty Builder on each call, so two callers never
   * share configuration. Both fragmentModule(...) and appComponent(...) must be set on the result
   * before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each presenter factory follows this shape: ask appComponent for its DataManager, pass the
   * result through Preconditions.checkNotNull, and construct a new presenter with it. If
   * getDataManager() returns null, the check throws a NullPointerException with the given message,
   * so a fragment never receives a presenter built on a null DataManager. Nothing is memoised: two
   * calls yield two distinct GamesPresenter objects, each built with whatever DataManager the
   * AppComponent returns at that moment.
   */
  private GamesPresenter getGamesPresenter() {
    return new GamesPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectNewestOpenFragment. Because a new instance is built per call,
   * injecting the same NewestOpenFragment twice gives it a second presenter rather than reusing
   * the first.
   */
  private NewestOpenPresenter getNewestOpenPresenter() {
    return new NewestOpenPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectGameDetailFragment; DetailFragment has a separate factory,
   * getDetailPresenter, and does not share this presenter type.
   */
  private GameDetailPresenter getGameDetailPresenter() {
    return new GameDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GiftDetailPresenter getGiftDetailPresenter() {
    return new GiftDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GiftListPresenter getGiftListPresenter() {
    return new GiftListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ServerListPresenter getServerListPresenter() {
    return new ServerListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AboutUsPresenter getAboutUsPresenter() {
    return new AboutUsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmendPwdPresenter getAmendPwdPresenter() {
    return new AmendPwdPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BindingNumberPresenter getBindingNumberPresenter() {
    return new BindingNumberPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangeNumberPresenter getChangeNumberPresenter() {
    return new ChangeNumberPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from both injectLoginFragment and injectLoginFragment2, so a change to this factory or
   * to LoginPresenter's constructor affects both login fragments. Each call still builds its own
   * instance, so the two fragments never hold the same presenter object.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserCenterPresenter getUserCenterPresenter() {
    return new UserCenterPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectRegisterFragment; UserRegisterFragment is served by the separate
   * getUserRegisterPresenter factory.
   */
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private FindPwdPresenter getFindPwdPresenter() {
    return new FindPwdPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyDateGiftPresenter getMyDateGiftPresenter() {
    return new MyDateGiftPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyGiftPastPresenter getMyGiftPastPresenter() {
    return new MyGiftPastPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyNewsPresenter getMyNewsPresenter() {
    return new MyNewsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ResetPwdPresenter getResetPwdPresenter() {
    return new ResetPwdPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpdateUserNamePresenter getUpdateUserNamePresenter() {
    return new UpdateUserNamePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserDataPresenter getUserDataPresenter() {
    return new UserDataPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserRegisterPresenter getUserRegisterPresenter() {
    return new UserRegisterPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserPayPresenter getUserPayPresenter() {
    return new UserPayPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PayRecordPresenter getPayRecordPresenter() {
    return new PayRecordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RechargeRecordPresenter getRechargeRecordPresenter() {
    return new RechargeRecordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsPresenter getNewsPresenter() {
    return new NewsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TypePresenter getTypePresenter() {
    return new TypePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SubjectPresenter getSubjectPresenter() {
    return new SubjectPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GameSpecialPresenter getGameSpecialPresenter() {
    return new GameSpecialPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SpecialDetialsPresenter getSpecialDetialsPresenter() {
    return new SpecialDetialsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TypeListPresenter getTypeListPresenter() {
    return new TypeListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PlayingGamePresenter getPlayingGamePresenter() {
    return new PlayingGamePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from injectValidUserFragment and also from injectCodeVerifyFragment, so
   * CodeVerifyFragment receives a ValidUserPresenter rather than a presenter type of its own. A
   * change here reaches both fragments.
   */
  private ValidUserPresenter getValidUserPresenter() {
    return new ValidUserPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private VerificationWayPresenter getVerificationWayPresenter() {
    return new VerificationWayPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BusinessPresenter getBusinessPresenter() {
    return new BusinessPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CPSHomePagePresenter getCPSHomePagePresenter() {
    return new CPSHomePagePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AccountBindPresenter getAccountBindPresenter() {
    return new AccountBindPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private InviteRecordsPresenter getInviteRecordsPresenter() {
    return new InviteRecordsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WithdrawalPresenter getWithdrawalPresenter() {
    return new WithdrawalPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectIncomeDetailsListFragment, so this presenter type is paired with
   * IncomeDetailsListFragment even though the two names differ.
   */
  private IncomePresenter getIncomePresenter() {
    return new IncomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectDrawMoneyDetailsListFragment. The single-item DrawMoneyDetailFragment
   * uses getDrawMoneyDetailPresenter instead.
   */
  private DrawMoneyPresenter getDrawMoneyPresenter() {
    return new DrawMoneyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves DrawMoneyDetailFragment alone; keep it distinct from getDrawMoneyPresenter when adding
   * constructor parameters, because the two fragments are wired separately.
   */
  private DrawMoneyDetailPresenter getDrawMoneyDetailPresenter() {
    return new DrawMoneyDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with NewestTestingFragment2 through injectNewestTestingFragment2; the trailing 2 is
   * part of both class names as they are imported.
   */
  private NewestTestingPresenter2 getNewestTestingPresenter2() {
    return new NewestTestingPresenter2(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GiftsPresenter getGiftsPresenter() {
    return new GiftsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ComplaintResultPresenter getComplaintResultPresenter() {
    return new ComplaintResultPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves AccountAppealFragment only. Of the appeal screens wired here, AppealResultFragment has
   * its own factory, and AppealDetailFragment is given a presenter built without any factory.
   */
  private AccountAppealPresenter getAccountAppealPresenter() {
    return new AccountAppealPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AppealResultPresenter getAppealResultPresenter() {
    return new AppealResultPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TicketPresenter getTicketPresenter() {
    return new TicketPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private HistoryTicketPresenter getHistoryTicketPresenter() {
    return new HistoryTicketPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TicketExplianPresenter getTicketExplianPresenter() {
    return new TicketExplianPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TodayGamePresenter getTodayGamePresenter() {
    return new TodayGamePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TodayGameOpenPresenter getTodayGameOpenPresenter() {
    return new TodayGameOpenPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DetailPresenter getDetailPresenter() {
    return new DetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ColumnListPresenter getColumnListPresenter() {
    return new ColumnListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GameReservePresenter getGameReservePresenter() {
    return new GameReservePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GameBTPresenter getGameBTPresenter() {
    return new GameBTPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BeanMallPresenter getBeanMallPresenter() {
    return new BeanMallPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BeanExchangePresenter getBeanExchangePresenter() {
    return new BeanExchangePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BeanAccountPresenter getBeanAccountPresenter() {
    // The message literal is split into two pieces joined with +. Both are compile-time constants,
    // so Java folds them into the same string the other factories pass, and the behaviour on a
    // null DataManager is the same.
    return new BeanAccountPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cann" + "ot return null from a non-@Nullable component method"));
  }

  private GoodsDetailPresenter getGoodsDetailPresenter() {
    return new GoodsDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BeanExplianPresenter getBeanExplianPresenter() {
    return new BeanExplianPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ActiveGiftsListedGamePresenter getActiveGiftsListedGamePresenter() {
    return new ActiveGiftsListedGamePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ActiveGiftsListPresenter getActiveGiftsListPresenter() {
    return new ActiveGiftsListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CashCouponPresenter getCashCouponPresenter() {
    return new CashCouponPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CouponDetailPresenter getCouponDetailPresenter() {
    return new CouponDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupedGiftListPresenter getGroupedGiftListPresenter() {
    return new GroupedGiftListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CashCouponListPresenter getCashCouponListPresenter() {
    return new CashCouponListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Factory for the presenter handed to MainFragment. Like the other factories, it depends only on
   * the AppComponent's DataManager and not on the Activity held in fragmentModule.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns whatever FragmentModule_ProvideActivityFactory.provideActivity yields for the stored
   * module. Nothing is cached here, so every call goes back to the module.
   */
  @Override
  public Activity getActivity() {
    return FragmentModule_ProvideActivityFactory.provideActivity(fragmentModule);
  }

  /**
   * Java picks an inject overload at compile time from the declared type of the argument; a
   * fragment reference typed as a supertype would not reach this overload. This overload, like
   * most of the others, just forwards to its private helper and discards the returned fragment.
   */
  @Override
  public void inject(GamesFragment fragment) {
    injectGamesFragment(fragment);
  }

  @Override
  public void inject(NewestOpenFragment fragment) {
    injectNewestOpenFragment(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(GameDetailFragment fragment) {
    injectGameDetailFragment(fragment);
  }

  @Override
  public void inject(GiftDetailFragment fragment) {
    injectGiftDetailFragment(fragment);
  }

  @Override
  public void inject(GiftListFragment fragment) {
    injectGiftListFragment(fragment);
  }

  @Override
  public void inject(ServerListFragment fragment) {
    injectServerListFragment(fragment);
  }

  @Override
  public void inject(AboutUsFragment fragment) {
    injectAboutUsFragment(fragment);
  }

  @Override
  public void inject(AmendPwdFragment fragment) {
    injectAmendPwdFragment(fragment);
  }

  @Override
  public void inject(BindingNumberFragment fragment) {
    injectBindingNumberFragment(fragment);
  }

  @Override
  public void inject(ChangeNumberFragment fragment) {
    injectChangeNumberFragment(fragment);
  }

  /**
   * Shares its presenter factory with the LoginFragment2 overload further down; see
   * getLoginPresenter for the effect of changing it.
   */
  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(UserCenterFragment fragment) {
    injectUserCenterFragment(fragment);
  }

  @Override
  public void inject(FeedbackFragment fragment) {
    injectFeedbackFragment(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  @Override
  public void inject(FindPwdFragment fragment) {
    injectFindPwdFragment(fragment);
  }

  @Override
  public void inject(MyDateGiftFragment fragment) {
    injectMyDateGiftFragment(fragment);
  }

  @Override
  public void inject(MyGiftPastFragment fragment) {
    injectMyGiftPastFragment(fragment);
  }

  @Override
  public void inject(MyNewsFragment fragment) {
    injectMyNewsFragment(fragment);
  }

  @Override
  public void inject(ResetPwdFragment fragment) {
    injectResetPwdFragment(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  @Override
  public void inject(UpdateUserNameFragment fragment) {
    injectUpdateUserNameFragment(fragment);
  }

  @Override
  public void inject(UserDataFragment fragment) {
    injectUserDataFragment(fragment);
  }

  @Override
  public void inject(UserRegisterFragment fragment) {
    injectUserRegisterFragment(fragment);
  }

  @Override
  public void inject(UserPayFragment fragment) {
    injectUserPayFragment(fragment);
  }

  /**
   * PayRecordFragment and RechargeRecordFragment (next overload) get separate presenter types from
   * separate factories, even though both are imported from the same userpay useramountdetail
   * package tree.
   */
  @Override
  public void inject(PayRecordFragment fragment) {
    injectPayRecordFragment(fragment);
  }

  @Override
  public void inject(RechargeRecordFragment fragment) {
    injectRechargeRecordFragment(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @Override
  public void inject(TypeFragment fragment) {
    injectTypeFragment(fragment);
  }

  @Override
  public void inject(SubjectFragment fragment) {
    injectSubjectFragment(fragment);
  }

  @Override
  public void inject(GameSpecialFragment fragment) {
    injectGameSpecialFragment(fragment);
  }

  @Override
  public void inject(SpecialDetialsFragment fragment) {
    injectSpecialDetialsFragment(fragment);
  }

  @Override
  public void inject(TypeListFragment fragment) {
    injectTypeListFragment(fragment);
  }

  @Override
  public void inject(PlayingGameFragment fragment) {
    injectPlayingGameFragment(fragment);
  }

  @Override
  public void inject(ValidUserFragment fragment) {
    injectValidUserFragment(fragment);
  }

  @Override
  public void inject(VerificationWayFragment fragment) {
    injectVerificationWayFragment(fragment);
  }

  @Override
  public void inject(BusinessFragment fragment) {
    injectBusinessFragment(fragment);
  }

  @Override
  public void inject(CPSHomePageFragment fragment) {
    injectCPSHomePageFragment(fragment);
  }

  @Override
  public void inject(AccountBindFragment fragment) {
    injectAccountBindFragment(fragment);
  }

  @Override
  public void inject(InviteRecordsFragment fragment) {
    injectInviteRecordsFragment(fragment);
  }

  @Override
  public void inject(WithdrawalFragment fragment) {
    injectWithdrawalFragment(fragment);
  }

  /**
   * The fragment type here and the presenter it ends up with (IncomePresenter, via
   * injectIncomeDetailsListFragment) have different names. When tracing a screen to its presenter,
   * follow the helper rather than matching names.
   */
  @Override
  public void inject(IncomeDetailsListFragment fragment) {
    injectIncomeDetailsListFragment(fragment);
  }

  /**
   * Forwards to injectDrawMoneyDetailsListFragment, which pairs this list fragment with
   * DrawMoneyPresenter.
   */
  @Override
  public void inject(DrawMoneyDetailsListFragment fragment) {
    injectDrawMoneyDetailsListFragment(fragment);
  }

  @Override
  public void inject(DrawMoneyDetailFragment fragment) {
    injectDrawMoneyDetailFragment(fragment);
  }

  @Override
  public void inject(NewestTestingFragment2 fragment) {
    injectNewestTestingFragment2(fragment);
  }

  @Override
  public void inject(GiftsFragment fragment) {
    injectGiftsFragment(fragment);
  }

  @Override
  public void inject(ComplaintResultFragment fragment) {
    injectComplaintResultFragment(fragment);
  }

  @Override
  public void inject(AccountAppealFragment fragment) {
    injectAccountAppealFragment(fragment);
  }

  /**
   * CodeVerifyFragment has no presenter factory of its own in this component; its helper supplies
   * a ValidUserPresenter from getValidUserPresenter.
   */
  @Override
  public void inject(CodeVerifyFragment fragment) {
    injectCodeVerifyFragment(fragment);
  }

  @Override
  public void inject(AppealResultFragment fragment) {
    injectAppealResultFragment(fragment);
  }

  /**
   * Its helper constructs AppealDetailPresenter directly with no arguments. On this path
   * getDataManager() is never called, and the presenter receives nothing from the AppComponent.
   */
  @Override
  public void inject(AppealDetailFragment fragment) {
    injectAppealDetailFragment(fragment);
  }

  @Override
  public void inject(BeanDetailFragment fragment) {
  }

  @Override
  public void inject(TicketFragment fragment) {
    injectTicketFragment(fragment);
  }

  @Override
  public void inject(HistoryTicketFragment fragment) {
    injectHistoryTicketFragment(fragment);
  }

  @Override
  public void inject(TicketExplianFragment fragment) {
    injectTicketExplianFragment(fragment);
  }

  @Override
  public void inject(TodayGameFragment fragment) {
    injectTodayGameFragment(fragment);
  }

  @Override
  public void inject(TodayGameOpenFragment fragment) {
    injectTodayGameOpenFragment(fragment);
  }

  @Override
  public void inject(DetailFragment fragment) {
    injectDetailFragment(fragment);
  }

  @Override
  public void inject(ColumnListFragment fragment) {
    injectColumnListFragment(fragment);
  }

  @Override
  public void inject(GameReserveFragment fragment) {
    injectGameReserveFragment(fragment);
  }

  @Override
  public void inject(GameBTFragment fragment) {
    injectGameBTFragment(fragment);
  }

  /**
   * Goes through getLoginPresenter, the same factory the LoginFragment overload uses, so both
   * login screens are driven by LoginPresenter instances.
   */
  @Override
  public void inject(LoginFragment2 fragment) {
    injectLoginFragment2(fragment);
  }

  @Override
  public void inject(BeanMallFragment fragment) {
    injectBeanMallFragment(fragment);
  }

  @Override
  public void inject(BeanExchangeFragment fragment) {
    injectBeanExchangeFragment(fragment);
  }

  @Override
  public void inject(BeanAccountFragment fragment) {
    injectBeanAccountFragment(fragment);
  }

  @Override
  public void inject(GoodsDetailFragment fragment) {
    injectGoodsDetailFragment(fragment);
  }

  @Override
  public void inject(BeanExplianFragment fragment) {
    injectBeanExplianFragment(fragment);
  }

  @Override
  public void inject(ActiveGiftsListedGameFragment fragment) {
    injectActiveGiftsListedGameFragment(fragment);
  }

  @Override
  public void inject(ActiveGiftsListFragment fragment) {
    injectActiveGiftsListFragment(fragment);
  }

  @Override
  public void inject(CashCouponFragment fragment) {
    injectCashCouponFragment(fragment);
  }

  @Override
  public void inject(CouponDetailFragment fragment) {
    injectCouponDetailFragment(fragment);
  }

  @Override
  public void inject(GroupedGiftListFragment fragment) {
    injectGroupedGiftListFragment(fragment);
  }

  @Override
  public void inject(CashCouponListFragment fragment) {
    injectCashCouponListFragment(fragment);
  }

  /**
   * Forwards to injectMainFragment, which supplies a MainPresenter built from the AppComponent's
   * DataManager.
   */
  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  @CanIgnoreReturnValue
  private GamesFragment injectGamesFragment(GamesFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGamesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewestOpenFragment injectNewestOpenFragment(NewestOpenFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getNewestOpenPresenter());
    return instance;
  }

  /**
   * Calling inject again on an already-injected SearchFragment runs this helper again: a second
   * SearchPresenter is built and passed to injectMPresenter for the same instance.
   */
  @CanIgnoreReturnValue
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GameDetailFragment injectGameDetailFragment(GameDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGameDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftDetailFragment injectGiftDetailFragment(GiftDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGiftDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftListFragment injectGiftListFragment(GiftListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGiftListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServerListFragment injectServerListFragment(ServerListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getServerListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AmendPwdFragment injectAmendPwdFragment(AmendPwdFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getAmendPwdPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BindingNumberFragment injectBindingNumberFragment(BindingNumberFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getBindingNumberPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChangeNumberFragment injectChangeNumberFragment(ChangeNumberFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getChangeNumberPresenter());
    return instance;
  }

  /**
   * Same pattern as injectLoginFragment2 further down; both rely on getLoginPresenter, and each
   * builds its own instance.
   */
  @CanIgnoreReturnValue
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserCenterFragment injectUserCenterFragment(UserCenterFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getUserCenterPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FindPwdFragment injectFindPwdFragment(FindPwdFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getFindPwdPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyDateGiftFragment injectMyDateGiftFragment(MyDateGiftFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getMyDateGiftPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyGiftPastFragment injectMyGiftPastFragment(MyGiftPastFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getMyGiftPastPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyNewsFragment injectMyNewsFragment(MyNewsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getMyNewsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ResetPwdFragment injectResetPwdFragment(ResetPwdFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getResetPwdPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UpdateUserNameFragment injectUpdateUserNameFragment(UpdateUserNameFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getUpdateUserNamePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserDataFragment injectUserDataFragment(UserDataFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getUserDataPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserRegisterFragment injectUserRegisterFragment(UserRegisterFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getUserRegisterPresenter());
    return instance;
  }

  /**
   * UserPayFragment is wired here, and the payment and recharge record fragments each have their
   * own helper, so changing one presenter type does not affect the others.
   */
  @CanIgnoreReturnValue
  private UserPayFragment injectUserPayFragment(UserPayFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getUserPayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PayRecordFragment injectPayRecordFragment(PayRecordFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getPayRecordPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeRecordFragment injectRechargeRecordFragment(RechargeRecordFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getRechargeRecordPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getNewsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TypeFragment injectTypeFragment(TypeFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getTypePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SubjectFragment injectSubjectFragment(SubjectFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getSubjectPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GameSpecialFragment injectGameSpecialFragment(GameSpecialFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGameSpecialPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SpecialDetialsFragment injectSpecialDetialsFragment(SpecialDetialsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getSpecialDetialsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TypeListFragment injectTypeListFragment(TypeListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getTypeListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlayingGameFragment injectPlayingGameFragment(PlayingGameFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getPlayingGamePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ValidUserFragment injectValidUserFragment(ValidUserFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getValidUserPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerificationWayFragment injectVerificationWayFragment(VerificationWayFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getVerificationWayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BusinessFragment injectBusinessFragment(BusinessFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getBusinessPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CPSHomePageFragment injectCPSHomePageFragment(CPSHomePageFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getCPSHomePagePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AccountBindFragment injectAccountBindFragment(AccountBindFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getAccountBindPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private InviteRecordsFragment injectInviteRecordsFragment(InviteRecordsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getInviteRecordsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WithdrawalFragment injectWithdrawalFragment(WithdrawalFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getWithdrawalPresenter());
    return instance;
  }

  /**
   * Pairs IncomeDetailsListFragment with IncomePresenter; the names differ, and this helper is the
   * only place that links them.
   */
  @CanIgnoreReturnValue
  private IncomeDetailsListFragment injectIncomeDetailsListFragment(
      IncomeDetailsListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getIncomePresenter());
    return instance;
  }

  /**
   * Pairs DrawMoneyDetailsListFragment with DrawMoneyPresenter; the single-record
   * DrawMoneyDetailFragment is wired in the next helper with a different presenter type.
   */
  @CanIgnoreReturnValue
  private DrawMoneyDetailsListFragment injectDrawMoneyDetailsListFragment(
      DrawMoneyDetailsListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getDrawMoneyPresenter());
    return instance;
  }

  /**
   * Uses getDrawMoneyDetailPresenter, so the detail screen and the list screen above never share a
   * presenter instance or type.
   */
  @CanIgnoreReturnValue
  private DrawMoneyDetailFragment injectDrawMoneyDetailFragment(
      DrawMoneyDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getDrawMoneyDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewestTestingFragment2 injectNewestTestingFragment2(NewestTestingFragment2 instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getNewestTestingPresenter2());
    return instance;
  }

  @CanIgnoreReturnValue
  private GiftsFragment injectGiftsFragment(GiftsFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGiftsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ComplaintResultFragment injectComplaintResultFragment(ComplaintResultFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getComplaintResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AccountAppealFragment injectAccountAppealFragment(AccountAppealFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getAccountAppealPresenter());
    return instance;
  }

  /**
   * Reuses getValidUserPresenter, the factory ValidUserFragment's helper also uses, so
   * CodeVerifyFragment is given a ValidUserPresenter built from the AppComponent's DataManager.
   */
  @CanIgnoreReturnValue
  private CodeVerifyFragment injectCodeVerifyFragment(CodeVerifyFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getValidUserPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AppealResultFragment injectAppealResultFragment(AppealResultFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getAppealResultPresenter());
    return instance;
  }

  /**
   * Builds AppealDetailPresenter with its no-argument constructor instead of going through a
   * factory. This helper therefore never calls getDataManager() and cannot fail on a null
   * DataManager; any data the presenter needs has to come from elsewhere.
   */
  @CanIgnoreReturnValue
  private AppealDetailFragment injectAppealDetailFragment(AppealDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, new AppealDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TicketFragment injectTicketFragment(TicketFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getTicketPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HistoryTicketFragment injectHistoryTicketFragment(HistoryTicketFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getHistoryTicketPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TicketExplianFragment injectTicketExplianFragment(TicketExplianFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getTicketExplianPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TodayGameFragment injectTodayGameFragment(TodayGameFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getTodayGamePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TodayGameOpenFragment injectTodayGameOpenFragment(TodayGameOpenFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getTodayGameOpenPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private DetailFragment injectDetailFragment(DetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ColumnListFragment injectColumnListFragment(ColumnListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getColumnListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GameReserveFragment injectGameReserveFragment(GameReserveFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGameReservePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GameBTFragment injectGameBTFragment(GameBTFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGameBTPresenter());
    return instance;
  }

  /**
   * Shares getLoginPresenter with injectLoginFragment, so LoginFragment2 receives a LoginPresenter
   * rather than a presenter type of its own.
   */
  @CanIgnoreReturnValue
  private LoginFragment2 injectLoginFragment2(LoginFragment2 instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BeanMallFragment injectBeanMallFragment(BeanMallFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getBeanMallPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BeanExchangeFragment injectBeanExchangeFragment(BeanExchangeFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getBeanExchangePresenter());
    return instance;
  }

  /**
   * Uses getBeanAccountPresenter, the factory whose null-check message is written as two joined
   * literals; the message and its behaviour match the other factories.
   */
  @CanIgnoreReturnValue
  private BeanAccountFragment injectBeanAccountFragment(BeanAccountFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getBeanAccountPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GoodsDetailFragment injectGoodsDetailFragment(GoodsDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGoodsDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BeanExplianFragment injectBeanExplianFragment(BeanExplianFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getBeanExplianPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActiveGiftsListedGameFragment injectActiveGiftsListedGameFragment(
      ActiveGiftsListedGameFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getActiveGiftsListedGamePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActiveGiftsListFragment injectActiveGiftsListFragment(ActiveGiftsListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getActiveGiftsListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CashCouponFragment injectCashCouponFragment(CashCouponFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getCashCouponPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CouponDetailFragment injectCouponDetailFragment(CouponDetailFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getCouponDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GroupedGiftListFragment injectGroupedGiftListFragment(GroupedGiftListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getGroupedGiftListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CashCouponListFragment injectCashCouponListFragment(CashCouponListFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getCashCouponListPresenter());
    return instance;
  }

  /**
   * Injects MainFragment with a new MainPresenter. Like every other factory here it reads only the
   * AppComponent, so this helper does not depend on the Activity from the FragmentModule.
   */
  @CanIgnoreReturnValue
  private MainFragment injectMainFragment(MainFragment instance) {
    RootFragment_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Collects the two dependencies before a component exists. The setters may be called in either
   * order and more than once; each call replaces the earlier value. build() can be called
   * repeatedly, and each call produces a separate component holding the same module and
   * AppComponent references.
   */
  public static final class Builder {
    /**
     * Null until fragmentModule(...) is called; build() refuses to continue while it is still
     * null.
     */
    private FragmentModule fragmentModule;

    /**
     * Null until appComponent(...) is called; build() checks it after the module, so it is
     * reported only once the module is present.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder is obtained only through DaggerFragmentComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull rejects a null module here with a NullPointerException, so the failure points
     * at this call rather than surfacing later in build(). It returns this so the setters can be
     * chained.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same contract as fragmentModule(...): a null argument throws a NullPointerException
     * immediately, and a non-null one replaces any earlier value and returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Declared to return the FragmentComponent interface, so callers see only its getActivity and
     * inject methods and not the private factories and helpers.
     */
    public FragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class if its setter was
      // never called. The module is checked first, so with neither set the error names
      // FragmentModule. Example: builder().appComponent(c).build() fails on this line and reports
      // FragmentModule as unset, and AppComponent is never checked.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Reached only after both checks pass, which is what allows the private constructor to skip
      // its own null checks.
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
