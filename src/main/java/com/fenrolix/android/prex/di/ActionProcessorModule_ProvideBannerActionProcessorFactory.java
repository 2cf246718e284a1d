/*
 * Supplies BannerActionProcessor instances to a Dagger object graph. The constructor stores four
 * providers, for HttpErrorHandler, ExternalServiceRepository, SharedPreferenceHelper and
 * RemoteConfigRepositoryV2. Each get() pulls one value from every provider and passes them to
 * ActionProcessorModule.INSTANCE.provideBannerActionProcessor. The two static create overloads
 * build the factory from either provider type. The static provide method lets a caller build the
 * processor directly from ready values, with the same null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.ExternalServiceRepository;
import com.fenrolix.android.domain.domain.banner.BannerActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no processor of its own; every request made through the Factory interface goes back to the
 * module method.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideBannerActionProcessorFactory implements Factory<BannerActionProcessor> {
  // Each provider field is final and assigned once in the constructor, and none is read until
  // get() runs, so dependencies are resolved per request.
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<ExternalServiceRepository> externalServiceRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  public ActionProcessorModule_ProvideBannerActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<ExternalServiceRepository> externalServiceRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.externalServiceRepositoryProvider = externalServiceRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
  }

  // Java evaluates arguments left to right, so the four providers are queried in declared order,
  // and a provider that throws stops the later ones. Nothing is cached here, so two get() calls
  // make eight provider lookups and two module calls.
  @Override
  public BannerActionProcessor get() {
    return provideBannerActionProcessor(httpErrorHandlerProvider.get(), externalServiceRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), remoteConfigRepositoryV2Provider.get());
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the
  // constructor only ever sees dagger.internal.Provider.
  public static ActionProcessorModule_ProvideBannerActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<ExternalServiceRepository> externalServiceRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new ActionProcessorModule_ProvideBannerActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(externalServiceRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider));
  }

  // Takes Dagger providers as they are, with no wrapping.
  public static ActionProcessorModule_ProvideBannerActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<ExternalServiceRepository> externalServiceRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new ActionProcessorModule_ProvideBannerActionProcessorFactory(httpErrorHandlerProvider, externalServiceRepositoryProvider, sharedPreferenceHelperProvider, remoteConfigRepositoryV2Provider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
  // caller receives a null processor.
  public static BannerActionProcessor provideBannerActionProcessor(HttpErrorHandler httpErrorHandler,
      ExternalServiceRepository externalServiceRepository,
      SharedPreferenceHelper sharedPreferenceHelper,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideBannerActionProcessor(httpErrorHandler, externalServiceRepository, sharedPreferenceHelper, remoteConfigRepositoryV2));
  }
}
