/*
 * Creates a WithdrawalFormActionProcessor from wallet, snapshot and user repositories, an HTTP
 * error handler and a device helper. The constructor stores the five providers untouched. get()
 * resolves them left to right and hands the instances to provideWithdrawalFormActionProcessor,
 * which delegates to ActionProcessorModule.INSTANCE and throws if the module gives back null. The
 * javax.inject create overload wraps its providers with Providers.asDaggerProvider; the other
 * passes Dagger providers straight through.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideWithdrawalFormActionProcessorFactory implements Factory<WithdrawalFormActionProcessor> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Like the other fields, read only when get() runs.
   */
  private final Provider<DeviceHelper> deviceHelperProvider;

  public ActionProcessorModule_ProvideWithdrawalFormActionProcessorFactory(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Only field assignments; creating the factory resolves no dependency.
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final WithdrawalFormActionProcessor get() {
    // Each get() returns whatever the module builds from freshly requested dependencies; this
    // class holds no cached processor.
    return provideWithdrawalFormActionProcessor(walletRepositoryProvider.get(), snapshotRepositoryProvider.get(), userRepositoryProvider.get(), httpErrorHandlerProvider.get(), deviceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideWithdrawalFormActionProcessorFactory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Wrapping makes javax.inject providers usable as the Dagger Provider fields the constructor
    // expects.
    return new ActionProcessorModule_ProvideWithdrawalFormActionProcessorFactory(Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static ActionProcessorModule_ProvideWithdrawalFormActionProcessorFactory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Stores the arguments directly; Dagger providers need no adaptation.
    return new ActionProcessorModule_ProvideWithdrawalFormActionProcessorFactory(walletRepositoryProvider, snapshotRepositoryProvider, userRepositoryProvider, httpErrorHandlerProvider, deviceHelperProvider);
  }

  public static WithdrawalFormActionProcessor provideWithdrawalFormActionProcessor(
      WalletRepository walletRepository, SnapshotRepository snapshotRepository,
      UserRepository userRepository, HttpErrorHandler httpErrorHandler, DeviceHelper deviceHelper) {
    // checkNotNullFromProvides passes a non-null processor through and throws NullPointerException
    // on null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideWithdrawalFormActionProcessor(walletRepository, snapshotRepository, userRepository, httpErrorHandler, deviceHelper));
  }
}
