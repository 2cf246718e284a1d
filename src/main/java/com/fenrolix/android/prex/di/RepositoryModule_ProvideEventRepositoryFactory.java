/*
 * Creates an EventRepository by fetching an EventNetworkDataSource from its provider and passing
 * it to RepositoryModule.INSTANCE.provideEventRepository. Each get call performs both steps again
 * because no instance is stored here.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EventRepository;
import com.fenrolix.android.prex.data.datasources.rest.EventNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideEventRepositoryFactory implements Factory<EventRepository> {
  /**
   * The only dependency; consulted lazily, at get time.
   */
  private final Provider<EventNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideEventRepositoryFactory(
      Provider<EventNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EventRepository get() {
    // Delegates straight to the static method below, so both paths share the same null check.
    return provideEventRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideEventRepositoryFactory create(
      javax.inject.Provider<EventNetworkDataSource> dataSourceProvider) {
    // Adapts a javax.inject.Provider through Providers.asDaggerProvider before storing it.
    return new RepositoryModule_ProvideEventRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideEventRepositoryFactory create(
      Provider<EventNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideEventRepositoryFactory(dataSourceProvider);
  }

  public static EventRepository provideEventRepository(EventNetworkDataSource dataSource) {
    // Module result is checked for null, and a null throws NullPointerException instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEventRepository(dataSource));
  }
}
