/*
 * Dagger factory for AppealDetailPresenter. create returns one shared factory instance, but get
 * and newInstance each construct a new presenter, since the constructor needs no dependencies.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail;

import dagger.internal.Factory;

public final class AppealDetailPresenter_Factory implements Factory<AppealDetailPresenter> {
  private static final AppealDetailPresenter_Factory INSTANCE = new AppealDetailPresenter_Factory();

  @Override
  public AppealDetailPresenter get() {
    return new AppealDetailPresenter();
  }

  public static AppealDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static AppealDetailPresenter newInstance() {
    return new AppealDetailPresenter();
  }
}
