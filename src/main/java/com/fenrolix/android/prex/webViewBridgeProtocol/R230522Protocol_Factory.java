/*
 * Builds R230522Protocol instances from a store and a WebSocketDataSource. Each get call asks both
 * held providers in turn and passes the results to newInstance, so every call gives a fresh
 * object. Whether the store or the data source is shared depends only on how those providers are
 * scoped. Static create overloads take either javax.inject or Dagger providers, adapting the
 * former with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class R230522Protocol_Factory implements Factory<R230522Protocol> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  public R230522Protocol_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    this.storeProvider = storeProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
  }

  @Override
  public R230522Protocol get() {
    // Queries the store provider before the data-source provider, matching the order of the
    // constructor's parameters.
    return newInstance(storeProvider.get(), webSocketDataSourceProvider.get());
  }

  public static R230522Protocol_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    return new R230522Protocol_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(webSocketDataSourceProvider));
  }

  public static R230522Protocol_Factory create(Provider<Store<? extends AppState>> storeProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    return new R230522Protocol_Factory(storeProvider, webSocketDataSourceProvider);
  }

  /**
   * Builds an instance directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static R230522Protocol newInstance(Store<? extends AppState> store,
      WebSocketDataSource webSocketDataSource) {
    return new R230522Protocol(store, webSocketDataSource);
  }
}
