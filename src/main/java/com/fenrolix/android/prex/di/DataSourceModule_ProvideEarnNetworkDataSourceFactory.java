/*
 * Supplies an EarnNetworkDataSource to a Dagger graph. get() pulls a PrexRestApi from the stored
 * provider and passes it to the static provideEarnNetworkDataSource, which delegates to
 * DataSourceModule.INSTANCE and rejects a null result. Nothing is cached, so every get() repeats
 * both the provider lookup and the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.EarnNetworkDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideEarnNetworkDataSourceFactory implements Factory<EarnNetworkDataSource> {
  /**
   * Resolved only inside get(), not when the factory is built.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideEarnNetworkDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public EarnNetworkDataSource get() {
    return provideEarnNetworkDataSource(prexRestApiProvider.get());
  }

  /**
   * Overload for javax.inject providers. Providers.asDaggerProvider wraps the provider so the
   * constructor sees a single provider type.
   */
  public static DataSourceModule_ProvideEarnNetworkDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideEarnNetworkDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideEarnNetworkDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideEarnNetworkDataSourceFactory(prexRestApiProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * callers never receive null.
   */
  public static EarnNetworkDataSource provideEarnNetworkDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideEarnNetworkDataSource(prexRestApi));
  }
}
