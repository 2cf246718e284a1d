/*
 * Produces ProfitBoostLandingActionProcessor instances for the object graph from three provided
 * dependencies. get() resolves the snapshot repository, the market repository and the error
 * handler, in that order, and passes them through the static
 * provideProfitBoostLandingActionProcessor to ActionProcessorModule.INSTANCE, with a null check on
 * the result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.MarketRepository;
import com.fenrolix.core.repository.SnapshotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideProfitBoostLandingActionProcessorFactory implements Factory<ProfitBoostLandingActionProcessor> {
  /**
   * Unlike most sibling factories, the snapshot repository comes first and the HTTP error handler
   * last; this order must match the module method's signature.
   */
  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public ActionProcessorModule_ProvideProfitBoostLandingActionProcessorFactory(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public ProfitBoostLandingActionProcessor get() {
    // Every call fetches fresh values from the three providers and invokes the module method
    // again; this factory caches nothing.
    return provideProfitBoostLandingActionProcessor(snapshotRepositoryProvider.get(), marketRepositoryProvider.get(), httpErrorHandlerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so it can be stored in the
   * dagger.internal fields.
   */
  public static ActionProcessorModule_ProvideProfitBoostLandingActionProcessorFactory create(
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<MarketRepository> marketRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideProfitBoostLandingActionProcessorFactory(Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(marketRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  /**
   * Accepts dagger.internal providers and stores them unchanged.
   */
  public static ActionProcessorModule_ProvideProfitBoostLandingActionProcessorFactory create(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideProfitBoostLandingActionProcessorFactory(snapshotRepositoryProvider, marketRepositoryProvider, httpErrorHandlerProvider);
  }

  public static ProfitBoostLandingActionProcessor provideProfitBoostLandingActionProcessor(
      SnapshotRepository snapshotRepository, MarketRepository marketRepository,
      HttpErrorHandler httpErrorHandler) {
    // A null from the module is turned into a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideProfitBoostLandingActionProcessor(snapshotRepository, marketRepository, httpErrorHandler));
  }
}
