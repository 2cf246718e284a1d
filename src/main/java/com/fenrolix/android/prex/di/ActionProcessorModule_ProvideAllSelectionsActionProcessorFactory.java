/*
 * Supplies an AllSelectionsActionProcessor to Dagger from eleven dependencies. These include an
 * HTTP error handler, a WebSocketDataSource, the snapshot, symbol, favorite, user and second
 * remote config repositories, an analytics helper, a TTIHelper, a TradeRouter and a message
 * handler. Providers are stored at construction and resolved on every get, in declaration order.
 * The resolved values are forwarded to ActionProcessorModule.INSTANCE, and a null result is
 * rejected with an exception before it reaches the caller.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;
import com.fenrolix.core.repository.FavoriteRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;
import com.fenrolix.trade.domain.allSelections.AllSelectionsActionProcessor;
import com.fenrolix.trade.domain.router.TradeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideAllSelectionsActionProcessorFactory implements Factory<AllSelectionsActionProcessor> {
  /**
   * Fields hold providers so each dependency is resolved lazily, at the moment get is called.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * The processor takes the WebSocketDataSource type directly, so the graph must bind that type
   * rather than a repository wrapping it.
   */
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<TradeRouter> tradeRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Assigns the eleven providers without checking them. A null provider throws a
   * NullPointerException the first time get uses it.
   */
  public ActionProcessorModule_ProvideAllSelectionsActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<TradeRouter> tradeRouterProvider, Provider<MessageHandler> messageHandlerProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.tradeRouterProvider = tradeRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  /**
   * Each call resolves all eleven providers and asks the module again. No processor is held here,
   * so sharing one across callers depends on how the providers and module are scoped.
   */
  @Override
  public AllSelectionsActionProcessor get() {
    // Arguments are evaluated left to right, from the HTTP error handler through the message
    // handler. If one provider throws, the later ones are not resolved and no processor is built.
    return provideAllSelectionsActionProcessor(httpErrorHandlerProvider.get(), webSocketDataSourceProvider.get(), snapshotRepositoryProvider.get(), symbolRepositoryProvider.get(), favoriteRepositoryProvider.get(), analyticsHelperProvider.get(), remoteConfigRepositoryV2Provider.get(), userRepositoryProvider.get(), ttiHelperProvider.get(), tradeRouterProvider.get(), messageHandlerProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, because the constructor accepts
   * only dagger.internal.Provider.
   */
  public static ActionProcessorModule_ProvideAllSelectionsActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<FavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<TradeRouter> tradeRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider) {
    // The wrapped providers keep the positional order the constructor and get expect.
    return new ActionProcessorModule_ProvideAllSelectionsActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(tradeRouterProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  /**
   * Overload for Dagger providers that are already in the expected form; they are used as they
   * are.
   */
  public static ActionProcessorModule_ProvideAllSelectionsActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<TradeRouter> tradeRouterProvider, Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvideAllSelectionsActionProcessorFactory(httpErrorHandlerProvider, webSocketDataSourceProvider, snapshotRepositoryProvider, symbolRepositoryProvider, favoriteRepositoryProvider, analyticsHelperProvider, remoteConfigRepositoryV2Provider, userRepositoryProvider, ttiHelperProvider, tradeRouterProvider, messageHandlerProvider);
  }

  /**
   * Static and usable without a factory instance. It takes resolved dependencies and runs the same
   * module call as get.
   */
  public static AllSelectionsActionProcessor provideAllSelectionsActionProcessor(
      HttpErrorHandler httpErrorHandler, WebSocketDataSource webSocketDataSource,
      SnapshotRepository snapshotRepository, SymbolRepository symbolRepository,
      FavoriteRepository favoriteRepository, AnalyticsHelper analyticsHelper,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, UserRepository userRepository,
      TTIHelper ttiHelper, TradeRouter tradeRouter, MessageHandler messageHandler) {
    // checkNotNullFromProvides throws when the module method returns null, which keeps the
    // non-null contract of get.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAllSelectionsActionProcessor(httpErrorHandler, webSocketDataSource, snapshotRepository, symbolRepository, favoriteRepository, analyticsHelper, remoteConfigRepositoryV2, userRepository, ttiHelper, tradeRouter, messageHandler));
  }
}
