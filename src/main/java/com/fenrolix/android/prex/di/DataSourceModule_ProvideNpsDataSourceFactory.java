/*
 * Supplies an NpsDataSource. get() pulls PrexRestApi from its provider, and provideNpsDataSource
 * passes it to DataSourceModule.INSTANCE, rejecting a null return. No result is retained, so every
 * get() runs the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.NpsDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideNpsDataSourceFactory implements Factory<NpsDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideNpsDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public NpsDataSource get() {
    return provideNpsDataSource(prexRestApiProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider. The next overload accepts a
   * Dagger provider directly.
   */
  public static DataSourceModule_ProvideNpsDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideNpsDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideNpsDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideNpsDataSourceFactory(prexRestApiProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static NpsDataSource provideNpsDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideNpsDataSource(prexRestApi));
  }
}
