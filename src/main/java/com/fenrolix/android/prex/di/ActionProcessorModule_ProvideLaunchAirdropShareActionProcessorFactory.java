/*
 * Supplies a LaunchAirdropShareActionProcessor for dependency injection: get() pulls a value from
 * each of five stored providers and passes them, in parameter order, through the static
 * provideLaunchAirdropShareActionProcessor to ActionProcessorModule.INSTANCE. The module's result
 * is checked for null before it is returned, and nothing is cached, so repeated get() calls reach
 * the module method each time.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.ChallengeRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the five final provider fields, so a single factory instance can be asked for a
 * processor any number of times.
 */
public final class ActionProcessorModule_ProvideLaunchAirdropShareActionProcessorFactory implements Factory<LaunchAirdropShareActionProcessor> {
  /**
   * Providers are stored at construction and not called until get(), so building the factory
   * resolves none of these dependencies.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Assigns the providers without validation; a null provider shows up only as a
   * NullPointerException when get() reaches it.
   */
  public ActionProcessorModule_ProvideLaunchAirdropShareActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final LaunchAirdropShareActionProcessor get() {
    // Evaluates the providers in order: error handler, challenge repository, auth repository,
    // remote config, then device helper. A failure in one leaves the rest uncalled and returns no
    // processor; this order must match the module method's parameters.
    return provideLaunchAirdropShareActionProcessor(httpErrorHandlerProvider.get(), challengeRepositoryProvider.get(), authRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), deviceHelperProvider.get());
  }

  /**
   * For javax.inject providers: each is wrapped by Providers.asDaggerProvider to fit the
   * dagger.internal field type, and the order is preserved.
   */
  public static ActionProcessorModule_ProvideLaunchAirdropShareActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new ActionProcessorModule_ProvideLaunchAirdropShareActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  /**
   * For providers already of the dagger.internal type; they reach the constructor with no
   * wrapping.
   */
  public static ActionProcessorModule_ProvideLaunchAirdropShareActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new ActionProcessorModule_ProvideLaunchAirdropShareActionProcessorFactory(httpErrorHandlerProvider, challengeRepositoryProvider, authRepositoryProvider, remoteConfigRepositoryProvider, deviceHelperProvider);
  }

  /**
   * Static entry that builds the processor from already-resolved dependencies; get() calls it as
   * well, so one null check covers both routes.
   */
  public static LaunchAirdropShareActionProcessor provideLaunchAirdropShareActionProcessor(
      HttpErrorHandler httpErrorHandler, ChallengeRepository challengeRepository,
      AuthRepository authRepository, RemoteConfigRepository remoteConfigRepository,
      DeviceHelper deviceHelper) {
    // checkNotNullFromProvides returns the module's processor unchanged and throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideLaunchAirdropShareActionProcessor(httpErrorHandler, challengeRepository, authRepository, remoteConfigRepository, deviceHelper));
  }
}
