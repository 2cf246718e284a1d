/*
 * Builds WalletNetworkDataSource objects for a Dagger graph: each get() resolves a PrexRestApi and
 * passes it through provideWalletDataSource to DataSourceModule.INSTANCE, then checks the result
 * for null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.WalletNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideWalletDataSourceFactory implements Factory<WalletNetworkDataSource> {
  /**
   * Resolved on each get() call; the factory caches neither the API nor the data source.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideWalletDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public WalletNetworkDataSource get() {
    return provideWalletDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideWalletDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Adapts a javax.inject provider; the dagger overload below skips this step.
    return new DataSourceModule_ProvideWalletDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideWalletDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideWalletDataSourceFactory(prexRestApiProvider);
  }

  public static WalletNetworkDataSource provideWalletDataSource(PrexRestApi prexRestApi) {
    // Can be called statically with an existing PrexRestApi; a null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideWalletDataSource(prexRestApi));
  }
}
