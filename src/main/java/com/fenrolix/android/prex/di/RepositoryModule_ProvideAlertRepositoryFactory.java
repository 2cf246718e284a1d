/*
 * Produces an AlertRepository from a TradeNetworkDataSource through RepositoryModule. get()
 * resolves the data source from the stored provider, then calls the static provide method, which
 * rejects a null result. Each create() returns a new factory bound to its provider.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.order.domain.alert.repository.AlertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideAlertRepositoryFactory implements Factory<AlertRepository> {
  /**
   * Resolved lazily: the data source is requested from this provider on every get(), not when the
   * factory is built.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideAlertRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final AlertRepository get() {
    return provideAlertRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideAlertRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider) {
    // Adapts a javax.inject Provider with Providers.asDaggerProvider so that both create overloads
    // end in the same constructor.
    return new RepositoryModule_ProvideAlertRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideAlertRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideAlertRepositoryFactory(dataSourceProvider);
  }

  public static AlertRepository provideAlertRepository(TradeNetworkDataSource dataSource) {
    // A null from RepositoryModule throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAlertRepository(dataSource));
  }
}
