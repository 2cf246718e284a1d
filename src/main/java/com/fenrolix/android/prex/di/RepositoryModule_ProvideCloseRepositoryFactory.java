/*
 * Builds a CloseRepository by taking a TradeNetworkDataSource from its provider and passing it to
 * RepositoryModule.INSTANCE.provideCloseRepository. No result is cached here, so each get call
 * repeats the lookup and the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.order.domain.close.repository.CloseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideCloseRepositoryFactory implements Factory<CloseRepository> {
  /**
   * Asked for a data source once per get call, never at construction.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideCloseRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CloseRepository get() {
    // Resolves the dependency first and only then enters the module method, so a failure inside
    // the provider surfaces before any repository code runs.
    return provideCloseRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCloseRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider) {
    // Wraps the javax.inject.Provider into the dagger.internal.Provider type the constructor
    // expects.
    return new RepositoryModule_ProvideCloseRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideCloseRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideCloseRepositoryFactory(dataSourceProvider);
  }

  public static CloseRepository provideCloseRepository(TradeNetworkDataSource dataSource) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // repository reaching the injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCloseRepository(dataSource));
  }
}
