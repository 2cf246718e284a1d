/*
 * Supplies a KycActionProcessor for dependency injection by reading five stored providers in get()
 * and handing their values to ActionProcessorModule.INSTANCE.provideKycActionProcessor through the
 * static provideKycActionProcessor. A null result is rejected, and no instance is kept, so every
 * get() call constructs through the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.kyc.KycActionProcessor;
import com.fenrolix.auth.kyc.router.KycRouter;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideKycActionProcessorFactory implements Factory<KycActionProcessor> {
  /**
   * Set once in the constructor and read only inside get(), so the user repository, router and
   * other dependencies are not resolved while the factory is being built.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<KycRouter> kycRouterProvider;

  /**
   * Keeps the providers exactly as passed; a null one is not caught here and would throw only when
   * get() calls it.
   */
  public ActionProcessorModule_ProvideKycActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<KycRouter> kycRouterProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.kycRouterProvider = kycRouterProvider;
  }

  @Override
  public final KycActionProcessor get() {
    // Resolves the providers left to right, kycRouter last, to match the module method's
    // parameters; if any provider throws, the later ones are skipped and nothing is built.
    return provideKycActionProcessor(httpErrorHandlerProvider.get(), userRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), messageHandlerProvider.get(), kycRouterProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider before construction, keeping the
   * same order.
   */
  public static ActionProcessorModule_ProvideKycActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<KycRouter> kycRouterProvider) {
    return new ActionProcessorModule_ProvideKycActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(kycRouterProvider));
  }

  /**
   * Passes dagger.internal providers through unchanged, with no wrapping.
   */
  public static ActionProcessorModule_ProvideKycActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<KycRouter> kycRouterProvider) {
    return new ActionProcessorModule_ProvideKycActionProcessorFactory(httpErrorHandlerProvider, userRepositoryProvider, remoteConfigRepositoryProvider, messageHandlerProvider, kycRouterProvider);
  }

  /**
   * Builds from resolved values without a factory; get() uses it too, so both paths share the null
   * check.
   */
  public static KycActionProcessor provideKycActionProcessor(HttpErrorHandler httpErrorHandler,
      UserRepository userRepository, RemoteConfigRepository remoteConfigRepository,
      MessageHandler messageHandler, KycRouter kycRouter) {
    // Throws a NullPointerException if the module method returns null; otherwise it returns that
    // processor as is.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideKycActionProcessor(httpErrorHandler, userRepository, remoteConfigRepository, messageHandler, kycRouter));
  }
}
