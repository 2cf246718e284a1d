/*
 * Builds a UserProfileActionProcessor for Dagger from six dependencies: user, community and
 * snapshot repositories, an HTTP error handler, an analytics helper and a shared-preference
 * helper. The constructor only stores the six providers. get() resolves them left to right and
 * hands the values to provideUserProfileActionProcessor. That method forwards them to the shared
 * ActionProcessorModule.INSTANCE and throws if it returns null. Either create overload produces a
 * factory; the one taking javax.inject providers wraps each provider first.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.userprofile.UserProfileActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.CommunityRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideUserProfileActionProcessorFactory implements Factory<UserProfileActionProcessor> {
  /**
   * None of the six providers is called here; resolution happens only inside get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public ActionProcessorModule_ProvideUserProfileActionProcessorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // The assignments keep the argument order, and the constructor does no null checks, so a null
    // provider fails only when get() dereferences it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public final UserProfileActionProcessor get() {
    // Arguments are evaluated left to right, so userRepositoryProvider is resolved first and
    // sharedPreferenceHelperProvider last. A provider that throws stops the rest from being
    // resolved, and no processor is built.
    return provideUserProfileActionProcessor(userRepositoryProvider.get(), communityRepositoryProvider.get(), snapshotRepositoryProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideUserProfileActionProcessorFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Providers.asDaggerProvider wraps each javax.inject.Provider so the stored fields all share
    // Dagger's Provider type.
    return new ActionProcessorModule_ProvideUserProfileActionProcessorFactory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static ActionProcessorModule_ProvideUserProfileActionProcessorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Stores the given providers as they are, with no wrapping.
    return new ActionProcessorModule_ProvideUserProfileActionProcessorFactory(userRepositoryProvider, communityRepositoryProvider, snapshotRepositoryProvider, httpErrorHandlerProvider, analyticsHelperProvider, sharedPreferenceHelperProvider);
  }

  public static UserProfileActionProcessor provideUserProfileActionProcessor(
      UserRepository userRepository, CommunityRepository communityRepository,
      SnapshotRepository snapshotRepository, HttpErrorHandler httpErrorHandler,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper sharedPreferenceHelper) {
    // The static form lets callers build a processor from ready instances without a factory. A
    // null return from the module becomes an exception here rather than being passed on.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideUserProfileActionProcessor(userRepository, communityRepository, snapshotRepository, httpErrorHandler, analyticsHelper, sharedPreferenceHelper));
  }
}
