/*
 * Dagger member injector for GiftDetailFragment. injectMembers pulls a GiftDetailPresenter from
 * the provider and stores it through the root fragment's presenter setter. This runs when
 * initInject calls inject on the fragment component.
 */
package com.talsaren.zhenhaowan.ui.games.giftdetail;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftDetailFragment_MembersInjector implements MembersInjector<GiftDetailFragment> {
    private final Provider<GiftDetailPresenter> mPresenterProvider;

    public GiftDetailFragment_MembersInjector(Provider<GiftDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GiftDetailFragment> create(Provider<GiftDetailPresenter> mPresenterProvider) {
        return new GiftDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GiftDetailFragment instance) {
        // Each injection takes a new get from the provider. Whether that presenter is shared
        // depends on its binding scope.
        RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
