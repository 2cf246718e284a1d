/*
 * Provides a NotificationCenterDataSource on demand. get() takes a PrexRestApi from
 * prexRestApiProvider and hands it to provideNotificationCenterDataSource, which calls
 * DataSourceModule.INSTANCE and checks that the returned object is not null. The class holds only
 * the provider, so each get() triggers a new provider lookup and module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.NotificationCenterDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideNotificationCenterDataSourceFactory implements Factory<NotificationCenterDataSource> {
  /**
   * Not read until get(), so building the factory does not build the API.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideNotificationCenterDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public NotificationCenterDataSource get() {
    return provideNotificationCenterDataSource(prexRestApiProvider.get());
  }

  /**
   * Overload for javax.inject providers, adapted by Providers.asDaggerProvider.
   */
  public static DataSourceModule_ProvideNotificationCenterDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideNotificationCenterDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideNotificationCenterDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideNotificationCenterDataSourceFactory(prexRestApiProvider);
  }

  /**
   * Static entry point that skips the provider. A null from the module throws
   * NullPointerException.
   */
  public static NotificationCenterDataSource provideNotificationCenterDataSource(
      PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideNotificationCenterDataSource(prexRestApi));
  }
}
