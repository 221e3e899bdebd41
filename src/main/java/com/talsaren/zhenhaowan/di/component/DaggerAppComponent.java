/*
 * Implements AppComponent by wiring module factories into providers when the component is built.
 * Builder.build requires an AppModule and creates a default HttpModule if none was given.
 * initialize then links the providers into two chains that both feed DataManager: OkHttp builder,
 * client, Retrofit, ApiStores, RetrofitHelper and HttpHelper, and RealmHelper and DBHelper. Most
 * providers are wrapped in DoubleCheck, so each hands out one cached instance for the life of this
 * component. The accessors read from these providers, except retrofitHelper and realmHelper, which
 * build a new object on every call.
 */
package com.talsaren.zhenhaowan.di.component;

import android.content.res.Resources;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.di.module.AppModule;
import com.talsaren.zhenhaowan.di.module.AppModule_ProvideApplicationContextFactory;
import com.talsaren.zhenhaowan.di.module.AppModule_ProvideDBHelperFactory;
import com.talsaren.zhenhaowan.di.module.AppModule_ProvideDataManagerFactory;
import com.talsaren.zhenhaowan.di.module.AppModule_ProvideHttpHelperFactory;
import com.talsaren.zhenhaowan.di.module.AppModule_ProvideResourcesFactory;
import com.talsaren.zhenhaowan.di.module.HttpModule;
import com.talsaren.zhenhaowan.di.module.HttpModule_ProvideClientFactory;
import com.talsaren.zhenhaowan.di.module.HttpModule_ProvideLeyouRetrofitFactory;
import com.talsaren.zhenhaowan.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.talsaren.zhenhaowan.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.talsaren.zhenhaowan.di.module.HttpModule_ProvidesNetworkServiceFactory;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.model.db.DBHelper;
import com.talsaren.zhenhaowan.model.db.RealmHelper;
import com.talsaren.zhenhaowan.model.db.RealmHelper_Factory;
import com.talsaren.zhenhaowan.model.http.HttpHelper;
import com.talsaren.zhenhaowan.model.http.RetrofitHelper;
import com.talsaren.zhenhaowan.model.http.RetrofitHelper_Factory;
import com.talsaren.zhenhaowan.retrofit.ApiStores;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per binding; each is assigned once in initialize and never changes afterwards.
   */
  private Provider<App> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideLeyouRetrofitProvider;

  private Provider<ApiStores> providesNetworkServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DBHelper> provideDBHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<Resources> provideResourcesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));

    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));

    this.provideLeyouRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideLeyouRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.providesNetworkServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvidesNetworkServiceFactory.create(
                builder.httpModule, provideLeyouRetrofitProvider));

    // Not wrapped in DoubleCheck, so each get() makes a new RetrofitHelper, though the cached
    // provideHttpHelperProvider asks it for one only once.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(providesNetworkServiceProvider);

    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));

    this.provideDBHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideDBHelperFactory.create(builder.appModule, RealmHelper_Factory.create()));

    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, provideHttpHelperProvider, provideDBHelperProvider));

    this.provideResourcesProvider =
        DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return provideLeyouRetrofitProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Builds a new RetrofitHelper on each call around the shared ApiStores, separate from the one
    // given to the HttpHelper factory.
    return new RetrofitHelper(providesNetworkServiceProvider.get());
  }

  @Override
  public RealmHelper realmHelper() {
    // Also a new object per call; RealmHelper is not cached anywhere in this component.
    return new RealmHelper();
  }

  @Override
  public Resources getResources() {
    return provideResourcesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    public AppComponent build() {
      // Fails when appModule(...) was never called, whereas a missing HttpModule is replaced by a
      // default one below.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // The setters reject null right away instead of at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
