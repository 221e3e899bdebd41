/*
 * Supplies DrawMoneyDetailPresenter instances. Each get() call asks the stored provider for a
 * DataManager and builds a new presenter, so no instance is cached here. create builds the
 * factory, and newInstance builds a presenter from a DataManager already in hand, without a
 * provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawMoneyDetailPresenter_Factory implements Factory<DrawMoneyDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DrawMoneyDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DrawMoneyDetailPresenter get() {
    return new DrawMoneyDetailPresenter(dataManagerProvider.get());
  }

  public static DrawMoneyDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DrawMoneyDetailPresenter_Factory(dataManagerProvider);
  }

  public static DrawMoneyDetailPresenter newInstance(DataManager dataManager) {
    return new DrawMoneyDetailPresenter(dataManager);
  }
}
