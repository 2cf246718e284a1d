/*
 * Supplies UserABTestDataSource objects to a Dagger graph by resolving a PrexRestApi on each get()
 * and passing it to DataSourceModule.INSTANCE, then checking the result for null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.UserABTestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideUserABTestDataSourceFactory implements Factory<UserABTestDataSource> {
  /**
   * Queried once per get(); nothing is cached in the factory.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideUserABTestDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public UserABTestDataSource get() {
    // Every call reaches the module method again, so whether the same data source comes back
    // depends on that method, not on this class.
    return provideUserABTestDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideUserABTestDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // The javax.inject overload adapts its argument with Providers.asDaggerProvider.
    return new DataSourceModule_ProvideUserABTestDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideUserABTestDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideUserABTestDataSourceFactory(prexRestApiProvider);
  }

  public static UserABTestDataSource provideUserABTestDataSource(PrexRestApi prexRestApi) {
    // A null result causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideUserABTestDataSource(prexRestApi));
  }
}
