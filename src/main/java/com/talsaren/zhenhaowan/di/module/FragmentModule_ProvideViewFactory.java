/*
 * Supplies the GamesContract.View binding by calling FragmentModule.provideView on every get() and
 * rejecting a null result.
 */
package com.talsaren.zhenhaowan.di.module;

import com.talsaren.zhenhaowan.ui.games.GamesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideViewFactory implements Factory<GamesContract.View> {
  private final FragmentModule module;

  public FragmentModule_ProvideViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public GamesContract.View get() {
    return provideView(module);
  }

  public static FragmentModule_ProvideViewFactory create(FragmentModule module) {
    return new FragmentModule_ProvideViewFactory(module);
  }

  /**
   * No argument is passed in, so the returned view depends only on the FragmentModule instance
   * this factory was created with.
   */
  public static GamesContract.View provideView(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
