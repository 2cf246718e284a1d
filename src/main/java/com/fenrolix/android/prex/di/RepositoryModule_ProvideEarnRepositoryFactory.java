/*
 * Produces an EarnRepository from two dependencies, a network data source and an in-memory data
 * source, passed in that order to RepositoryModule.INSTANCE.provideEarnRepository. Both providers
 * are consulted on every get call and the module method runs each time, since the class keeps no
 * copy of the result. Construction only records the two providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.prex.data.datasources.rest.EarnMemoryDataSource;
import com.fenrolix.android.prex.data.datasources.rest.EarnNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideEarnRepositoryFactory implements Factory<EarnRepository> {
  /**
   * First argument to the module method; resolved before the memory source.
   */
  private final Provider<EarnNetworkDataSource> networkDataSourceProvider;

  /**
   * Second argument; its provider is queried after the network source has been obtained.
   */
  private final Provider<EarnMemoryDataSource> memoryDataSourceProvider;

  public RepositoryModule_ProvideEarnRepositoryFactory(
      Provider<EarnNetworkDataSource> networkDataSourceProvider,
      Provider<EarnMemoryDataSource> memoryDataSourceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.memoryDataSourceProvider = memoryDataSourceProvider;
  }

  @Override
  public EarnRepository get() {
    // Java evaluates arguments left to right, so the network provider's get runs before the memory
    // provider's; a failure in the first means the second is never asked.
    return provideEarnRepository(networkDataSourceProvider.get(), memoryDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideEarnRepositoryFactory create(
      javax.inject.Provider<EarnNetworkDataSource> networkDataSourceProvider,
      javax.inject.Provider<EarnMemoryDataSource> memoryDataSourceProvider) {
    // Each javax.inject.Provider is wrapped separately so both fields share the
    // dagger.internal.Provider type.
    return new RepositoryModule_ProvideEarnRepositoryFactory(Providers.asDaggerProvider(networkDataSourceProvider), Providers.asDaggerProvider(memoryDataSourceProvider));
  }

  public static RepositoryModule_ProvideEarnRepositoryFactory create(
      Provider<EarnNetworkDataSource> networkDataSourceProvider,
      Provider<EarnMemoryDataSource> memoryDataSourceProvider) {
    return new RepositoryModule_ProvideEarnRepositoryFactory(networkDataSourceProvider, memoryDataSourceProvider);
  }

  public static EarnRepository provideEarnRepository(EarnNetworkDataSource networkDataSource,
      EarnMemoryDataSource memoryDataSource) {
    // Rejects a null result from the module with NullPointerException, keeping null out of
    // whatever receives the EarnRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEarnRepository(networkDataSource, memoryDataSource));
  }
}
