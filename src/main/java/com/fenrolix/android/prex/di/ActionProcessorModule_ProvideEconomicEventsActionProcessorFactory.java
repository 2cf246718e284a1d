/*
 * Supplies an EconomicEventsActionProcessor from three dependencies: an HTTP error handler, a
 * trading idea feed repository and an analytics helper. get() resolves the stored providers in
 * that order and hands the results to the static provide method. That method calls
 * ActionProcessorModule's shared INSTANCE and rejects a null result. Nothing is cached, so each
 * get() call goes through the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.TradingIdeaFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideEconomicEventsActionProcessorFactory implements Factory<EconomicEventsActionProcessor> {
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Here the error handler comes first, unlike in the earn and edit-profile factories. All three
   * types differ, so a wrong order does not compile.
   */
  public ActionProcessorModule_ProvideEconomicEventsActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.tradingIdeaFeedRepositoryProvider = tradingIdeaFeedRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public EconomicEventsActionProcessor get() {
    // Arguments are evaluated left to right, so a failing error handler provider prevents the
    // repository and analytics providers from being called.
    return provideEconomicEventsActionProcessor(httpErrorHandlerProvider.get(), tradingIdeaFeedRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideEconomicEventsActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider. The other overload takes
    // dagger.internal providers as they are.
    return new ActionProcessorModule_ProvideEconomicEventsActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(tradingIdeaFeedRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ActionProcessorModule_ProvideEconomicEventsActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<TradingIdeaFeedRepository> tradingIdeaFeedRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActionProcessorModule_ProvideEconomicEventsActionProcessorFactory(httpErrorHandlerProvider, tradingIdeaFeedRepositoryProvider, analyticsHelperProvider);
  }

  public static EconomicEventsActionProcessor provideEconomicEventsActionProcessor(
      HttpErrorHandler httpErrorHandler, TradingIdeaFeedRepository tradingIdeaFeedRepository,
      AnalyticsHelper analyticsHelper) {
    // The non-null check turns a null returned by the module into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideEconomicEventsActionProcessor(httpErrorHandler, tradingIdeaFeedRepository, analyticsHelper));
  }
}
