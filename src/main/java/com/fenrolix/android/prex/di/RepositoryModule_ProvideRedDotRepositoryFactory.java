/*
 * Yields a RedDotRepository built by RepositoryModule.INSTANCE from a RedDotDataSource. get()
 * resolves the data source, and the static method applies the null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.RedDotDataSource;
import com.fenrolix.core.repository.RedDotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideRedDotRepositoryFactory implements Factory<RedDotRepository> {
  /**
   * Not resolved in the constructor; get() calls it each time the factory is asked for a
   * repository.
   */
  private final Provider<RedDotDataSource> dataSourceProvider;

  public RepositoryModule_ProvideRedDotRepositoryFactory(
      Provider<RedDotDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RedDotRepository get() {
    return provideRedDotRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideRedDotRepositoryFactory create(
      javax.inject.Provider<RedDotDataSource> dataSourceProvider) {
    // For callers holding a javax.inject.Provider, which is wrapped to match the field's dagger
    // type.
    return new RepositoryModule_ProvideRedDotRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideRedDotRepositoryFactory create(
      Provider<RedDotDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideRedDotRepositoryFactory(dataSourceProvider);
  }

  public static RedDotRepository provideRedDotRepository(RedDotDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRedDotRepository(dataSource));
  }
}
