/*
 * Gives Dagger a SymbolListActionProcessor built from a web socket data source, the snapshot and
 * symbol repositories, a list router and an analytics helper. The providers are kept as fields and
 * read only inside get(), in field order. get() then passes the values to the static
 * provideSymbolListActionProcessor. That method forwards to ActionProcessorModule.INSTANCE and
 * turns a null result into an exception. The factory holds no processor itself, so each get() is a
 * fresh module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.SymbolRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;
import com.fenrolix.trade.domain.symbolList.SymbolListActionProcessor;
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideSymbolListActionProcessorFactory implements Factory<SymbolListActionProcessor> {
  /**
   * A WebSocketDataSource, not the WebSocketRepository the neighbouring factories in this package
   * take. Because they are separate types, the module method's signature decides which one gets
   * injected.
   */
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<SymbolListRouter> symbolListRouterProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ActionProcessorModule_ProvideSymbolListActionProcessorFactory(
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SymbolListRouter> symbolListRouterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // No provider is called during construction, so creating the factory costs nothing and cannot
    // fail because of a dependency.
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.symbolListRouterProvider = symbolListRouterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SymbolListActionProcessor get() {
    // Five lookups made left to right. All five types differ from one another, so placing them in
    // the wrong order is a compile error. If one lookup throws, the ones after it are skipped.
    return provideSymbolListActionProcessor(webSocketDataSourceProvider.get(), snapshotRepositoryProvider.get(), symbolRepositoryProvider.get(), symbolListRouterProvider.get(), analyticsHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideSymbolListActionProcessorFactory create(
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<SymbolRepository> symbolRepositoryProvider,
      javax.inject.Provider<SymbolListRouter> symbolListRouterProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each javax.inject provider is wrapped once by Providers.asDaggerProvider, and the wrapper is
    // what every later get() calls.
    return new ActionProcessorModule_ProvideSymbolListActionProcessorFactory(Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(symbolRepositoryProvider), Providers.asDaggerProvider(symbolListRouterProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ActionProcessorModule_ProvideSymbolListActionProcessorFactory create(
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<SymbolListRouter> symbolListRouterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Dagger providers need no adapting and are stored as given.
    return new ActionProcessorModule_ProvideSymbolListActionProcessorFactory(webSocketDataSourceProvider, snapshotRepositoryProvider, symbolRepositoryProvider, symbolListRouterProvider, analyticsHelperProvider);
  }

  /**
   * Static entry point for callers that already hold the five values. It skips the providers
   * entirely but still applies the null check.
   */
  public static SymbolListActionProcessor provideSymbolListActionProcessor(
      WebSocketDataSource webSocketDataSource, SnapshotRepository snapshotRepository,
      SymbolRepository symbolRepository, SymbolListRouter symbolListRouter,
      AnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // factory only ever yields a real processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideSymbolListActionProcessor(webSocketDataSource, snapshotRepository, symbolRepository, symbolListRouter, analyticsHelper));
  }
}
