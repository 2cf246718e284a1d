/*
 * Supplies an InsightActionProcessor for dependency injection: five stored providers are read in
 * get(), and their values are passed in the module method's parameter order through the static
 * provideInsightActionProcessor to ActionProcessorModule.INSTANCE. The result is checked for null
 * and not cached, so each get() asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.insight.InsightActionProcessor;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.CommunityRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.TradingIdeaFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideInsightActionProcessorFactory implements Factory<InsightActionProcessor> {
  /**
   * Final providers set once in the constructor; no value is requested from any of them until
   * get() is called.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Stores the providers without checking them for null; a null one would fail only when get()
   * calls it.
   */
  public ActionProcessorModule_ProvideInsightActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.tradingIdeaFeedRepositoryProvider = tradingIdeaFeedRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public final InsightActionProcessor get() {
    // Calls the five providers left to right, error handler first and message handler last; an
    // exception from one stops the rest and no processor is returned.
    return provideInsightActionProcessor(httpErrorHandlerProvider.get(), tradingIdeaFeedRepositoryProvider.get(), communityRepositoryProvider.get(), snapshotRepositoryProvider.get(), messageHandlerProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so it matches the field type,
   * keeping the argument order unchanged.
   */
  public static ActionProcessorModule_ProvideInsightActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvideInsightActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(tradingIdeaFeedRepositoryProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  /**
   * Takes dagger.internal providers directly; unlike the other overload, it performs no wrapping.
   */
  public static ActionProcessorModule_ProvideInsightActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvideInsightActionProcessorFactory(httpErrorHandlerProvider, tradingIdeaFeedRepositoryProvider, communityRepositoryProvider, snapshotRepositoryProvider, messageHandlerProvider);
  }

  /**
   * Usable with already-built dependencies and no factory instance; get() delegates here, so both
   * paths go through the same null check.
   */
  public static InsightActionProcessor provideInsightActionProcessor(
      HttpErrorHandler httpErrorHandler, TradingIdeaFeedRepository tradingIdeaFeedRepository,
      CommunityRepository communityRepository, SnapshotRepository snapshotRepository,
      MessageHandler messageHandler) {
    // checkNotNullFromProvides passes a non-null processor through and throws a
    // NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideInsightActionProcessor(httpErrorHandler, tradingIdeaFeedRepository, communityRepository, snapshotRepository, messageHandler));
  }
}
