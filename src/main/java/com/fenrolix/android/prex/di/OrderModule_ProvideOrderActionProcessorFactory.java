/*
 * Builds an OrderActionProcessor from twenty-six dependencies, each held in its own provider
 * field. The constructor and both create overloads only store those providers. When get() runs, it
 * asks every provider for one value and passes the values by position to the static
 * provideOrderActionProcessor. That method forwards them in the same order to
 * OrderModule.INSTANCE.provideOrderActionProcessor, which does the actual construction, and
 * rejects a null result. Because the order of all twenty-six arguments is repeated in several
 * places, it is the main thing a maintainer must keep consistent when changing this code.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.redux.CrossActionEmitter;
import com.fenrolix.core.repository.ChallengeRepository;
import com.fenrolix.core.repository.CommunityRepository;
import com.fenrolix.core.repository.FavoriteRepository;
import com.fenrolix.core.repository.FlashEventRepository;
import com.fenrolix.core.repository.MarketRepository;
import com.fenrolix.core.repository.RedDotRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.TradingIdeaFeedRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.alert.repository.AlertRepository;
import com.fenrolix.order.domain.open.OrderActionProcessor;
import com.fenrolix.order.domain.open.repository.OrderRepository;
import com.fenrolix.order.domain.open.router.OrderRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderModule_ProvideOrderActionProcessorFactory implements Factory<OrderActionProcessor> {
  /**
   * Each of the twenty-six provider fields matches one parameter of provideOrderActionProcessor,
   * in the same position. That order is repeated in the fields, the constructor, both create
   * overloads, get(), the static method and the module call. Adding, removing or reordering a
   * dependency means editing every one of these places the same way.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * RemoteConfigRepository and RemoteConfigRepositoryV2 are separate dependencies with separate
   * providers. Both are resolved on every get(), and both are passed to the module, one after the
   * other at positions eleven and twelve.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<FlashEventRepository> flashEventRepositoryProvider;

  private final Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<RedDotRepository> redDotRepositoryProvider;

  /**
   * TTIHelper, at position eighteen, and AppStartTTIHelper, at position twenty-six, come from
   * separate providers. Each is resolved independently on every get().
   */
  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<OrderRouter> orderRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<CrossActionEmitter> crossActionEmitterProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  /**
   * Provider<T> is invariant and all twenty-six element types here differ. Passing two providers
   * in swapped positions to this constructor therefore fails to compile instead of silently wiring
   * the wrong dependency.
   */
  public OrderModule_ProvideOrderActionProcessorFactory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<FlashEventRepository> flashEventRepositoryProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<RedDotRepository> redDotRepositoryProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<OrderRouter> orderRouterProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<CrossActionEmitter> crossActionEmitterProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    // These are plain assignments and no provider is called. Constructing the factory therefore
    // creates none of the twenty-six dependencies; they are only requested later, inside get().
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.flashEventRepositoryProvider = flashEventRepositoryProvider;
    this.tradingIdeaFeedRepositoryProvider = tradingIdeaFeedRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.redDotRepositoryProvider = redDotRepositoryProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.orderRouterProvider = orderRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.crossActionEmitterProvider = crossActionEmitterProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
  }

  @Override
  public OrderActionProcessor get() {
    // Each get() requests all twenty-six values afresh, left to right as Java evaluates arguments:
    // the OrderRepository first and the AppStartTTIHelper last. Nothing is cached in this factory,
    // so two get() calls mean two module calls. Whether the dependencies themselves are shared
    // between calls depends entirely on the providers that were passed in. If any provider throws,
    // the remaining ones are not asked and no processor is built.
    return provideOrderActionProcessor(orderRepositoryProvider.get(), favoriteRepositoryProvider.get(), webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get(), challengeRepositoryProvider.get(), userRepositoryProvider.get(), alertRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), flashEventRepositoryProvider.get(), tradingIdeaFeedRepositoryProvider.get(), marketRepositoryProvider.get(), symbolRepositoryProvider.get(), redDotRepositoryProvider.get(), ttiHelperProvider.get(), httpErrorHandlerProvider.get(), commonRouterProvider.get(), orderRouterProvider.get(), messageHandlerProvider.get(), crossActionEmitterProvider.get(), communityRepositoryProvider.get(), resourceHelperProvider.get(), appStartTTIHelperProvider.get());
  }

  /**
   * This overload accepts javax.inject providers and adapts each with Providers.asDaggerProvider,
   * keeping the same positional order, before delegating to the constructor. Callers that already
   * hold dagger.internal providers use the overload below, which passes them straight through
   * without wrapping.
   */
  public static OrderModule_ProvideOrderActionProcessorFactory create(
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<FavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AlertRepository> alertRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<FlashEventRepository> flashEventRepositoryProvider,
      javax.inject.Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      javax.inject.Provider<MarketRepository> marketRepositoryProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<RedDotRepository> redDotRepositoryProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<OrderRouter> orderRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<CrossActionEmitter> crossActionEmitterProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new OrderModule_ProvideOrderActionProcessorFactory(Providers.asDaggerProvider(orderRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(alertRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(flashEventRepositoryProvider), Providers.asDaggerProvider(tradingIdeaFeedRepositoryProvider), Providers.asDaggerProvider(marketRepositoryProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(redDotRepositoryProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(orderRouterProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(crossActionEmitterProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(resourceHelperProvider), Providers.asDaggerProvider(appStartTTIHelperProvider));
  }

  /**
   * The parameter order is identical to the constructor's. This overload only gives a static entry
   * point with the same invariance guarantee against swapped providers.
   */
  public static OrderModule_ProvideOrderActionProcessorFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<FlashEventRepository> flashEventRepositoryProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<RedDotRepository> redDotRepositoryProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<OrderRouter> orderRouterProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<CrossActionEmitter> crossActionEmitterProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    return new OrderModule_ProvideOrderActionProcessorFactory(orderRepositoryProvider, favoriteRepositoryProvider, webSocketRepositoryProvider, snapshotRepositoryProvider, challengeRepositoryProvider, userRepositoryProvider, alertRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, sharedPreferenceHelperProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, flashEventRepositoryProvider, tradingIdeaFeedRepositoryProvider, marketRepositoryProvider, symbolRepositoryProvider, redDotRepositoryProvider, ttiHelperProvider, httpErrorHandlerProvider, commonRouterProvider, orderRouterProvider, messageHandlerProvider, crossActionEmitterProvider, communityRepositoryProvider, resourceHelperProvider, appStartTTIHelperProvider);
  }

  /**
   * Callable without a factory instance when all values are already in hand. It skips the
   * providers entirely and goes straight to the module, so no provider is asked for anything.
   * Unlike the constructor, it takes plain values, so the provider invariance argument does not
   * apply to its parameters.
   */
  public static OrderActionProcessor provideOrderActionProcessor(
      OrderRepository orderRepository, FavoriteRepository favoriteRepository,
      WebSocketRepository webSocketRepository, SnapshotRepository snapshotRepository,
      ChallengeRepository challengeRepository, UserRepository userRepository,
      AlertRepository alertRepository, AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      SharedPreferenceHelper sharedPreferenceHelper, RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2,
      FlashEventRepository flashEventRepository,
      TradingIdeaFeedRepository tradingIdeaFeedRepository, MarketRepository marketRepository,
      SymbolRepository symbolRepository, RedDotRepository redDotRepository, TTIHelper ttiHelper,
      HttpErrorHandler httpErrorHandler, CommonRouter commonRouter, OrderRouter orderRouter,
      MessageHandler messageHandler, CrossActionEmitter crossActionEmitter,
      CommunityRepository communityRepository, ResourceHelper resourceHelper,
      AppStartTTIHelper appStartTTIHelper) {
    // OrderModule.INSTANCE is the single module object whose method constructs the processor.
    // checkNotNullFromProvides throws NullPointerException if that method returns null, so get()
    // never hands out a null processor.
    return Preconditions.checkNotNullFromProvides(OrderModule.INSTANCE.provideOrderActionProcessor(orderRepository, favoriteRepository, webSocketRepository, snapshotRepository, challengeRepository, userRepository, alertRepository, analyticsHelper, deviceHelper, sharedPreferenceHelper, remoteConfigRepository, remoteConfigRepositoryV2, flashEventRepository, tradingIdeaFeedRepository, marketRepository, symbolRepository, redDotRepository, ttiHelper, httpErrorHandler, commonRouter, orderRouter, messageHandler, crossActionEmitter, communityRepository, resourceHelper, appStartTTIHelper));
  }
}
