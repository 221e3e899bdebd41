/*
 * Connects the user center fragment to its inflated layout: the constructor looks up each required
 * view by id in source, casts it into the matching field of the fragment, and attaches click
 * listeners that call the fragment's handler methods. Every view that gets a listener is also kept
 * in a private field here, so unbind can detach those listeners after it has nulled the fragment's
 * fields. Some handlers are reached from more than one view: onLogin from the avatar and the login
 * text, and edit from tvEdit, tv_ld_word and tv_ld_arrow. Build one instance per inflated layout
 * and call unbind exactly once, because a second call throws.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The target reference doubles as the bound/unbound flag: it is non-null from construction until
 * the first unbind.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
    private UserCenterFragment target;

    /**
     * These views are kept only so unbind can clear their listeners, and several of them (the
     * buttons and text rows bound only for clicks) have no field on the fragment.
     */
    private View view7f08016f;
    private View view7f0803b8;
    private View view7f0803ba;
    private View view7f0803af;
    private View view7f080249;
    private View view7f080369;
    private View view7f080079;
    private View view7f08007e;
    private View view7f0803a5;
    private View view7f0803a4;
    private View view7f0801ba;
    private View view7f0801af;
    private View view7f08038b;
    private View view7f0803ff;
    private View view7f0803f7;
    private View view7f0801b2;

    /**
     * Must run on the main thread because it reads and mutates views, and it should run after the
     * layout is inflated, since every lookup is required.
     */
    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and goes into the exception thrown
        // when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.iv_mine_icon, "field 'mCircleImageViewIcon' and method 'onLogin'");
        // castView fails with an exception naming this field if the view found is not a
        // CircleImageView, so a layout type change surfaces here rather than as a later
        // ClassCastException.
        target.mCircleImageViewIcon = Utils.castView(view, R.id.iv_mine_icon, "field 'mCircleImageViewIcon'", CircleImageView.class);
        view7f08016f = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a fast double tap does not run onLogin twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        // Second route into onLogin: tapping either the avatar or the login text starts the same
        // login flow.
        view = Utils.findRequiredView(source, R.id.tv_mine_login, "field 'mTvMineLogin' and method 'onLogin'");
        target.mTvMineLogin = Utils.castView(view, R.id.tv_mine_login, "field 'mTvMineLogin'", TextView.class);
        view7f0803b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and keeps no extra reference here.
        target.mTvMineAccount = Utils.findRequiredViewAsType(source, R.id.tv_mine_account, "field 'mTvMineAccount'", TextView.class);
        target.layoutLebean = Utils.findRequiredViewAsType(source, R.id.layout_my_lebean, "field 'layoutLebean'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_message, "field 'mTvMineMessage' and method 'onMyNews'");
        target.mTvMineMessage = Utils.castView(view, R.id.tv_mine_message, "field 'mTvMineMessage'", TextView.class);
        view7f0803ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyNews();
            }
        });
        target.tvMygameCount = Utils.findRequiredViewAsType(source, R.id.count_game, "field 'tvMygameCount'", TextView.class);
        target.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
        target.tvTestInfo = Utils.findRequiredViewAsType(source, R.id.tv_test_info, "field 'tvTestInfo'", TextView.class);
        target.mTvMineCoin = Utils.findRequiredViewAsType(source, R.id.tv_mine_coin, "field 'mTvMineCoin'", TextView.class);
        target.mLlMineLogin = Utils.findRequiredViewAsType(source, R.id.ll_mine_login, "field 'mLlMineLogin'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_advice, "field 'tvAdvice' and method 'goAdvice'");
        target.tvAdvice = Utils.castView(view, R.id.tv_mine_advice, "field 'tvAdvice'", TextView.class);
        view7f0803af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAdvice();
            }
        });
        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_giftt, "field 'tvGiftCount'", TextView.class);
        target.mRvMyGames = Utils.findRequiredViewAsType(source, R.id.rv_my_game, "field 'mRvMyGames'", RecyclerView.class);
        // layoutLogin and layoutNoLogin are bound together, and the fragment can toggle between
        // them by login state.
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.ctl_logined, "field 'layoutLogin'", ConstraintLayout.class);
        target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.ctl_nologin, "field 'layoutNoLogin'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_my_game, "field 'mMygamesLayout' and method 'onMyGame'");
        target.mMygamesLayout = Utils.castView(view, R.id.rl_my_game, "field 'mMygamesLayout'", ConstraintLayout.class);
        view7f080249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyGame();
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'edit'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view7f080369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // Bound for its click only: no fragment field receives this view, so view7f080079 is the
        // sole reference unbind uses to clear the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
        view7f08007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        // tv_ld_word and tv_ld_arrow, below, both call edit, the same handler as tvEdit, so the
        // whole row responds to a tap.
        view = Utils.findRequiredView(source, R.id.tv_ld_word, "method 'edit'");
        view7f0803a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ld_arrow, "method 'edit'");
        view7f0803a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // From here on, each view exists only as a click target; the handler is chosen by the id
        // passed to findRequiredView, so check the layout id before retargeting a handler.
        view = Utils.findRequiredView(source, R.id.ll_game_my, "method 'onMyGift'");
        view7f0801ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_my, "method 'onMyCoin'");
        view7f0801af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyCoin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'goHelpCenter'");
        view7f08038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHelpCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_application, "method 'goShareAlication'");
        view7f0803ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareAlication();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'goSettingCenter'");
        view7f0803f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSettingCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coin_my, "method 'onMyAccount'");
        view7f0801b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyAccount();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading into a local and then nulling the field makes a second unbind hit the null check
        // and throw instead of clearing twice.
        UserCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops the fragment from holding the old view
        // hierarchy after its views are destroyed.
        target.mCircleImageViewIcon = null;
        target.mTvMineLogin = null;
        target.mTvMineAccount = null;
        target.layoutLebean = null;
        target.mTvMineMessage = null;
        target.tvMygameCount = null;
        target.ivBadge = null;
        target.tvTestInfo = null;
        target.mTvMineCoin = null;
        target.mLlMineLogin = null;
        target.tvAdvice = null;
        target.tvGiftCount = null;
        target.mRvMyGames = null;
        target.layoutLogin = null;
        target.layoutNoLogin = null;
        target.mMygamesLayout = null;
        target.tvMore = null;
        target.tvEdit = null;

        // The anonymous listeners capture target, so clearing them breaks the reference from each
        // view back to the fragment; the field is then nulled to drop the view as well.
        view7f08016f.setOnClickListener(null);
        view7f08016f = null;
        view7f0803b8.setOnClickListener(null);
        view7f0803b8 = null;
        view7f0803ba.setOnClickListener(null);
        view7f0803ba = null;
        view7f0803af.setOnClickListener(null);
        view7f0803af = null;
        view7f080249.setOnClickListener(null);
        view7f080249 = null;
        view7f080369.setOnClickListener(null);
        view7f080369 = null;
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
        view7f08007e.setOnClickListener(null);
        view7f08007e = null;
        view7f0803a5.setOnClickListener(null);
        view7f0803a5 = null;
        view7f0803a4.setOnClickListener(null);
        view7f0803a4 = null;
        view7f0801ba.setOnClickListener(null);
        view7f0801ba = null;
        view7f0801af.setOnClickListener(null);
        view7f0801af = null;
        view7f08038b.setOnClickListener(null);
        view7f08038b = null;
        view7f0803ff.setOnClickListener(null);
        view7f0803ff = null;
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
        view7f0801b2.setOnClickListener(null);
        view7f0801b2 = null;
    }
}
