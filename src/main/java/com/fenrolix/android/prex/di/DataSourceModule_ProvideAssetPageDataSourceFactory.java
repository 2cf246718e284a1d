/*
 * Supplies an AssetPageDataSource built from a PrexRestApi by the static
 * DataSourceModule.INSTANCE, so no module object is passed in or stored. get() resolves the API
 * from its provider on each call. provideAssetPageDataSource then forwards the API to the module
 * and throws a NullPointerException if the result is null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AssetPageDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideAssetPageDataSourceFactory implements Factory<AssetPageDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideAssetPageDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public AssetPageDataSource get() {
    return provideAssetPageDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideAssetPageDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Adapts a javax.inject provider to Dagger's internal Provider type; the other overload stores
    // an internal provider unchanged.
    return new DataSourceModule_ProvideAssetPageDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideAssetPageDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideAssetPageDataSourceFactory(prexRestApiProvider);
  }

  public static AssetPageDataSource provideAssetPageDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideAssetPageDataSource(prexRestApi));
  }
}
