/*
 * Supplies a ListingHubActionProcessor to the Dagger graph by resolving eleven dependencies and
 * passing them to ActionProcessorModule.INSTANCE. The create overloads build the factory from
 * providers, and javax.inject providers are first converted with Providers.asDaggerProvider. get()
 * then pulls one value from each stored provider and routes them through the static
 * provideListingHubActionProcessor, which can also be called directly when the caller already
 * holds the dependencies. The factory holds nothing beyond its final provider fields and keeps no
 * built processor, so every get() goes back to the module.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.ChallengeRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.trade.domain.listingHub.ListingHubActionProcessor;
import com.fenrolix.trade.domain.router.TradeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the graph can ask for the processor on demand; all its fields are final
 * and are set only in the constructor, so the factory has no state that changes after
 * construction.
 */
public final class ActionProcessorModule_ProvideListingHubActionProcessorFactory implements Factory<ListingHubActionProcessor> {
  /**
   * Every provider field is read on each get() call; the constructor does not check them, so a
   * null provider shows up only later, as a NullPointerException when get() runs.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<TradeRouter> tradeRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * All eleven parameter types differ, so passing a provider in the wrong slot fails to compile
   * instead of wiring the wrong dependency.
   */
  public ActionProcessorModule_ProvideListingHubActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<CommonRouter> commonRouterProvider,
      Provider<TradeRouter> tradeRouterProvider, Provider<MessageHandler> messageHandlerProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.tradeRouterProvider = tradeRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  /**
   * Calls each provider's get() left to right in argument order, so dependencies are resolved in
   * that order before the static provide method is reached; a provider that throws stops the build
   * before the module is called.
   */
  @Override
  public ListingHubActionProcessor get() {
    // Example: with all eleven providers supplying instances, one get() call makes eleven provider
    // lookups followed by exactly one module call.
    return provideListingHubActionProcessor(httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get(), symbolRepositoryProvider.get(), snapshotRepositoryProvider.get(), challengeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), commonRouterProvider.get(), tradeRouterProvider.get(), messageHandlerProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers: each one is wrapped with
   * Providers.asDaggerProvider, because the constructor accepts only dagger.internal.Provider and
   * stores the providers in that form.
   */
  public static ActionProcessorModule_ProvideListingHubActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<TradeRouter> tradeRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvideListingHubActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(tradeRouterProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  /**
   * Overload for dagger.internal.Provider arguments, which already match the field type and are
   * passed through without wrapping.
   */
  public static ActionProcessorModule_ProvideListingHubActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<CommonRouter> commonRouterProvider,
      Provider<TradeRouter> tradeRouterProvider, Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvideListingHubActionProcessorFactory(httpErrorHandlerProvider, webSocketRepositoryProvider, symbolRepositoryProvider, snapshotRepositoryProvider, challengeRepositoryProvider, remoteConfigRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, commonRouterProvider, tradeRouterProvider, messageHandlerProvider);
  }

  /**
   * Builds the processor without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive null from
   * here.
   */
  public static ListingHubActionProcessor provideListingHubActionProcessor(
      HttpErrorHandler httpErrorHandler, WebSocketRepository webSocketRepository,
      SymbolRepository symbolRepository, SnapshotRepository snapshotRepository,
      ChallengeRepository challengeRepository, RemoteConfigRepository remoteConfigRepository,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper, CommonRouter commonRouter,
      TradeRouter tradeRouter, MessageHandler messageHandler) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideListingHubActionProcessor(httpErrorHandler, webSocketRepository, symbolRepository, snapshotRepository, challengeRepository, remoteConfigRepository, analyticsHelper, deviceHelper, commonRouter, tradeRouter, messageHandler));
  }
}
