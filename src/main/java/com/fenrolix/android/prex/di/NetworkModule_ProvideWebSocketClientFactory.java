/*
 * Supplies WebSocketClient instances to the dependency graph. get() pulls an OkHttpClient, a
 * RemoteConfigRepository, a NetworkStateLogger and an AppStartTTIHelper from the four stored
 * providers and hands them to NetworkModule.INSTANCE.provideWebSocketClient. The factory keeps no
 * result between calls, so every get() asks each provider again and runs the module method again.
 * Both create overloads end in the same constructor; the javax.inject one first wraps each
 * argument with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.NetworkStateLogger;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.websocket.WebSocketClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideWebSocketClientFactory implements Factory<WebSocketClient> {
  /**
   * Providers are stored instead of resolved values, so nothing is built until get() runs; the
   * constructor only keeps references.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<NetworkStateLogger> networkStateLoggerProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  public NetworkModule_ProvideWebSocketClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NetworkStateLogger> networkStateLoggerProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    this.clientProvider = clientProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.networkStateLoggerProvider = networkStateLoggerProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
  }

  @Override
  public WebSocketClient get() {
    // Java evaluates arguments left to right, so the client is requested first and the TTI helper
    // last; if an earlier provider throws, the later ones are never asked and no client is built.
    return provideWebSocketClient(clientProvider.get(), remoteConfigRepositoryProvider.get(), networkStateLoggerProvider.get(), appStartTTIHelperProvider.get());
  }

  public static NetworkModule_ProvideWebSocketClientFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<NetworkStateLogger> networkStateLoggerProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new NetworkModule_ProvideWebSocketClientFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(networkStateLoggerProvider), Providers.asDaggerProvider(appStartTTIHelperProvider));
  }

  public static NetworkModule_ProvideWebSocketClientFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NetworkStateLogger> networkStateLoggerProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new NetworkModule_ProvideWebSocketClientFactory(clientProvider, remoteConfigRepositoryProvider, networkStateLoggerProvider, appStartTTIHelperProvider);
  }

  public static WebSocketClient provideWebSocketClient(OkHttpClient client,
      RemoteConfigRepository remoteConfigRepository, NetworkStateLogger networkStateLogger,
      AppStartTTIHelper appStartTTIHelper) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException here, so a null never reaches whoever called get().
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebSocketClient(client, remoteConfigRepository, networkStateLogger, appStartTTIHelper));
  }
}
