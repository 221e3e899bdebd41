/*
 * Fills GoodsDetailFragment's inherited presenter field, pulling a presenter from the provider on
 * each injection.
 */
package com.talsaren.zhenhaowan.ui.beanmail.detail;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailFragment_MembersInjector implements MembersInjector<GoodsDetailFragment> {
  private final Provider<GoodsDetailPresenter> mPresenterProvider;

  public GoodsDetailFragment_MembersInjector(Provider<GoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsDetailFragment> create(
      Provider<GoodsDetailPresenter> mPresenterProvider) {
      return new GoodsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailFragment instance) {
    // Delegates to the RootFragment helper, so the field set is the mPresenter declared on that
    // base class rather than on this fragment.
    RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
