/*
 * Implements ActivityComponent with a builder that must be given an AppComponent before build. The
 * deprecated activityModule setter only checks its argument for null, so whether it is called
 * makes no difference to the built component.
 */
package com.talsaren.zhenhaowan.di.component;

import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.di.module.ActivityModule;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private DaggerActivityComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity mainActivity) {}

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails here when appComponent(...) was not called first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
