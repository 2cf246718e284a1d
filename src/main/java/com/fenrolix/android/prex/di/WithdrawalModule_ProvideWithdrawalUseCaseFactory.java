/*
 * Supplies a WithdrawalUseCase by passing four dependencies to
 * WithdrawalModule.provideWithdrawalUseCase: a wallet repository, a withdrawal router, an
 * analytics helper and a shared-preference helper. The factory stores their providers when it is
 * built and calls them only inside get(), in the order the fields are declared. The static
 * provideWithdrawalUseCase can also be called directly with ready values, and it rejects a null
 * result from the module.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalRouter;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WithdrawalModule_ProvideWithdrawalUseCaseFactory implements Factory<WithdrawalUseCase> {
  /**
   * Module whose method builds the use case; a null module surfaces as a NullPointerException only
   * when get() runs.
   */
  private final WithdrawalModule module;

  /**
   * Providers are held in the same order as the parameters of the module method, and get()
   * resolves them in that order.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<WithdrawalRouter> withdrawalRouterProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Stores the arguments without calling or checking them, so resolution waits until get().
   */
  public WithdrawalModule_ProvideWithdrawalUseCaseFactory(WithdrawalModule module,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WithdrawalRouter> withdrawalRouterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.withdrawalRouterProvider = withdrawalRouterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public WithdrawalUseCase get() {
    // Nothing is cached: each call fetches all four dependencies and calls the module again.
    // Arguments are evaluated left to right, so if the wallet repository provider throws, none of
    // the others is asked and the module is not invoked.
    return provideWithdrawalUseCase(module, walletRepositoryProvider.get(), withdrawalRouterProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider to fit the
   * constructor.
   */
  public static WithdrawalModule_ProvideWithdrawalUseCaseFactory create(WithdrawalModule module,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<WithdrawalRouter> withdrawalRouterProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new WithdrawalModule_ProvideWithdrawalUseCaseFactory(module, Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(withdrawalRouterProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  /**
   * Passes Dagger providers through unchanged.
   */
  public static WithdrawalModule_ProvideWithdrawalUseCaseFactory create(WithdrawalModule module,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WithdrawalRouter> withdrawalRouterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new WithdrawalModule_ProvideWithdrawalUseCaseFactory(module, walletRepositoryProvider, withdrawalRouterProvider, analyticsHelperProvider, sharedPreferenceHelperProvider);
  }

  public static WithdrawalUseCase provideWithdrawalUseCase(WithdrawalModule instance,
      WalletRepository walletRepository, WithdrawalRouter withdrawalRouter,
      AnalyticsHelper _analyticsHelper, SharedPreferenceHelper _sharedPreferenceHelper) {
    // Throws a NullPointerException if the module returns null for the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalUseCase(walletRepository, withdrawalRouter, _analyticsHelper, _sharedPreferenceHelper));
  }
}
