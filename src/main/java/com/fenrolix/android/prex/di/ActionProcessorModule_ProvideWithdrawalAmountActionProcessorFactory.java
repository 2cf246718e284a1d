/*
 * Produces a WithdrawalAmountActionProcessor for the dependency graph from six inputs: a WebSocket
 * repository, wallet and snapshot repositories, a WithdrawalUseCase, a shared-preference helper
 * and an HTTP error handler. The factory keeps only providers. get() asks each one for a value in
 * parameter order and passes the values to the static provide method. That method forwards to
 * ActionProcessorModule.INSTANCE and throws when the module returns null. The create overloads
 * differ only in whether the incoming providers are javax.inject ones that must first be wrapped.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase;
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideWithdrawalAmountActionProcessorFactory implements Factory<WithdrawalAmountActionProcessor> {
  /**
   * Resolved lazily, only inside get().
   */
  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  /**
   * The use case is injected like the repositories, so whatever its provider returns decides
   * whether get() receives a shared or a fresh instance.
   */
  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public ActionProcessorModule_ProvideWithdrawalAmountActionProcessorFactory(
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // No validation happens here; a null provider would fail only when get() calls it.
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public final WithdrawalAmountActionProcessor get() {
    // The six provider calls happen in argument order, webSocketRepositoryProvider first. An
    // exception from one leaves the later ones uncalled, and no processor is returned.
    return provideWithdrawalAmountActionProcessor(webSocketRepositoryProvider.get(), walletRepositoryProvider.get(), snapshotRepositoryProvider.get(), withdrawalUseCaseProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvideWithdrawalAmountActionProcessorFactory create(
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // All six arguments go through Providers.asDaggerProvider so the fields share one Provider
    // type.
    return new ActionProcessorModule_ProvideWithdrawalAmountActionProcessorFactory(Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(withdrawalUseCaseProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  public static ActionProcessorModule_ProvideWithdrawalAmountActionProcessorFactory create(
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // Used when callers already hold Dagger providers; they are stored without wrapping.
    return new ActionProcessorModule_ProvideWithdrawalAmountActionProcessorFactory(webSocketRepositoryProvider, walletRepositoryProvider, snapshotRepositoryProvider, withdrawalUseCaseProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider);
  }

  public static WithdrawalAmountActionProcessor provideWithdrawalAmountActionProcessor(
      WebSocketRepository webSocketRepository, WalletRepository walletRepository,
      SnapshotRepository snapshotRepository, WithdrawalUseCase withdrawalUseCase,
      SharedPreferenceHelper sharedPreferenceHelper, HttpErrorHandler httpErrorHandler) {
    // Code outside the factory can call this static method with ready instances; the null check
    // still applies to the module's return value.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideWithdrawalAmountActionProcessor(webSocketRepository, walletRepository, snapshotRepository, withdrawalUseCase, sharedPreferenceHelper, httpErrorHandler));
  }
}
