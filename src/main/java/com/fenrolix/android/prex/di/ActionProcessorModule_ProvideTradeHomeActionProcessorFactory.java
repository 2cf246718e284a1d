/*
 * Supplies a TradeHomeActionProcessor to the dependency graph. It keeps twenty-four providers
 * covering repositories, helpers, two routers, a message handler, an auth action emitter and a
 * state finder. On each get() it resolves every provider in declaration order and passes the
 * values to ActionProcessorModule.INSTANCE.provideTradeHomeActionProcessor through the static
 * provide method, which throws if the module returns null. Both create overloads end in the
 * constructor, and the javax.inject one adapts its arguments first. The factory stores no built
 * processor, so each get() call reaches the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.StateFinder;
import com.fenrolix.core.domain.auth.AuthActionEmitter;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.ChallengeRepository;
import com.fenrolix.core.repository.ExchangeRepository;
import com.fenrolix.core.repository.FavoriteRepository;
import com.fenrolix.core.repository.FlashEventRepository;
import com.fenrolix.core.repository.I18nRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.TradingIdeaFeedRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.trade.domain.home.TradeHomeActionProcessor;
import com.fenrolix.trade.domain.router.TradeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory with twenty-four final provider fields as its only state; they are assigned once
 * in the constructor and only read afterwards.
 */
public final class ActionProcessorModule_ProvideTradeHomeActionProcessorFactory implements Factory<TradeHomeActionProcessor> {
  /**
   * Field order matches the module method's parameter order, from the HTTP error handler first to
   * the state finder last; get() depends on this order because it passes the resolved values
   * positionally.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * RemoteConfigRepositoryV2 is a separate type from RemoteConfigRepository, so both are held and
   * injected side by side rather than one standing in for the other.
   */
  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FlashEventRepository> flashEventRepositoryProvider;

  private final Provider<ExchangeRepository> exchangeRepositoryProvider;

  private final Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider;

  private final Provider<I18nRepository> i18nRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * TTIHelper and AppStartTTIHelper are distinct types with separate providers; each is resolved
   * on its own in get().
   */
  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  /**
   * TradeRouter is held alongside CommonRouter, and the module receives both; neither is derived
   * from the other here.
   */
  private final Provider<TradeRouter> tradeRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  /**
   * AuthActionEmitter is resolved like every other dependency on each get(), so a provider that
   * returns a fresh object per call gives each processor its own emitter.
   */
  private final Provider<AuthActionEmitter> authActionEmitterProvider;

  /**
   * StateFinder comes from the com.fenrolix.android.kotlinRedux package rather than the core
   * packages used by the other dependencies; it is the last positional argument in both get() and
   * the module call.
   */
  private final Provider<StateFinder> stateFinderProvider;

  /**
   * Takes the twenty-four providers in module-parameter order and stores them without calling any,
   * so constructing the factory creates no repository, helper or router. Null providers are not
   * checked here.
   */
  public ActionProcessorModule_ProvideTradeHomeActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlashEventRepository> flashEventRepositoryProvider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<I18nRepository> i18nRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<TradeRouter> tradeRouterProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<AuthActionEmitter> authActionEmitterProvider,
      Provider<StateFinder> stateFinderProvider) {
    // The assignments are plain reference copies; a null provider passed in stays null until get()
    // dereferences it and throws a NullPointerException.
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.flashEventRepositoryProvider = flashEventRepositoryProvider;
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
    this.tradingIdeaFeedRepositoryProvider = tradingIdeaFeedRepositoryProvider;
    this.i18nRepositoryProvider = i18nRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.tradeRouterProvider = tradeRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.authActionEmitterProvider = authActionEmitterProvider;
    this.stateFinderProvider = stateFinderProvider;
  }

  @Override
  public final TradeHomeActionProcessor get() {
    // Resolves all twenty-four providers afresh on every call, left to right. For example, if
    // userRepositoryProvider (ninth) throws, the first eight providers, from the HTTP error
    // handler through the challenge repository, have already run, the remaining fifteen are never
    // called, and no processor is built. Any object a provider created before the failure is not
    // released by this class.
    return provideTradeHomeActionProcessor(httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get(), favoriteRepositoryProvider.get(), symbolRepositoryProvider.get(), snapshotRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), challengeRepositoryProvider.get(), userRepositoryProvider.get(), flashEventRepositoryProvider.get(), exchangeRepositoryProvider.get(), tradingIdeaFeedRepositoryProvider.get(), i18nRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), ttiHelperProvider.get(), commonRouterProvider.get(), tradeRouterProvider.get(), messageHandlerProvider.get(), appStartTTIHelperProvider.get(), sharedPreferenceHelperProvider.get(), cookieHelperProvider.get(), authActionEmitterProvider.get(), stateFinderProvider.get());
  }

  /**
   * Accepts javax.inject providers, for example from code that only knows the standard interface,
   * and wraps each with Providers.asDaggerProvider so the constructor sees only Dagger's Provider
   * type. The argument order matches the constructor exactly, so adding a dependency means
   * updating both create overloads, the constructor, the fields and get() together.
   */
  public static ActionProcessorModule_ProvideTradeHomeActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<FavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<FlashEventRepository> flashEventRepositoryProvider,
      javax.inject.Provider<ExchangeRepository> exchangeRepositoryProvider,
      javax.inject.Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      javax.inject.Provider<I18nRepository> i18nRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<TradeRouter> tradeRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<AuthActionEmitter> authActionEmitterProvider,
      javax.inject.Provider<StateFinder> stateFinderProvider) {
    // Wraps each argument individually and keeps its position, so the Nth javax provider becomes
    // the Nth Dagger provider.
    return new ActionProcessorModule_ProvideTradeHomeActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(flashEventRepositoryProvider), Providers.asDaggerProvider(exchangeRepositoryProvider), Providers.asDaggerProvider(tradingIdeaFeedRepositoryProvider), Providers.asDaggerProvider(i18nRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(tradeRouterProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(appStartTTIHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(cookieHelperProvider), Providers.asDaggerProvider(authActionEmitterProvider), Providers.asDaggerProvider(stateFinderProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes them straight to the
   * constructor with no adaptation, so both overloads produce factories that behave the same in
   * get().
   */
  public static ActionProcessorModule_ProvideTradeHomeActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlashEventRepository> flashEventRepositoryProvider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<I18nRepository> i18nRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<TradeRouter> tradeRouterProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<AuthActionEmitter> authActionEmitterProvider,
      Provider<StateFinder> stateFinderProvider) {
    return new ActionProcessorModule_ProvideTradeHomeActionProcessorFactory(httpErrorHandlerProvider, webSocketRepositoryProvider, favoriteRepositoryProvider, symbolRepositoryProvider, snapshotRepositoryProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, challengeRepositoryProvider, userRepositoryProvider, flashEventRepositoryProvider, exchangeRepositoryProvider, tradingIdeaFeedRepositoryProvider, i18nRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, ttiHelperProvider, commonRouterProvider, tradeRouterProvider, messageHandlerProvider, appStartTTIHelperProvider, sharedPreferenceHelperProvider, cookieHelperProvider, authActionEmitterProvider, stateFinderProvider);
  }

  /**
   * Static, so a processor can be built from already-resolved dependencies without a factory
   * instance. All twenty-four parameters are positional; the distinct parameter types let the
   * compiler catch most reorderings, but the order must still match the module method.
   */
  public static TradeHomeActionProcessor provideTradeHomeActionProcessor(
      HttpErrorHandler httpErrorHandler, WebSocketRepository webSocketRepository,
      FavoriteRepository favoriteRepository, SymbolRepository symbolRepository,
      SnapshotRepository snapshotRepository, RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, ChallengeRepository challengeRepository,
      UserRepository userRepository, FlashEventRepository flashEventRepository,
      ExchangeRepository exchangeRepository, TradingIdeaFeedRepository tradingIdeaFeedRepository,
      I18nRepository i18nRepository, AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      TTIHelper ttiHelper, CommonRouter commonRouter, TradeRouter tradeRouter,
      MessageHandler messageHandler, AppStartTTIHelper appStartTTIHelper,
      SharedPreferenceHelper sharedPreferenceHelper, CookieHelper cookieHelper,
      AuthActionEmitter authActionEmitter, StateFinder stateFinder) {
    // The module call is wrapped in checkNotNullFromProvides, which throws a NullPointerException
    // if provideTradeHomeActionProcessor returns null, so callers of get() or of this method never
    // receive a null processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideTradeHomeActionProcessor(httpErrorHandler, webSocketRepository, favoriteRepository, symbolRepository, snapshotRepository, remoteConfigRepository, remoteConfigRepositoryV2, challengeRepository, userRepository, flashEventRepository, exchangeRepository, tradingIdeaFeedRepository, i18nRepository, analyticsHelper, deviceHelper, ttiHelper, commonRouter, tradeRouter, messageHandler, appStartTTIHelper, sharedPreferenceHelper, cookieHelper, authActionEmitter, stateFinder));
  }
}
