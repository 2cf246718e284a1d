/*
 * Supplies an EditUserProfileActionProcessor from a user repository, an analytics helper and an
 * HTTP error handler. Providers stored at construction are resolved only inside get(), in that
 * order. Their results go to the static provide method, which delegates to ActionProcessorModule's
 * shared INSTANCE and throws if it returns null. Each get() call reaches the module again, since
 * no result is kept.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideEditUserProfileActionProcessorFactory implements Factory<EditUserProfileActionProcessor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Stores the providers without checking them, so a null one fails only when get() is called.
   */
  public ActionProcessorModule_ProvideEditUserProfileActionProcessorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public EditUserProfileActionProcessor get() {
    // If the user repository provider throws, the other two providers are not called.
    return provideEditUserProfileActionProcessor(userRepositoryProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvideEditUserProfileActionProcessorFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider so the constructor
    // receives the dagger.internal type.
    return new ActionProcessorModule_ProvideEditUserProfileActionProcessorFactory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  public static ActionProcessorModule_ProvideEditUserProfileActionProcessorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideEditUserProfileActionProcessorFactory(userRepositoryProvider, analyticsHelperProvider, httpErrorHandlerProvider);
  }

  public static EditUserProfileActionProcessor provideEditUserProfileActionProcessor(
      UserRepository userRepository, AnalyticsHelper analyticsHelper,
      HttpErrorHandler httpErrorHandler) {
    // Callers can use this method directly with ready instances, and it never returns null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideEditUserProfileActionProcessor(userRepository, analyticsHelper, httpErrorHandler));
  }
}
