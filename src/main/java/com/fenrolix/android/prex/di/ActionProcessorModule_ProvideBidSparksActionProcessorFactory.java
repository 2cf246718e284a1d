/*
 * Supplies BidSparksActionProcessor instances from a ChallengeRepository and an HttpErrorHandler.
 * get() draws one value from each stored provider and hands the pair to
 * ActionProcessorModule.INSTANCE.provideBidSparksActionProcessor, whose result must not be null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.bidSparks.BidSparksActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.ChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideBidSparksActionProcessorFactory implements Factory<BidSparksActionProcessor> {
  // Constructor order is repository first, then error handler. The two parameter types differ, so
  // swapping them fails to compile rather than miswiring.
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public ActionProcessorModule_ProvideBidSparksActionProcessorFactory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  // The repository is resolved before the error handler on every call, and no instance is kept
  // between calls.
  @Override
  public BidSparksActionProcessor get() {
    return provideBidSparksActionProcessor(challengeRepositoryProvider.get(), httpErrorHandlerProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider before construction.
  public static ActionProcessorModule_ProvideBidSparksActionProcessorFactory create(
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideBidSparksActionProcessorFactory(Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  public static ActionProcessorModule_ProvideBidSparksActionProcessorFactory create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideBidSparksActionProcessorFactory(challengeRepositoryProvider, httpErrorHandlerProvider);
  }

  // Usable without providers; a null return from the module raises a NullPointerException here.
  public static BidSparksActionProcessor provideBidSparksActionProcessor(
      ChallengeRepository challengeRepository, HttpErrorHandler httpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideBidSparksActionProcessor(challengeRepository, httpErrorHandler));
  }
}
