/*
 * Builds a NetworkActionProcessor from ten collaborators: the web socket, maintenance, user and
 * two remote config repositories, plus the cookie, HTTP error, shared preference, device and
 * experiment helpers. Callers pass providers to create, and the constructor stores them. Each
 * get() then resolves all ten in parameter order and forwards them to the static
 * provideNetworkActionProcessor. That method delegates to ActionProcessorModule.INSTANCE and
 * rejects a null result. Nothing is cached here, so every get() repeats the whole chain.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository;
import com.fenrolix.android.domain.domain.network.NetworkActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ExperimentHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked, raw-type, cast and Kotlin-internal-access warnings for this class. Removing
 * the annotation changes only compiler diagnostics, not behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideNetworkActionProcessorFactory implements Factory<NetworkActionProcessor> {
  // Each field holds a provider rather than an instance, so a dependency is resolved only when
  // get() runs, not when the factory is built. All ten fields are final and set once by the
  // constructor.
  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  // Stores the providers exactly as given, with no null check. A null provider fails only later,
  // as a NullPointerException on the first get().
  public ActionProcessorModule_ProvideNetworkActionProcessorFactory(
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  // Java evaluates arguments left to right, so the providers are asked in declared order,
  // webSocketRepositoryProvider first and experimentHelperProvider last. If one throws, the later
  // providers are not asked and the module method is not called. Two get() calls make two module
  // calls, and whether that yields two processors depends on the module method.
  @Override
  public NetworkActionProcessor get() {
    return provideNetworkActionProcessor(webSocketRepositoryProvider.get(), maintenanceRepositoryProvider.get(), userRepositoryProvider.get(), cookieHelperProvider.get(), httpErrorHandlerProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), sharedPreferenceHelperProvider.get(), deviceHelperProvider.get(), experimentHelperProvider.get());
  }

  // Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider before
  // building the factory. This lets callers that hold only javax.inject providers still create it.
  public static ActionProcessorModule_ProvideNetworkActionProcessorFactory create(
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<ExperimentHelper> experimentHelperProvider) {
    return new ActionProcessorModule_ProvideNetworkActionProcessorFactory(Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(maintenanceRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(cookieHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(experimentHelperProvider));
  }

  // dagger.internal.Provider extends javax.inject.Provider, so Java picks this more specific
  // overload whenever the arguments are already Dagger providers. In that case no wrapping happens
  // and the same provider objects are stored.
  public static ActionProcessorModule_ProvideNetworkActionProcessorFactory create(
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CookieHelper> cookieHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ActionProcessorModule_ProvideNetworkActionProcessorFactory(webSocketRepositoryProvider, maintenanceRepositoryProvider, userRepositoryProvider, cookieHelperProvider, httpErrorHandlerProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, sharedPreferenceHelperProvider, deviceHelperProvider, experimentHelperProvider);
  }

  // Can be called directly with ready instances, bypassing the providers entirely.
  // Preconditions.checkNotNullFromProvides returns the module's result unchanged, or throws
  // NullPointerException if the module returned null, so a caller never receives null from here.
  public static NetworkActionProcessor provideNetworkActionProcessor(
      WebSocketRepository webSocketRepository, MaintenanceRepository maintenanceRepository,
      UserRepository userRepository, CookieHelper cookieHelper,
      HttpErrorHandler httpErrorHandler, RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2,
      SharedPreferenceHelper sharedPreferenceHelper, DeviceHelper deviceHelper,
      ExperimentHelper experimentHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideNetworkActionProcessor(webSocketRepository, maintenanceRepository, userRepository, cookieHelper, httpErrorHandler, remoteConfigRepository, remoteConfigRepositoryV2, sharedPreferenceHelper, deviceHelper, experimentHelper));
  }
}
