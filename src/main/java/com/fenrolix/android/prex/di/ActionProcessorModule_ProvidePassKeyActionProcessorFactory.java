/*
 * Supplies a PassKeyManageActionProcessor by resolving a WebAuthnRepository, a
 * SharedPreferenceHelper and an HttpErrorHandler from providers and passing them to
 * ActionProcessorModule.INSTANCE. Providers are stored at construction and only called inside
 * get(), once each per call. The static providePassKeyActionProcessor holds the real work and
 * enforces a non-null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePassKeyActionProcessorFactory implements Factory<PassKeyManageActionProcessor> {
  private final Provider<WebAuthnRepository> webAuthnRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Keeps the three providers untouched. None is called here, so their dependencies are not built
   * until get() is invoked.
   */
  public ActionProcessorModule_ProvidePassKeyActionProcessorFactory(
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.webAuthnRepositoryProvider = webAuthnRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public PassKeyManageActionProcessor get() {
    // Arguments resolve left to right: WebAuthn repository, shared preferences, then error
    // handler. An exception in one provider stops the later ones from being asked. Every call goes
    // back to the module, with no caching in this class.
    return providePassKeyActionProcessor(webAuthnRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvidePassKeyActionProcessorFactory create(
      javax.inject.Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, then builds the same
    // factory the Dagger-typed overload below builds directly.
    return new ActionProcessorModule_ProvidePassKeyActionProcessorFactory(Providers.asDaggerProvider(webAuthnRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  public static ActionProcessorModule_ProvidePassKeyActionProcessorFactory create(
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvidePassKeyActionProcessorFactory(webAuthnRepositoryProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider);
  }

  public static PassKeyManageActionProcessor providePassKeyActionProcessor(
      WebAuthnRepository webAuthnRepository, SharedPreferenceHelper sharedPreferenceHelper,
      HttpErrorHandler httpErrorHandler) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing that null on.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePassKeyActionProcessor(webAuthnRepository, sharedPreferenceHelper, httpErrorHandler));
  }
}
