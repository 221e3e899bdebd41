/*
 * Supplies DrawMoneyPresenter instances through Dagger's Factory interface. Each get() call pulls
 * a DataManager from the stored provider and builds a new presenter, so nothing is cached here.
 * create and newInstance are static shortcuts that build the factory or a presenter directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawMoneyPresenter_Factory implements Factory<DrawMoneyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DrawMoneyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DrawMoneyPresenter get() {
    return new DrawMoneyPresenter(dataManagerProvider.get());
  }

  public static DrawMoneyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DrawMoneyPresenter_Factory(dataManagerProvider);
  }

  public static DrawMoneyPresenter newInstance(DataManager dataManager) {
    return new DrawMoneyPresenter(dataManager);
  }
}
