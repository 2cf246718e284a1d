/*
 * Builds an MFARepository by fetching an MFADataSource from its provider and passing it to
 * RepositoryModule.INSTANCE.provideMFARepository. Each get call repeats the lookup and the module
 * call because the class holds no repository.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.MFADataSource;
import com.fenrolix.auth.mfa.repository.MFARepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideMFARepositoryFactory implements Factory<MFARepository> {
  /**
   * Queried lazily; the constructor only stores it.
   */
  private final Provider<MFADataSource> dataSourceProvider;

  public RepositoryModule_ProvideMFARepositoryFactory(Provider<MFADataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MFARepository get() {
    // Routes through the static method so direct and injected paths share the null check.
    return provideMFARepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideMFARepositoryFactory create(
      javax.inject.Provider<MFADataSource> dataSourceProvider) {
    // Wraps the javax.inject.Provider into the dagger.internal.Provider type the constructor
    // expects.
    return new RepositoryModule_ProvideMFARepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideMFARepositoryFactory create(
      Provider<MFADataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideMFARepositoryFactory(dataSourceProvider);
  }

  public static MFARepository provideMFARepository(MFADataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMFARepository(dataSource));
  }
}
