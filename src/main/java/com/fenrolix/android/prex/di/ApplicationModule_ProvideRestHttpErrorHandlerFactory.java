/*
 * Exposes a concrete HttpErrorHandlerImpl under the HttpErrorHandler interface. It passes the
 * implementation, obtained from a provider on each get(), through
 * ApplicationModule.INSTANCE.provideRestHttpErrorHandler.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.etc.HttpErrorHandlerImpl;
import com.fenrolix.core.error.HttpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideRestHttpErrorHandlerFactory implements Factory<HttpErrorHandler> {
  /**
   * Provider of the concrete implementation. The interface type produced here matches the store
   * factory's httpErrorHandler input.
   */
  private final Provider<HttpErrorHandlerImpl> implProvider;

  public ApplicationModule_ProvideRestHttpErrorHandlerFactory(
      Provider<HttpErrorHandlerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public HttpErrorHandler get() {
    // The implementation is resolved on every call, so any sharing depends on the provider passed
    // in.
    return provideRestHttpErrorHandler(implProvider.get());
  }

  public static ApplicationModule_ProvideRestHttpErrorHandlerFactory create(
      javax.inject.Provider<HttpErrorHandlerImpl> implProvider) {
    // Wraps the javax.inject provider so the constructor receives a Dagger Provider.
    return new ApplicationModule_ProvideRestHttpErrorHandlerFactory(Providers.asDaggerProvider(implProvider));
  }

  public static ApplicationModule_ProvideRestHttpErrorHandlerFactory create(
      Provider<HttpErrorHandlerImpl> implProvider) {
    return new ApplicationModule_ProvideRestHttpErrorHandlerFactory(implProvider);
  }

  public static HttpErrorHandler provideRestHttpErrorHandler(HttpErrorHandlerImpl impl) {
    // Throws a NullPointerException when the module returns a null handler.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRestHttpErrorHandler(impl));
  }
}
