/*
 * Builds the app's OkHttpClient from nine inputs: a cookie jar, the API endpoint, and the cookie,
 * device, Datadog, in-memory storage, security, remote config and app-start timing helpers. Each
 * input has its own provider field, and `get()` resolves every one of them. It then passes the
 * values to the static `createClient`, which delegates to the `NetworkModule` singleton and
 * rejects a null result. The two `create` overloads differ only in the provider type they accept,
 * and both end in the same constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.helpers.SecurityHelper;
import com.fenrolix.core.data.config.PrexApiEndpoint;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DatadogHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.InMemoryStorageHelper;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_CreateClientFactory implements Factory<OkHttpClient> {
  /**
   * Each field supplies one argument of `createClient`, in that method's parameter order. A
   * provider is only asked for its value when `get()` runs, never when the factory is built.
   */
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<PrexApiEndpoint> endpointProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<DatadogHelper> datadogHelperProvider;

  private final Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider;

  private final Provider<SecurityHelper.App> securityHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory does not build
   * the cookie jar, the endpoint or any helper.
   */
  public NetworkModule_CreateClientFactory(Provider<CookieJar> cookieJarProvider,
      Provider<PrexApiEndpoint> endpointProvider, Provider<CookieHelper> cookieHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<DatadogHelper> datadogHelperProvider,
      Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider,
      Provider<SecurityHelper.App> securityHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.endpointProvider = endpointProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.datadogHelperProvider = datadogHelperProvider;
    this.inMemoryStorageHelperProvider = inMemoryStorageHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the cookie jar is resolved first and the
    // timing helper last. If a provider throws, the later ones are never called and no client is
    // made. Every `get()` call asks all nine providers again and builds a new client, because this
    // factory holds no cached instance.
    return createClient(cookieJarProvider.get(), endpointProvider.get(), cookieHelperProvider.get(), deviceHelperProvider.get(), datadogHelperProvider.get(), inMemoryStorageHelperProvider.get(), securityHelperProvider.get(), remoteConfigRepositoryProvider.get(), appStartTTIHelperProvider.get());
  }

  /**
   * Wraps each `javax.inject.Provider` with `Providers.asDaggerProvider`, so callers holding the
   * standard interface end up with the same factory as the overload below.
   */
  public static NetworkModule_CreateClientFactory create(
      javax.inject.Provider<CookieJar> cookieJarProvider,
      javax.inject.Provider<PrexApiEndpoint> endpointProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<DatadogHelper> datadogHelperProvider,
      javax.inject.Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider,
      javax.inject.Provider<SecurityHelper.App> securityHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new NetworkModule_CreateClientFactory(Providers.asDaggerProvider(cookieJarProvider), Providers.asDaggerProvider(endpointProvider), Providers.asDaggerProvider(cookieHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(datadogHelperProvider), Providers.asDaggerProvider(inMemoryStorageHelperProvider), Providers.asDaggerProvider(securityHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(appStartTTIHelperProvider));
  }

  public static NetworkModule_CreateClientFactory create(
      Provider<CookieJar> cookieJarProvider, Provider<PrexApiEndpoint> endpointProvider,
      Provider<CookieHelper> cookieHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<DatadogHelper> datadogHelperProvider,
      Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider,
      Provider<SecurityHelper.App> securityHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new NetworkModule_CreateClientFactory(cookieJarProvider, endpointProvider, cookieHelperProvider, deviceHelperProvider, datadogHelperProvider, inMemoryStorageHelperProvider, securityHelperProvider, remoteConfigRepositoryProvider, appStartTTIHelperProvider);
  }

  /**
   * Can be called without a factory instance. It forwards the nine values unchanged to
   * `NetworkModule.INSTANCE`, and `checkNotNullFromProvides` throws a `NullPointerException` if
   * the module returns null, so `get()` never yields a null client.
   */
  public static OkHttpClient createClient(CookieJar cookieJar, PrexApiEndpoint endpoint,
      CookieHelper cookieHelper, DeviceHelper deviceHelper, DatadogHelper datadogHelper,
      InMemoryStorageHelper inMemoryStorageHelper, SecurityHelper.App securityHelper,
      RemoteConfigRepository remoteConfigRepository, AppStartTTIHelper appStartTTIHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createClient(cookieJar, endpoint, cookieHelper, deviceHelper, datadogHelper, inMemoryStorageHelper, securityHelper, remoteConfigRepository, appStartTTIHelper));
  }
}
