/*
 * Creates a SymbolInfoPipActionProcessor for Dagger from a WebSocketRepository and a
 * SnapshotRepository. get() reads both providers, the web socket one first, and passes the values
 * to the static provide method. That method calls ActionProcessorModule.INSTANCE and throws if the
 * module returns null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipActionProcessor;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideSymbolInfoPipActionProcessorFactory implements Factory<SymbolInfoPipActionProcessor> {
  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  public ActionProcessorModule_ProvideSymbolInfoPipActionProcessorFactory(
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider) {
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
  }

  @Override
  public SymbolInfoPipActionProcessor get() {
    // Calls the module again on every get(). Whether the same processor comes back depends on the
    // module and the providers, not on this factory.
    return provideSymbolInfoPipActionProcessor(webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get());
  }

  public static ActionProcessorModule_ProvideSymbolInfoPipActionProcessorFactory create(
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider) {
    // javax.inject providers are wrapped so both fields share the Dagger provider type.
    return new ActionProcessorModule_ProvideSymbolInfoPipActionProcessorFactory(Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider));
  }

  public static ActionProcessorModule_ProvideSymbolInfoPipActionProcessorFactory create(
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider) {
    return new ActionProcessorModule_ProvideSymbolInfoPipActionProcessorFactory(webSocketRepositoryProvider, snapshotRepositoryProvider);
  }

  public static SymbolInfoPipActionProcessor provideSymbolInfoPipActionProcessor(
      WebSocketRepository webSocketRepository, SnapshotRepository snapshotRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching code that
    // uses the processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideSymbolInfoPipActionProcessor(webSocketRepository, snapshotRepository));
  }
}
