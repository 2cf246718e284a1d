/*
 * Supplies a SearchActionProcessor to Dagger's object graph by delegating to
 * SearchModule.provideSearchActionProcessor with nine dependencies. The dependencies arrive as
 * providers. The factory stores them when it is built and only calls them when get() runs, so
 * building it triggers no lookups. Callers build it through one of the create overloads, then call
 * get(). get() pulls one value from each provider and passes them, with the module, to the static
 * provideSearchActionProcessor, which rejects a null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.FavoriteRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;
import com.fenrolix.trade.domain.router.TradeRouter;
import com.fenrolix.trade.domain.search.SearchActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchModule_ProvideSearchActionProcessorFactory implements Factory<SearchActionProcessor> {
  /**
   * The module whose provideSearchActionProcessor method builds the object. It is not null-checked
   * here, so a null module only fails, with a NullPointerException, when get() runs.
   */
  private final SearchModule module;

  /**
   * This field and the providers below appear in the same order as the parameters of the module
   * method they feed.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<TradeRouter> tradeRouterProvider;

  /**
   * Stores each argument as given without calling or null-checking any of them, so all resolution
   * waits until get().
   */
  public SearchModule_ProvideSearchActionProcessorFactory(SearchModule module,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<TradeRouter> tradeRouterProvider) {
    this.module = module;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.tradeRouterProvider = tradeRouterProvider;
  }

  @Override
  public SearchActionProcessor get() {
    // Nothing is cached: each call asks every provider again and calls the module again. Java
    // evaluates arguments left to right, so the HTTP error handler is fetched first and the trade
    // router last. If any provider throws, the later providers and the module method are never
    // reached.
    return provideSearchActionProcessor(module, httpErrorHandlerProvider.get(), messageHandlerProvider.get(), webSocketDataSourceProvider.get(), symbolRepositoryProvider.get(), snapshotRepositoryProvider.get(), userRepositoryProvider.get(), favoriteRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), tradeRouterProvider.get());
  }

  /**
   * Overload for standard javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider so that it matches the Dagger Provider type the constructor stores.
   */
  public static SearchModule_ProvideSearchActionProcessorFactory create(SearchModule module,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<FavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<TradeRouter> tradeRouterProvider) {
    return new SearchModule_ProvideSearchActionProcessorFactory(module, Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(tradeRouterProvider));
  }

  /**
   * Overload for callers that already hold Dagger Provider instances; these are passed through
   * unwrapped.
   */
  public static SearchModule_ProvideSearchActionProcessorFactory create(SearchModule module,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<TradeRouter> tradeRouterProvider) {
    return new SearchModule_ProvideSearchActionProcessorFactory(module, httpErrorHandlerProvider, messageHandlerProvider, webSocketDataSourceProvider, symbolRepositoryProvider, snapshotRepositoryProvider, userRepositoryProvider, favoriteRepositoryProvider, remoteConfigRepositoryV2Provider, tradeRouterProvider);
  }

  /**
   * Static entry point that can also be called directly with ready values, bypassing the
   * providers. checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null, so a null processor is never handed back.
   */
  public static SearchActionProcessor provideSearchActionProcessor(SearchModule instance,
      HttpErrorHandler httpErrorHandler, MessageHandler messageHandler,
      WebSocketDataSource webSocketDataSource, SymbolRepository symbolRepository,
      SnapshotRepository snapshotRepository, UserRepository userRepository,
      FavoriteRepository favoriteRepository, RemoteConfigRepositoryV2 remoteConfigRepository,
      TradeRouter tradeRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchActionProcessor(httpErrorHandler, messageHandler, webSocketDataSource, symbolRepository, snapshotRepository, userRepository, favoriteRepository, remoteConfigRepository, tradeRouter));
  }
}
