/*
 * Produces a RecurringDataSource from a PrexRestApi. Each get() resolves the API from
 * prexRestApiProvider and passes it to provideRecurringDataSource, which calls
 * DataSourceModule.INSTANCE and throws rather than return null. The factory keeps no instance, so
 * repeated get() calls reach the module each time.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.RecurringDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideRecurringDataSourceFactory implements Factory<RecurringDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideRecurringDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public RecurringDataSource get() {
    return provideRecurringDataSource(prexRestApiProvider.get());
  }

  /**
   * The two create overloads accept javax.inject or Dagger providers. This one adapts the
   * javax.inject kind with Providers.asDaggerProvider.
   */
  public static DataSourceModule_ProvideRecurringDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideRecurringDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideRecurringDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideRecurringDataSourceFactory(prexRestApiProvider);
  }

  /**
   * Static and needs no provider. A null from the module surfaces as a NullPointerException.
   */
  public static RecurringDataSource provideRecurringDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRecurringDataSource(prexRestApi));
  }
}
