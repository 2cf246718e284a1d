/*
 * Supplies a WebSocketRepository assembled from a WebSocket client, an API endpoint, a WebSocket
 * data source and an app-start TTI helper. The factory holds a provider for each and resolves all
 * four only when get() is called. It then passes them to
 * RepositoryModule.INSTANCE.provideWebSocketRepository and checks the result for null. Because
 * nothing is cached here, repeated get() calls each ask the module for a repository.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.data.config.PrexApiEndpoint;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.repository.websocket.WebSocketClient;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideWebSocketRepositoryFactory implements Factory<WebSocketRepository> {
  /**
   * The four providers are stored once and read only in get(). The endpoint, like the other
   * dependencies, is therefore looked up at request time rather than at construction.
   */
  private final Provider<WebSocketClient> webSocketClientProvider;

  private final Provider<PrexApiEndpoint> endpointProvider;

  private final Provider<WebSocketDataSource> dataSourceProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  public RepositoryModule_ProvideWebSocketRepositoryFactory(
      Provider<WebSocketClient> webSocketClientProvider,
      Provider<PrexApiEndpoint> endpointProvider,
      Provider<WebSocketDataSource> dataSourceProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    this.webSocketClientProvider = webSocketClientProvider;
    this.endpointProvider = endpointProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
  }

  @Override
  public final WebSocketRepository get() {
    // Arguments are evaluated left to right: client, endpoint, data source, then TTI helper. An
    // exception from any provider skips the lookups after it.
    return provideWebSocketRepository(webSocketClientProvider.get(), endpointProvider.get(), dataSourceProvider.get(), appStartTTIHelperProvider.get());
  }

  public static RepositoryModule_ProvideWebSocketRepositoryFactory create(
      javax.inject.Provider<WebSocketClient> webSocketClientProvider,
      javax.inject.Provider<PrexApiEndpoint> endpointProvider,
      javax.inject.Provider<WebSocketDataSource> dataSourceProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider to match the
    // dagger.internal.Provider constructor parameters.
    return new RepositoryModule_ProvideWebSocketRepositoryFactory(Providers.asDaggerProvider(webSocketClientProvider), Providers.asDaggerProvider(endpointProvider), Providers.asDaggerProvider(dataSourceProvider), Providers.asDaggerProvider(appStartTTIHelperProvider));
  }

  public static RepositoryModule_ProvideWebSocketRepositoryFactory create(
      Provider<WebSocketClient> webSocketClientProvider, Provider<PrexApiEndpoint> endpointProvider,
      Provider<WebSocketDataSource> dataSourceProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new RepositoryModule_ProvideWebSocketRepositoryFactory(webSocketClientProvider, endpointProvider, dataSourceProvider, appStartTTIHelperProvider);
  }

  public static WebSocketRepository provideWebSocketRepository(WebSocketClient webSocketClient,
      PrexApiEndpoint endpoint, WebSocketDataSource dataSource, AppStartTTIHelper appStartTTIHelper) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWebSocketRepository(webSocketClient, endpoint, dataSource, appStartTTIHelper));
  }
}
