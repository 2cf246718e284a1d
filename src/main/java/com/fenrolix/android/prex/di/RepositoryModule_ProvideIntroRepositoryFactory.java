/*
 * Supplies an IntroRepository by resolving a NudgeNetworkDataSource and passing it to
 * RepositoryModule.INSTANCE.provideIntroRepository. Every get call asks the provider again and
 * reruns the module method, because nothing is stored between calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.IntroRepository;
import com.fenrolix.android.prex.data.datasources.rest.NudgeNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideIntroRepositoryFactory implements Factory<IntroRepository> {
  /**
   * Typed as NudgeNetworkDataSource even though the product is an IntroRepository; that is the
   * type the module method takes.
   */
  private final Provider<NudgeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideIntroRepositoryFactory(
      Provider<NudgeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IntroRepository get() {
    // Delegates to the static method so the null check is shared.
    return provideIntroRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideIntroRepositoryFactory create(
      javax.inject.Provider<NudgeNetworkDataSource> dataSourceProvider) {
    // Wraps the javax.inject.Provider through Providers.asDaggerProvider before construction.
    return new RepositoryModule_ProvideIntroRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideIntroRepositoryFactory create(
      Provider<NudgeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideIntroRepositoryFactory(dataSourceProvider);
  }

  public static IntroRepository provideIntroRepository(NudgeNetworkDataSource dataSource) {
    // Rejects a null module result by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideIntroRepository(dataSource));
  }
}
