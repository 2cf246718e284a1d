/*
 * Binds AssetRepository, built by RepositoryModule's provideAssetPageRepository from an
 * AssetPageDataSource. The bound type is AssetRepository even though the method and data source
 * names say asset page. get() resolves the data source from its provider, then passes it to the
 * static method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AssetPageDataSource;
import com.fenrolix.core.repository.AssetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideAssetPageRepositoryFactory implements Factory<AssetRepository> {
  /**
   * Kept as a provider, so the data source is created only when get() runs, and each call asks it
   * again.
   */
  private final Provider<AssetPageDataSource> dataSourceProvider;

  public RepositoryModule_ProvideAssetPageRepositoryFactory(
      Provider<AssetPageDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final AssetRepository get() {
    return provideAssetPageRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideAssetPageRepositoryFactory create(
      javax.inject.Provider<AssetPageDataSource> dataSourceProvider) {
    // This overload wraps a plain javax.inject Provider into Dagger's Provider type before storing
    // it.
    return new RepositoryModule_ProvideAssetPageRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideAssetPageRepositoryFactory create(
      Provider<AssetPageDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideAssetPageRepositoryFactory(dataSourceProvider);
  }

  public static AssetRepository provideAssetPageRepository(AssetPageDataSource dataSource) {
    // Any null returned by the module fails with a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAssetPageRepository(dataSource));
  }
}
