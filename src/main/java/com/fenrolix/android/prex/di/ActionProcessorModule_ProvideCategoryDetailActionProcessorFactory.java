/*
 * Supplies CategoryDetailActionProcessor instances wired from six dependencies: an
 * HttpErrorHandler, WebSocketRepository, SnapshotRepository, CategoryRepository, SymbolRepository
 * and TradeRouter. get() resolves every stored provider once, in that order, and forwards the
 * values to ActionProcessorModule.INSTANCE.provideCategoryDetailActionProcessor. The two create
 * overloads differ only in which provider interface they accept. The static provide method applies
 * the same non-null check for callers holding plain values.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.trade.domain.category.CategoryDetailActionProcessor;
import com.fenrolix.trade.domain.repository.CategoryRepository;
import com.fenrolix.trade.domain.router.TradeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the graph can request the processor on demand; the class keeps only
 * providers, never a built processor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideCategoryDetailActionProcessorFactory implements Factory<CategoryDetailActionProcessor> {
  // Six final provider fields, matched one to one with constructor parameters and read only in
  // get().
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<TradeRouter> tradeRouterProvider;

  // Stores providers without calling them, so constructing the factory triggers none of the six
  // dependencies.
  public ActionProcessorModule_ProvideCategoryDetailActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<TradeRouter> tradeRouterProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.tradeRouterProvider = tradeRouterProvider;
  }

  // One call performs six provider lookups left to right, then one module call. If, say, the
  // snapshot provider throws, the category, symbol and router providers are never asked and no
  // processor is built.
  @Override
  public CategoryDetailActionProcessor get() {
    return provideCategoryDetailActionProcessor(httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get(), categoryRepositoryProvider.get(), symbolRepositoryProvider.get(), tradeRouterProvider.get());
  }

  // Wraps each of the six javax.inject providers via Providers.asDaggerProvider, keeping argument
  // order identical to the constructor.
  public static ActionProcessorModule_ProvideCategoryDetailActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<CategoryRepository> categoryRepositoryProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<TradeRouter> tradeRouterProvider) {
    return new ActionProcessorModule_ProvideCategoryDetailActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(categoryRepositoryProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(tradeRouterProvider));
  }

  // Direct path for providers that are already of the Dagger type.
  public static ActionProcessorModule_ProvideCategoryDetailActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<TradeRouter> tradeRouterProvider) {
    return new ActionProcessorModule_ProvideCategoryDetailActionProcessorFactory(httpErrorHandlerProvider, webSocketRepositoryProvider, snapshotRepositoryProvider, categoryRepositoryProvider, symbolRepositoryProvider, tradeRouterProvider);
  }

  // A null from the module method becomes a NullPointerException at this point instead of a null
  // processor in the graph.
  public static CategoryDetailActionProcessor provideCategoryDetailActionProcessor(
      HttpErrorHandler httpErrorHandler, WebSocketRepository webSocketRepository,
      SnapshotRepository snapshotRepository, CategoryRepository categoryRepository,
      SymbolRepository symbolRepository, TradeRouter tradeRouter) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideCategoryDetailActionProcessor(httpErrorHandler, webSocketRepository, snapshotRepository, categoryRepository, symbolRepository, tradeRouter));
  }
}
