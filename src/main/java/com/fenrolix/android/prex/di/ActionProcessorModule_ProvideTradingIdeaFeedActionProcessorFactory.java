/*
 * Supplies a TradingIdeaFeedActionProcessor to Dagger's object graph. The four provider fields are
 * stored at construction and read only when get() runs. get() pulls one instance from each
 * provider, in parameter order, and passes them to the static provide method. That method
 * delegates to ActionProcessorModule.INSTANCE and rejects a null result. The create overloads
 * build the factory from either provider kind.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.TradingIdeaFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideTradingIdeaFeedActionProcessorFactory implements Factory<TradingIdeaFeedActionProcessor> {
  /**
   * Held unresolved, so no dependency is requested until get() is called.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ActionProcessorModule_ProvideTradingIdeaFeedActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.tradingIdeaFeedRepositoryProvider = tradingIdeaFeedRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final TradingIdeaFeedActionProcessor get() {
    // Each call resolves all four providers again and builds through the module again. This
    // factory keeps no instance, so any reuse depends on the providers handed in and on the module
    // method.
    return provideTradingIdeaFeedActionProcessor(httpErrorHandlerProvider.get(), snapshotRepositoryProvider.get(), tradingIdeaFeedRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideTradingIdeaFeedActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Adapts each javax.inject.Provider to Dagger's Provider type before storing it, so get() sees
    // one interface whichever overload built the factory.
    return new ActionProcessorModule_ProvideTradingIdeaFeedActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(tradingIdeaFeedRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ActionProcessorModule_ProvideTradingIdeaFeedActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActionProcessorModule_ProvideTradingIdeaFeedActionProcessorFactory(httpErrorHandlerProvider, snapshotRepositoryProvider, tradingIdeaFeedRepositoryProvider, analyticsHelperProvider);
  }

  public static TradingIdeaFeedActionProcessor provideTradingIdeaFeedActionProcessor(
      HttpErrorHandler httpErrorHandler, SnapshotRepository snapshotRepository,
      TradingIdeaFeedRepository tradingIdeaFeedRepository, AnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideTradingIdeaFeedActionProcessor(httpErrorHandler, snapshotRepository, tradingIdeaFeedRepository, analyticsHelper));
  }
}
