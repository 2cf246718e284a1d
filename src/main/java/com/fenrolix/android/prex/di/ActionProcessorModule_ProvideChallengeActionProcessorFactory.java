/*
 * Supplies ChallengeActionProcessor instances assembled from ten dependencies: the challenge
 * repository, analytics, device info, both remote config repositories, TTIHelper, shared
 * preferences, HTTP error handling, a WebSocketDataSource and a NavDestinationMapper. Each
 * dependency arrives as a provider held in a final field. get() calls all ten, in constructor
 * order, and passes the results to ActionProcessorModule.INSTANCE.provideChallengeActionProcessor.
 * The static create overloads accept javax.inject or Dagger providers. The static provide method
 * builds the processor from ready values with a non-null guarantee.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.challenge.ChallengeActionProcessor;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;
import com.fenrolix.core.repository.ChallengeRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Every get() makes a fresh call to the module; whether the result is shared is decided by the
 * module method, not by this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideChallengeActionProcessorFactory implements Factory<ChallengeActionProcessor> {
  // The ten provider fields mirror the constructor's parameter list in order, and get() reads them
  // in the same order.
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  // RemoteConfigRepository and RemoteConfigRepositoryV2 are separate types with separate
  // providers, and both are passed through; neither stands in for the other.
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  // The WebSocketDataSource provider is resolved like the others, once per get() call, so any
  // sharing of that data source depends on the provider passed in.
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  // Only stores references; no provider is invoked while the factory is built, so each dependency
  // is resolved only when a processor is requested.
  public ActionProcessorModule_ProvideChallengeActionProcessorFactory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<TTIHelper> ttiHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
  }

  // Ten provider lookups, then one module call per invocation. A failure in the fourth lookup
  // (remote config) leaves the remaining six providers uncalled, because Java evaluates the
  // arguments left to right and stops at the exception.
  @Override
  public ChallengeActionProcessor get() {
    return provideChallengeActionProcessor(challengeRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), ttiHelperProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get(), webSocketDataSourceProvider.get(), navDestinationMapperProvider.get());
  }

  // Each javax.inject provider is converted with Providers.asDaggerProvider in the same position,
  // so the ten arguments keep their order when forwarded to the constructor.
  public static ActionProcessorModule_ProvideChallengeActionProcessorFactory create(
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider) {
    return new ActionProcessorModule_ProvideChallengeActionProcessorFactory(Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(navDestinationMapperProvider));
  }

  // No conversion is needed when the caller already holds dagger.internal.Provider values.
  public static ActionProcessorModule_ProvideChallengeActionProcessorFactory create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<TTIHelper> ttiHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider) {
    return new ActionProcessorModule_ProvideChallengeActionProcessorFactory(challengeRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, ttiHelperProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider, webSocketDataSourceProvider, navDestinationMapperProvider);
  }

  // Lets other code build the processor from concrete values. The module's return passes through
  // checkNotNullFromProvides, which throws a NullPointerException on null.
  public static ChallengeActionProcessor provideChallengeActionProcessor(
      ChallengeRepository challengeRepository, AnalyticsHelper analyticsHelper,
      DeviceHelper deviceHelper, RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, TTIHelper ttiHelper,
      SharedPreferenceHelper sharedPreferenceHelper, HttpErrorHandler httpErrorHandler,
      WebSocketDataSource webSocketDataSource, NavDestinationMapper navDestinationMapper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideChallengeActionProcessor(challengeRepository, analyticsHelper, deviceHelper, remoteConfigRepository, remoteConfigRepositoryV2, ttiHelper, sharedPreferenceHelper, httpErrorHandler, webSocketDataSource, navDestinationMapper));
  }
}
