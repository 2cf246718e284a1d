/*
 * Builds a PageResourceActionProcessor for dependency injection. It pulls five dependencies from
 * stored providers and hands them to ActionProcessorModule.INSTANCE. The constructor only keeps
 * the providers, so nothing is resolved until get() runs, and each get() call resolves all five
 * again before calling the static providePageResourceActionProcessor. Both create overloads
 * produce the same factory; one first adapts javax.inject providers. The static method can also be
 * called directly with dependencies already in hand, bypassing the providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.domain.pageResources.PageResourceActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePageResourceActionProcessorFactory implements Factory<PageResourceActionProcessor> {
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * The providers are stored as given, with no null checks and no calls. A null provider therefore
   * only fails when get() first dereferences it.
   */
  public ActionProcessorModule_ProvidePageResourceActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public PageResourceActionProcessor get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order: error
    // handler, auth repository, then both remote config repositories, then shared preferences. If
    // one throws, the later ones are never called. Nothing is cached here, so every call reaches
    // the module again.
    return providePageResourceActionProcessor(httpErrorHandlerProvider.get(), authRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvidePageResourceActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider to fit the
    // dagger.internal.Provider fields. The wrapped providers must stay in the constructor's
    // parameter order, because two of them are separate remote config types.
    return new ActionProcessorModule_ProvidePageResourceActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static ActionProcessorModule_ProvidePageResourceActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Dagger-typed providers need no adapting and go straight to the constructor.
    return new ActionProcessorModule_ProvidePageResourceActionProcessorFactory(httpErrorHandlerProvider, authRepositoryProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, sharedPreferenceHelperProvider);
  }

  public static PageResourceActionProcessor providePageResourceActionProcessor(
      HttpErrorHandler httpErrorHandler, AuthRepository authRepository,
      RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // checkNotNullFromProvides throws if the module method returns null. A null processor is
    // therefore rejected here rather than reaching whoever injected it.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePageResourceActionProcessor(httpErrorHandler, authRepository, remoteConfigRepository, remoteConfigRepositoryV2, sharedPreferenceHelper));
  }
}
