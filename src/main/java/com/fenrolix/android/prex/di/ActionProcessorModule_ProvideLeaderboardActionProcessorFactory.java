/*
 * Supplies a WeeklyLeaderboardActionProcessor for dependency injection: four stored providers are
 * resolved in get(), and their values go through the static provideLeaderboardActionProcessor to
 * ActionProcessorModule.INSTANCE. A null result is rejected, and each get() call builds through
 * the module afresh because this factory keeps no instance.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.CommunityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideLeaderboardActionProcessorFactory implements Factory<WeeklyLeaderboardActionProcessor> {
  /**
   * Final fields set only by the constructor; none of these dependencies is resolved until get()
   * runs.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Stores the providers as passed; a null one is not detected until get() calls it.
   */
  public ActionProcessorModule_ProvideLeaderboardActionProcessorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public final WeeklyLeaderboardActionProcessor get() {
    // Resolves auth, community, error handler, then shared preference helper, in the module
    // method's parameter order; if one provider throws, the remaining ones are not called and no
    // processor is produced.
    return provideLeaderboardActionProcessor(authRepositoryProvider.get(), communityRepositoryProvider.get(), httpErrorHandlerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * Converts each javax.inject.Provider with Providers.asDaggerProvider so it fits the field type,
   * keeping the order.
   */
  public static ActionProcessorModule_ProvideLeaderboardActionProcessorFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ActionProcessorModule_ProvideLeaderboardActionProcessorFactory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  /**
   * Accepts dagger.internal providers and forwards them without any wrapping.
   */
  public static ActionProcessorModule_ProvideLeaderboardActionProcessorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ActionProcessorModule_ProvideLeaderboardActionProcessorFactory(authRepositoryProvider, communityRepositoryProvider, httpErrorHandlerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Builds from already-resolved dependencies without a factory instance; get() delegates here, so
   * both paths share the null check.
   */
  public static WeeklyLeaderboardActionProcessor provideLeaderboardActionProcessor(
      AuthRepository authRepository, CommunityRepository communityRepository,
      HttpErrorHandler httpErrorHandler, SharedPreferenceHelper sharedPreferenceHelper) {
    // Returns the module's processor or throws a NullPointerException if the module method gave
    // null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideLeaderboardActionProcessor(authRepository, communityRepository, httpErrorHandler, sharedPreferenceHelper));
  }
}
