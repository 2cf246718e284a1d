/*
 * Supplies a FlashEventRepository by pulling a FlashEventDataSource from its provider and passing
 * it to RepositoryModule.INSTANCE.provideFlashEventRepository. The lookup and module call both
 * happen again on every get call because nothing is cached.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.FlashEventDataSource;
import com.fenrolix.core.repository.FlashEventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideFlashEventRepositoryFactory implements Factory<FlashEventRepository> {
  /**
   * Held from construction onward and queried lazily in get.
   */
  private final Provider<FlashEventDataSource> dataSourceProvider;

  public RepositoryModule_ProvideFlashEventRepositoryFactory(
      Provider<FlashEventDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FlashEventRepository get() {
    // Goes through the static method so the same null check covers both entry points.
    return provideFlashEventRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideFlashEventRepositoryFactory create(
      javax.inject.Provider<FlashEventDataSource> dataSourceProvider) {
    // Wraps the javax.inject.Provider via Providers.asDaggerProvider; the other overload stores a
    // dagger.internal.Provider as is.
    return new RepositoryModule_ProvideFlashEventRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideFlashEventRepositoryFactory create(
      Provider<FlashEventDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideFlashEventRepositoryFactory(dataSourceProvider);
  }

  public static FlashEventRepository provideFlashEventRepository(FlashEventDataSource dataSource) {
    // Throws NullPointerException if the module method returns null rather than returning it.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFlashEventRepository(dataSource));
  }
}
