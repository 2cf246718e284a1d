/*
 * Supplies an OAuthActionProcessor from an HTTP error handler, an OAuthRepository, a
 * MessageHandler and an OAuthRouter. The constructor stores four providers. get() resolves them in
 * parameter order and passes the instances through the static provideOAuthActionProcessor to
 * ActionProcessorModule.INSTANCE, with a null result rejected. Each get() repeats the lookup and
 * the module call, since no result is kept.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.oauth.OAuthActionProcessor;
import com.fenrolix.auth.oauth.repository.OAuthRepository;
import com.fenrolix.auth.oauth.router.OAuthRouter;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;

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
public final class ActionProcessorModule_ProvideOAuthActionProcessorFactory implements Factory<OAuthActionProcessor> {
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<OAuthRouter> oAuthRouterProvider;

  public ActionProcessorModule_ProvideOAuthActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<OAuthRouter> oAuthRouterProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.oAuthRouterProvider = oAuthRouterProvider;
  }

  // httpErrorHandlerProvider is asked first and oAuthRouterProvider last. If any provider throws,
  // the remaining ones are skipped and the module method is not invoked. A null provider stored by
  // the constructor fails here with a NullPointerException.
  @Override
  public OAuthActionProcessor get() {
    return provideOAuthActionProcessor(httpErrorHandlerProvider.get(), oAuthRepositoryProvider.get(), messageHandlerProvider.get(), oAuthRouterProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so that the constructor,
  // which takes dagger.internal.Provider, can accept it.
  public static ActionProcessorModule_ProvideOAuthActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<OAuthRepository> oAuthRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<OAuthRouter> oAuthRouterProvider) {
    return new ActionProcessorModule_ProvideOAuthActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(oAuthRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(oAuthRouterProvider));
  }

  // Because dagger.internal.Provider extends javax.inject.Provider, Java uses this overload for
  // arguments that are already Dagger providers, and they pass through unwrapped.
  public static ActionProcessorModule_ProvideOAuthActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<OAuthRouter> oAuthRouterProvider) {
    return new ActionProcessorModule_ProvideOAuthActionProcessorFactory(httpErrorHandlerProvider, oAuthRepositoryProvider, messageHandlerProvider, oAuthRouterProvider);
  }

  // Builds the processor straight from instances without any providers. checkNotNullFromProvides
  // throws NullPointerException if the module returns null, otherwise it returns that same object.
  public static OAuthActionProcessor provideOAuthActionProcessor(
      HttpErrorHandler httpErrorHandler, OAuthRepository oAuthRepository,
      MessageHandler messageHandler, OAuthRouter oAuthRouter) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideOAuthActionProcessor(httpErrorHandler, oAuthRepository, messageHandler, oAuthRouter));
  }
}
