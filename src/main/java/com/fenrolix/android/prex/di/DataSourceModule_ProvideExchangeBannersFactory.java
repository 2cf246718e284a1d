/*
 * Produces a LocalizedBannersDataSource for injection. Each get() fetches a PrexRestApi from its
 * provider, then provideExchangeBanners forwards it to DataSourceModule.INSTANCE and null-checks
 * the returned object before handing it back.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.LocalizedBannersDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideExchangeBannersFactory implements Factory<LocalizedBannersDataSource> {
  /**
   * Held instead of the API itself, so the API is only obtained when get() runs.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideExchangeBannersFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public LocalizedBannersDataSource get() {
    return provideExchangeBanners(prexRestApiProvider.get());
  }

  /**
   * The two create overloads let callers pass either a javax.inject or a Dagger provider. This one
   * wraps the javax.inject kind.
   */
  public static DataSourceModule_ProvideExchangeBannersFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideExchangeBannersFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideExchangeBannersFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideExchangeBannersFactory(prexRestApiProvider);
  }

  /**
   * Throws NullPointerException rather than returning null if the module gives nothing back.
   */
  public static LocalizedBannersDataSource provideExchangeBanners(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideExchangeBanners(prexRestApi));
  }
}
