/*
 * Builds TradingIdeaFeedDataSource objects on demand: each get() takes a PrexRestApi from the
 * stored provider and passes it to DataSourceModule.INSTANCE through
 * provideTradingIdeaFeedDataSource, which checks the result for null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.TradingIdeaFeedDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideTradingIdeaFeedDataSourceFactory implements Factory<TradingIdeaFeedDataSource> {
  /**
   * Not resolved at construction time, so building the factory does not create a PrexRestApi.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideTradingIdeaFeedDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public TradingIdeaFeedDataSource get() {
    return provideTradingIdeaFeedDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideTradingIdeaFeedDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Both create overloads return a new factory; this one first adapts the javax.inject provider.
    return new DataSourceModule_ProvideTradingIdeaFeedDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideTradingIdeaFeedDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideTradingIdeaFeedDataSourceFactory(prexRestApiProvider);
  }

  public static TradingIdeaFeedDataSource provideTradingIdeaFeedDataSource(PrexRestApi prexRestApi) {
    // Static, so it can also be called directly with a ready PrexRestApi; it throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideTradingIdeaFeedDataSource(prexRestApi));
  }
}
