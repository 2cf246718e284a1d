/*
 * Supplies an AuthNetworkDataSource that needs both the PrexRestApi and PrexRestApiV2 clients,
 * obtained through two providers and passed to DataSourceModule.INSTANCE.provideAuthDataSource.
 * get() asks for the first API before the second, so an exception from the first provider leaves
 * the second unasked. The static provideAuthDataSource rejects a null result with a
 * NullPointerException. The factory stores no result, so every get() builds through the module
 * again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideAuthDataSourceFactory implements Factory<AuthNetworkDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  public DataSourceModule_ProvideAuthDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider,
      Provider<PrexRestApiV2> prexRestApiV2Provider) {
    this.prexRestApiProvider = prexRestApiProvider;
    this.prexRestApiV2Provider = prexRestApiV2Provider;
  }

  @Override
  public AuthNetworkDataSource get() {
    return provideAuthDataSource(prexRestApiProvider.get(), prexRestApiV2Provider.get());
  }

  public static DataSourceModule_ProvideAuthDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider,
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider to match
    // the constructor's Dagger Provider parameters.
    return new DataSourceModule_ProvideAuthDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider), Providers.asDaggerProvider(prexRestApiV2Provider));
  }

  public static DataSourceModule_ProvideAuthDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider, Provider<PrexRestApiV2> prexRestApiV2Provider) {
    return new DataSourceModule_ProvideAuthDataSourceFactory(prexRestApiProvider, prexRestApiV2Provider);
  }

  /**
   * Can be called directly when both API instances are already available; the argument order
   * matches the module method.
   */
  public static AuthNetworkDataSource provideAuthDataSource(PrexRestApi prexRestApi,
      PrexRestApiV2 prexRestApiV2) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideAuthDataSource(prexRestApi, prexRestApiV2));
  }
}
