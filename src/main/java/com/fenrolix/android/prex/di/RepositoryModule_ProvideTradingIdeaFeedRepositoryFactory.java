/*
 * Creates a TradingIdeaFeedRepository by fetching a TradingIdeaFeedDataSource from its provider
 * and passing it to RepositoryModule.INSTANCE.provideTradingIdeaFeedRepository. The null check is
 * applied in the static method that get() calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradingIdeaFeedDataSource;
import com.fenrolix.core.repository.TradingIdeaFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideTradingIdeaFeedRepositoryFactory implements Factory<TradingIdeaFeedRepository> {
  /**
   * Kept as a provider so the data source is resolved only when get() runs.
   */
  private final Provider<TradingIdeaFeedDataSource> dataSourceProvider;

  public RepositoryModule_ProvideTradingIdeaFeedRepositoryFactory(
      Provider<TradingIdeaFeedDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TradingIdeaFeedRepository get() {
    // Repeats the fetch and the module call on each invocation rather than caching.
    return provideTradingIdeaFeedRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideTradingIdeaFeedRepositoryFactory create(
      javax.inject.Provider<TradingIdeaFeedDataSource> dataSourceProvider) {
    // Wraps the javax.inject.Provider into the dagger Provider type the constructor requires.
    return new RepositoryModule_ProvideTradingIdeaFeedRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideTradingIdeaFeedRepositoryFactory create(
      Provider<TradingIdeaFeedDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideTradingIdeaFeedRepositoryFactory(dataSourceProvider);
  }

  public static TradingIdeaFeedRepository provideTradingIdeaFeedRepository(
      TradingIdeaFeedDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTradingIdeaFeedRepository(dataSource));
  }
}
