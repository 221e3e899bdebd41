/*
 * Provides a CommonDialog.Builder for fragments by fetching an Activity from its provider and
 * passing it to FragmentModule.provideDialog, with a null result rejected.
 */
package com.talsaren.zhenhaowan.di.module;

import android.app.Activity;

import com.talsaren.zhenhaowan.view.dialog.CommonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideDialogFactory
    implements Factory<CommonDialog.Builder> {
  private final FragmentModule module;

  private final Provider<Activity> mContextProvider;

  public FragmentModule_ProvideDialogFactory(
      FragmentModule module, Provider<Activity> mContextProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CommonDialog.Builder get() {
    // The Activity is read at get() time, so each builder is bound to whatever Activity the
    // provider yields at that moment; no builder is kept between calls.
    return provideDialog(module, mContextProvider.get());
  }

  public static FragmentModule_ProvideDialogFactory create(
      FragmentModule module, Provider<Activity> mContextProvider) {
    return new FragmentModule_ProvideDialogFactory(module, mContextProvider);
  }

  /**
   * Takes the Activity directly so a caller that already holds one can build the dialog builder
   * without a provider.
   */
  public static CommonDialog.Builder provideDialog(
      FragmentModule instance, Activity activity) {
    return Preconditions.checkNotNull(instance.provideDialog(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
