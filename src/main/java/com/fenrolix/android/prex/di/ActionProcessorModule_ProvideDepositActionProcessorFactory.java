/*
 * Lets Dagger obtain a DepositActionProcessor. It stores seven providers, resolves them all on
 * each get(), and passes the values to the static provideDepositActionProcessor. That method calls
 * ActionProcessorModule.INSTANCE and refuses a null return. Two create overloads cover callers
 * holding javax.inject providers, which get wrapped, and callers holding dagger.internal
 * providers, which are used directly.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.deposit.DepositActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideDepositActionProcessorFactory implements Factory<DepositActionProcessor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Carries the SharedPreferenceHelper binding, one of the seven values the deposit processor
   * receives. It is resolved only inside get().
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Only the V2 remote config repository is requested for deposits; this factory has no provider
   * for RemoteConfigRepository.
   */
  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Assigns the providers and does nothing else. Any provider failure or null surfaces later, in
   * get().
   */
  public ActionProcessorModule_ProvideDepositActionProcessorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  /**
   * Each call resolves every provider and calls the module again. With seven providers, one get()
   * makes seven provider calls plus one module call, and no result is kept between calls.
   */
  @Override
  public DepositActionProcessor get() {
    // Argument order, from user repository to HTTP error handler, must match
    // provideDepositActionProcessor. Values are resolved in that same left-to-right order, so an
    // exception from an earlier provider prevents the later ones from being read.
    return provideDepositActionProcessor(userRepositoryProvider.get(), snapshotRepositoryProvider.get(), walletRepositoryProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get(), remoteConfigRepositoryV2Provider.get(), httpErrorHandlerProvider.get());
  }

  /**
   * For javax.inject providers; each is adapted with Providers.asDaggerProvider, keeping the
   * parameter order.
   */
  public static ActionProcessorModule_ProvideDepositActionProcessorFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideDepositActionProcessorFactory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  /**
   * For dagger.internal providers, which are forwarded to the constructor unchanged.
   */
  public static ActionProcessorModule_ProvideDepositActionProcessorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideDepositActionProcessorFactory(userRepositoryProvider, snapshotRepositoryProvider, walletRepositoryProvider, analyticsHelperProvider, sharedPreferenceHelperProvider, remoteConfigRepositoryV2Provider, httpErrorHandlerProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, bypassing the providers; get() relies on
   * it too.
   */
  public static DepositActionProcessor provideDepositActionProcessor(
      UserRepository userRepository, SnapshotRepository snapshotRepository,
      WalletRepository walletRepository, AnalyticsHelper analyticsHelper,
      SharedPreferenceHelper sharedPreferenceHelper,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, HttpErrorHandler httpErrorHandler) {
    // Delegates to the module through its static INSTANCE. Preconditions.checkNotNullFromProvides
    // throws a NullPointerException if the module produced null and otherwise returns the
    // processor as given.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideDepositActionProcessor(userRepository, snapshotRepository, walletRepository, analyticsHelper, sharedPreferenceHelper, remoteConfigRepositoryV2, httpErrorHandler));
  }
}
