/*
 * Builds the chart test screen's view model from four injected dependencies: the store, the web
 * socket data source, the device helper and the remote config repository. One provider is held for
 * each dependency. get() pulls one value from each provider in constructor order and passes them
 * to newInstance, which calls the constructor. The two create overloads differ only in the
 * provider type they accept, and both end in the same constructor.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger asks this factory for the view model. It keeps providers rather than values, so each
 * get() draws fresh values from them.
 */
public final class TestChartAllSocketViewModel_Factory implements Factory<TestChartAllSocketViewModel> {
  /**
   * The store's state type is a wildcard, so a store of any AppState subtype fits.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public TestChartAllSocketViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Each call builds a new view model. Whether the dependencies inside it are shared with other
   * view models depends on how the providers are scoped.
   */
  @Override
  public final TestChartAllSocketViewModel get() {
    return newInstance(storeProvider.get(), webSocketDataSourceProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each one with Providers.asDaggerProvider
   * before calling the constructor.
   */
  public static TestChartAllSocketViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new TestChartAllSocketViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  /**
   * This overload takes providers that are already the Dagger type, so it passes them through
   * unchanged.
   */
  public static TestChartAllSocketViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new TestChartAllSocketViewModel_Factory(storeProvider, webSocketDataSourceProvider, deviceHelperProvider, remoteConfigRepositoryProvider);
  }

  /**
   * The argument order must match the view model constructor: store, web socket source, device
   * helper, remote config.
   */
  public static TestChartAllSocketViewModel newInstance(Store<? extends AppState> store,
      WebSocketDataSource webSocketDataSource, DeviceHelper deviceHelper,
      RemoteConfigRepository remoteConfigRepository) {
    return new TestChartAllSocketViewModel(store, webSocketDataSource, deviceHelper, remoteConfigRepository);
  }
}
