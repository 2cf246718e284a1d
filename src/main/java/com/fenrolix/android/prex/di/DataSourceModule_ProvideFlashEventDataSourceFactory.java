/*
 * Supplies FlashEventDataSource instances. get() reads a PrexRestApi from the stored provider and
 * feeds it to provideFlashEventDataSource, which calls DataSourceModule.INSTANCE and enforces a
 * non-null return. This class caches nothing, so each get() runs the whole chain again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.FlashEventDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideFlashEventDataSourceFactory implements Factory<FlashEventDataSource> {
  /**
   * Only read in get(); the constructor merely keeps it.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideFlashEventDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public FlashEventDataSource get() {
    return provideFlashEventDataSource(prexRestApiProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider. The sibling overload passes a
   * Dagger provider straight through.
   */
  public static DataSourceModule_ProvideFlashEventDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideFlashEventDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideFlashEventDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideFlashEventDataSourceFactory(prexRestApiProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static FlashEventDataSource provideFlashEventDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideFlashEventDataSource(prexRestApi));
  }
}
