/*
 * Supplies an MfaActionProcessor from six dependencies: the MFA repository, wallet repository,
 * withdrawal use case, HTTP error handler, analytics helper and a shared-preference helper. The
 * create overloads store the providers, and get() resolves them on each call. The static
 * provideMfaActionProcessor passes them to ActionProcessorModule.INSTANCE and rejects a null
 * result. Nothing that is built gets cached here, so each get() reaches the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.mfa.MfaActionProcessor;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase;
import com.fenrolix.auth.mfa.repository.MFARepository;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only final provider fields, each set once in the constructor.
 */
public final class ActionProcessorModule_ProvideMfaActionProcessorFactory implements Factory<MfaActionProcessor> {
  private final Provider<MFARepository> mfaRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * This provider is named for the encrypted preference helper, but it is the factory's only
   * SharedPreferenceHelper source and feeds the module's sharedPreferenceHelper argument;
   * whichever helper it yields is decided by whoever calls create.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider;

  public ActionProcessorModule_ProvideMfaActionProcessorFactory(
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider) {
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
  }

  /**
   * Reads the six providers in the same order as the module parameters; a swap cannot slip through
   * here, because every parameter type is distinct.
   */
  @Override
  public MfaActionProcessor get() {
    return provideMfaActionProcessor(mfaRepositoryProvider.get(), walletRepositoryProvider.get(), withdrawalUseCaseProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get(), encryptedSharedPreferenceHelperProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static ActionProcessorModule_ProvideMfaActionProcessorFactory create(
      javax.inject.Provider<MFARepository> mfaRepositoryProvider,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider) {
    return new ActionProcessorModule_ProvideMfaActionProcessorFactory(Providers.asDaggerProvider(mfaRepositoryProvider), Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(withdrawalUseCaseProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(encryptedSharedPreferenceHelperProvider));
  }

  /**
   * Accepts dagger.internal providers unchanged.
   */
  public static ActionProcessorModule_ProvideMfaActionProcessorFactory create(
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider) {
    return new ActionProcessorModule_ProvideMfaActionProcessorFactory(mfaRepositoryProvider, walletRepositoryProvider, withdrawalUseCaseProvider, httpErrorHandlerProvider, analyticsHelperProvider, encryptedSharedPreferenceHelperProvider);
  }

  /**
   * The withdrawal use case arrives as wuc and goes to the module in third position, matching the
   * order in which get() resolves it.
   */
  public static MfaActionProcessor provideMfaActionProcessor(MFARepository mfaRepository,
      WalletRepository walletRepository, WithdrawalUseCase wuc, HttpErrorHandler httpErrorHandler,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper sharedPreferenceHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideMfaActionProcessor(mfaRepository, walletRepository, wuc, httpErrorHandler, analyticsHelper, sharedPreferenceHelper));
  }
}
