/*
 * Declares the Dagger component that fills the @Inject fields of the app's fragments. It is scoped
 * with @FragmentScope and takes bindings from FragmentModule. It reaches app-wide objects only
 * through what AppComponent exposes, since a component dependency shares just its provision
 * methods. A fragment calls the inject overload whose parameter is its own class, and Dagger then
 * sets the fields declared in that class and in its superclasses. Every fragment with @Inject
 * fields needs an overload here, and getActivity lets holders of the component read its Activity
 * binding.
 */
package com.talsaren.zhenhaowan.di.component;

import android.app.Activity;

import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.di.FragmentScope;
import com.talsaren.zhenhaowan.di.module.FragmentModule;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallFragment;
import com.talsaren.zhenhaowan.ui.beanmail.detail.GoodsDetailFragment;
import com.talsaren.zhenhaowan.ui.beanmail.explain.BeanExplianFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.BeanDetailFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account.BeanAccountFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangeFragment;
import com.talsaren.zhenhaowan.ui.classify.subject.SubjectFragment;
import com.talsaren.zhenhaowan.ui.classify.type.TypeFragment;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.bt.GameBTFragment;
import com.talsaren.zhenhaowan.ui.games.column.ColumnListFragment;
import com.talsaren.zhenhaowan.ui.games.detail.DetailFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialFragment;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GroupedGiftListFragment;
import com.talsaren.zhenhaowan.ui.games.news.NewsFragment;
import com.talsaren.zhenhaowan.ui.games.reserve.GameReserveFragment;
import com.talsaren.zhenhaowan.ui.games.serverlist.ServerListFragment;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.TodayGameFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.todayopen.TodayGameOpenFragment;
import com.talsaren.zhenhaowan.ui.games.typelist.TypeListFragment;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGameFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailFragment;
import com.talsaren.zhenhaowan.ui.newest.open.NewestOpenFragment;
import com.talsaren.zhenhaowan.ui.newest.testing2.NewestTestingFragment2;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.aboutus.AboutUsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.CodeVerifyFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal.AccountAppealFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail.AppealDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result.AppealResultFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountbind.AccountBindFragment;
import com.talsaren.zhenhaowan.ui.usercenter.amendpwd.AmendPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.business.BusinessFragment;
import com.talsaren.zhenhaowan.ui.usercenter.changenumber.ChangeNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.complaintresult.ComplaintResultFragment;
import com.talsaren.zhenhaowan.ui.usercenter.feedback.FeedbackFragment;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.myCPS.CPSHomePageFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift.MyDateGiftFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast.MyGiftPastFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.MyNewsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.register.RegisterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.DrawMoneyDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail.DrawMoneyDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.income.IncomeDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.explain.TicketExplianFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketFragment;
import com.talsaren.zhenhaowan.ui.usercenter.updateusername.UpdateUserNameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userregister.UserRegisterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.ui.usercenter.verificationway.VerificationWayFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalFragment;

import dagger.Component;

/**
 * des:提供fragment注入
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Each overload returns nothing and writes into the fragment passed in, so injected fields
     * stay unset until this call returns; code that reads them must run after it.
     */
    void inject(MainFragment mainFragment);

    /**
     * Java picks the overload from the static type at the call site, so a fragment must pass
     * itself as its concrete class. Through a variable typed as a base fragment, another overload
     * would be chosen or the call would not compile, and the subclass fields would stay empty.
     */
    void inject(BeanMallFragment beanMallFragment);

    void inject(GoodsDetailFragment goodsDetailFragment);

    void inject(BeanExplianFragment beanExplianFragment);

    void inject(BeanDetailFragment beanDetailFragment);

    void inject(BeanAccountFragment beanAccountFragment);

    void inject(BeanExchangeFragment beanExchangeFragment);

    /********************************************************************/
    /**********************************分类*******************************/
    /********************************************************************/

    void inject(SubjectFragment subjectFragment);

    void inject(TypeFragment typeFragment);

    /********************************************************************/
    /**********************************游戏*******************************/
    /********************************************************************/

    void inject(GamesFragment gamesFragment);

    /**
     * GameBTFragment sits in a subpackage of games, but package nesting grants nothing: each
     * screen class needs its own overload wherever it lives.
     */
    void inject(GameBTFragment gameBTFragment);

    void inject(ColumnListFragment columnListFragment);

    /**
     * DetailFragment and GameDetailFragment are distinct types, so both are listed. If one
     * extended the other and lost its own overload, the call would still compile against the
     * parent's overload and leave the child's own fields unset.
     */
    void inject(DetailFragment detailFragment);

    void inject(GameDetailFragment gameDetailFragment);

    void inject(GameSpecialFragment gameSpecialFragment);

    void inject(GiftDetailFragment giftDetailFragment);


    /**
     * GiftListFragment and GroupedGiftListFragment have separate overloads. Removing either while
     * its fragment still calls inject causes a compile error or, if a supertype overload matches,
     * silently missing fields.
     */
    void inject(GiftListFragment giftListFragment);

    void inject(GroupedGiftListFragment groupedGiftListFragment);


    void inject(NewsFragment newsFragment);

    void inject(GameReserveFragment gameReserveFragment);

    void inject(ServerListFragment serverListFragment);

    void inject(SpecialDetialsFragment specialDetialsFragment);

    void inject(TodayGameFragment todayGameFragment);

    /**
     * TodayGameOpenFragment is nested under todaygame but injected on its own; the
     * TodayGameFragment overload covers it only if it is a subclass, and even then only the
     * parent's fields would be set.
     */
    void inject(TodayGameOpenFragment todayGameOpenFragment);

    void inject(TypeListFragment typeListFragment);



    /********************************************************************/
    /**********************************礼包*******************************/
    /********************************************************************/

    void inject(GiftsFragment giftsFragment);

    void inject(ActiveGiftsListFragment activeGiftsListFragment);

    void inject(ActiveGiftsListedGameFragment activeGiftsListedGameFragment);

    void inject(CashCouponFragment cashCouponFragment);

    void inject(CashCouponListFragment cashCouponListFragment);

    void inject(CouponDetailFragment couponDetailFragment);

    /********************************************************************/
    /**********************************新游*******************************/
    /********************************************************************/

    void inject(NewestOpenFragment newestOpenFragment);

    void inject(NewestTestingFragment2 newestTestingFragment2);


    /********************************************************************/
    /**********************************搜索*******************************/
    /********************************************************************/

    void inject(SearchFragment searchFragment);

    /********************************************************************/
    /**********************************用户中心*******************************/
    /********************************************************************/

    void inject(UserCenterFragment userCenterFragment);

    void inject(AboutUsFragment aboutUsFragment);

    /**
     * The account-appeal fragments are injected independently and nothing here orders their calls,
     * so each must call inject itself before touching its fields.
     */
    void inject(CodeVerifyFragment codeVerifyFragment);

    void inject(AccountAppealFragment accountAppealFragment);

    void inject(AppealDetailFragment appealDetailFragment);

    void inject(AppealResultFragment appealResultFragment);

    void inject(AccountBindFragment accountBindFragment);

    void inject(AmendPwdFragment amendPwdFragment);

    void inject(BindingNumberFragment bindingNumberFragment);

    void inject(BusinessFragment businessFragment);

    void inject(ChangeNumberFragment changeNumberFragment);

    void inject(ComplaintResultFragment complaintResultFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(FindPwdFragment findPwdFragment);

    void inject(InviteRecordsFragment inviteRecordsFragment);

    /**
     * To Dagger, LoginFragment2 and LoginFragment are unrelated overloads; the numeric suffix
     * means nothing, only the declared parameter type does.
     */
    void inject(LoginFragment2 loginFragment2);

    void inject(LoginFragment loginFragment);

    void inject(CPSHomePageFragment cpsHomePageFragment);

    void inject(PlayingGameFragment playingGameFragment);


    /**
     * The two my-gift fragments are listed separately under one mygift package, since injection is
     * per declared class, not per package.
     */
    void inject(MyDateGiftFragment myDateGiftFragment);

    void inject(MyGiftPastFragment myGiftPastFragment);

    void inject(MyNewsFragment myNewsFragment);

    void inject(RegisterFragment registerFragment);

    void inject(ResetPwdFragment resetPwdFragment);

    void inject(SettingFragment settingFragment);

    /**
     * The draw-money list and detail fragments each resolve their own field types, so a binding
     * needed only by the detail screen must still be reachable from FragmentModule or
     * AppComponent.
     */
    void inject(DrawMoneyDetailsListFragment drawMoneyDetailsListFragment);

    void inject(DrawMoneyDetailFragment drawMoneyDetailFragment);

    void inject(IncomeDetailsListFragment incomeDetailsListFragment);

    void inject(TicketFragment ticketFragment);

    void inject(TicketExplianFragment ticketExplianFragment);

    void inject(HistoryTicketFragment historyTicketFragment);

    void inject(UpdateUserNameFragment updateUserNameFragment);

    void inject(UserDataFragment userDataFragment);

    void inject(UserPayFragment userPayFragment);

    void inject(PayRecordFragment payRecordFragment);

    void inject(RechargeRecordFragment rechargeRecordFragment);

    void inject(UserRegisterFragment userRegisterFragment);

    void inject(ValidUserFragment validUserFragment);

    void inject(VerificationWayFragment verificationWayFragment);

    void inject(WithdrawalFragment withdrawalFragment);

    /**
     * A provision method that exposes this component's Activity binding to whoever holds the
     * component and to any component depending on it; if the graph has no Activity binding, the
     * build fails.
     */
    Activity getActivity();



}
