/*
 * Supplies a NotificationCenterRepository. It fetches a NotificationCenterDataSource from the
 * stored provider and passes it to RepositoryModule.INSTANCE, and both create overloads end in the
 * same constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository;
import com.fenrolix.android.prex.data.datasources.rest.NotificationCenterDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideNotificationCenterRepositoryFactory implements Factory<NotificationCenterRepository> {
  /**
   * Kept unresolved so the data source is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<NotificationCenterDataSource> dataSourceProvider;

  public RepositoryModule_ProvideNotificationCenterRepositoryFactory(
      Provider<NotificationCenterDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationCenterRepository get() {
    // Nothing is cached here: each call fetches the data source again and calls the module method
    // again.
    return provideNotificationCenterRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideNotificationCenterRepositoryFactory create(
      javax.inject.Provider<NotificationCenterDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideNotificationCenterRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideNotificationCenterRepositoryFactory create(
      Provider<NotificationCenterDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideNotificationCenterRepositoryFactory(dataSourceProvider);
  }

  public static NotificationCenterRepository provideNotificationCenterRepository(
      NotificationCenterDataSource dataSource) {
    // Throws NullPointerException if the module method returns null, instead of passing null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationCenterRepository(dataSource));
  }
}
