/*
 * Produces WebSocketDataSource objects from two helpers, a TimeHelper and an AppStartTTIHelper,
 * rather than from a REST API. Each get() resolves both providers and passes the helpers to
 * DataSourceModule.INSTANCE.provideWebSocketDataSource through the static helper, which rejects a
 * null result. The factory stores no data source or helper between calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideWebSocketDataSourceFactory implements Factory<WebSocketDataSource> {
  /**
   * The two providers are independent, and each is queried once per get().
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  public DataSourceModule_ProvideWebSocketDataSourceFactory(Provider<TimeHelper> timeHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
  }

  @Override
  public WebSocketDataSource get() {
    // Left-to-right argument evaluation queries the TimeHelper provider before the
    // AppStartTTIHelper one.
    return provideWebSocketDataSource(timeHelperProvider.get(), appStartTTIHelperProvider.get());
  }

  public static DataSourceModule_ProvideWebSocketDataSourceFactory create(
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    // Each javax.inject provider is adapted separately with asDaggerProvider.
    return new DataSourceModule_ProvideWebSocketDataSourceFactory(Providers.asDaggerProvider(timeHelperProvider), Providers.asDaggerProvider(appStartTTIHelperProvider));
  }

  public static DataSourceModule_ProvideWebSocketDataSourceFactory create(
      Provider<TimeHelper> timeHelperProvider, Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new DataSourceModule_ProvideWebSocketDataSourceFactory(timeHelperProvider, appStartTTIHelperProvider);
  }

  public static WebSocketDataSource provideWebSocketDataSource(TimeHelper timeHelper,
      AppStartTTIHelper appStartTTIHelper) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideWebSocketDataSource(timeHelper, appStartTTIHelper));
  }
}
