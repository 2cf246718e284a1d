/*
 * Supplies a RewardHubActionProcessor to Dagger from eight dependencies: repositories for auth,
 * reward hub, user and red dot, plus analytics, shared-preference, device and HTTP-error helpers.
 * The constructor records the providers, and get() resolves them one by one before passing them to
 * the static provideRewardHubActionProcessor. That method calls ActionProcessorModule.INSTANCE and
 * rejects a null result. Either create overload builds the factory; the javax.inject variant first
 * adapts its arguments.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.data.repositories.RewardHubRepository;
import com.fenrolix.android.domain.domain.rewardHub.RewardHubActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RedDotRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideRewardHubActionProcessorFactory implements Factory<RewardHubActionProcessor> {
  /**
   * The providers stay unresolved until get(), which requests each value again on every call.
   * Sharing of a dependency between processors is decided by the provider's own binding.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RewardHubRepository> rewardHubRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RedDotRepository> redDotRepositoryProvider;

  /**
   * Stores the providers without invoking them, so no dependency is built while the dependency
   * graph is being wired. A null argument only shows up later, as a NullPointerException inside
   * get().
   */
  public ActionProcessorModule_ProvideRewardHubActionProcessorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RewardHubRepository> rewardHubRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RedDotRepository> redDotRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.rewardHubRepositoryProvider = rewardHubRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.redDotRepositoryProvider = redDotRepositoryProvider;
  }

  @Override
  public final RewardHubActionProcessor get() {
    // Arguments are evaluated left to right, from authRepositoryProvider through
    // redDotRepositoryProvider. An exception from any provider stops the remaining ones from being
    // called. Each invocation calls the module afresh, and the factory itself holds no processor.
    return provideRewardHubActionProcessor(authRepositoryProvider.get(), rewardHubRepositoryProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get(), deviceHelperProvider.get(), httpErrorHandlerProvider.get(), userRepositoryProvider.get(), redDotRepositoryProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider before construction, so the
   * stored fields have one uniform type whichever overload is used.
   */
  public static ActionProcessorModule_ProvideRewardHubActionProcessorFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<RewardHubRepository> rewardHubRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<RedDotRepository> redDotRepositoryProvider) {
    return new ActionProcessorModule_ProvideRewardHubActionProcessorFactory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(rewardHubRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(redDotRepositoryProvider));
  }

  /**
   * Used when the caller already has Dagger providers, which are stored exactly as given.
   */
  public static ActionProcessorModule_ProvideRewardHubActionProcessorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RewardHubRepository> rewardHubRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RedDotRepository> redDotRepositoryProvider) {
    return new ActionProcessorModule_ProvideRewardHubActionProcessorFactory(authRepositoryProvider, rewardHubRepositoryProvider, analyticsHelperProvider, sharedPreferenceHelperProvider, deviceHelperProvider, httpErrorHandlerProvider, userRepositoryProvider, redDotRepositoryProvider);
  }

  /**
   * Lets component code build the processor directly from resolved dependencies. The argument
   * order here is the order the module method receives them in.
   */
  public static RewardHubActionProcessor provideRewardHubActionProcessor(
      AuthRepository authRepository, RewardHubRepository rewardHubRepository,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper sharedPreferenceHelper,
      DeviceHelper deviceHelper, HttpErrorHandler httpErrorHandler, UserRepository userRepository,
      RedDotRepository redDotRepository) {
    // A null from the module method becomes a NullPointerException here instead of being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideRewardHubActionProcessor(authRepository, rewardHubRepository, analyticsHelper, sharedPreferenceHelper, deviceHelper, httpErrorHandler, userRepository, redDotRepository));
  }
}
