/*
 * Supplies a TfaActionProcessor to Dagger from six dependencies: an MFA repository, a wallet
 * repository, a withdrawal use case, an HTTP error handler, an analytics helper and a preference
 * helper. Each get() reads all six providers in that order and passes the values through
 * provideTfaActionProcessor to ActionProcessorModule.INSTANCE. A null result there is rejected
 * with an exception. The factory caches nothing, and both create overloads end in the same
 * constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.tfa.TfaActionProcessor;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase;
import com.fenrolix.auth.mfa.repository.MFARepository;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideTfaActionProcessorFactory implements Factory<TfaActionProcessor> {
  private final Provider<MFARepository> mfaRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  /**
   * The use case is injected like the repositories, through its own provider, so it is requested
   * on each get() and not once when the factory is built.
   */
  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only one SharedPreferenceHelper is taken here, unlike the start-up factory, which takes two of
   * that type. Since all six types differ, a misordered argument here fails to compile.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public ActionProcessorModule_ProvideTfaActionProcessorFactory(
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Stored without calling or checking the providers. Problems with a dependency appear at the
    // first get().
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public TfaActionProcessor get() {
    // Six lookups, evaluated left to right, mfaRepositoryProvider first. If, say, the third one,
    // withdrawalUseCaseProvider, throws, the last three are never called and no processor is
    // built.
    return provideTfaActionProcessor(mfaRepositoryProvider.get(), walletRepositoryProvider.get(), withdrawalUseCaseProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideTfaActionProcessorFactory create(
      javax.inject.Provider<MFARepository> mfaRepositoryProvider,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Converts each javax.inject.Provider with Providers.asDaggerProvider so the fields share one
    // provider type. The wrappers are built once and reused.
    return new ActionProcessorModule_ProvideTfaActionProcessorFactory(Providers.asDaggerProvider(mfaRepositoryProvider), Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(withdrawalUseCaseProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static ActionProcessorModule_ProvideTfaActionProcessorFactory create(
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Already Dagger providers, so they go to the constructor unchanged.
    return new ActionProcessorModule_ProvideTfaActionProcessorFactory(mfaRepositoryProvider, walletRepositoryProvider, withdrawalUseCaseProvider, httpErrorHandlerProvider, analyticsHelperProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Static, so code that holds the six instances can build the processor directly without going
   * through providers.
   */
  public static TfaActionProcessor provideTfaActionProcessor(MFARepository mfaRepository,
      WalletRepository walletRepository, WithdrawalUseCase withdrawalUseCase,
      HttpErrorHandler httpErrorHandler, AnalyticsHelper analyticsHelper,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null from the module method is turned into a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideTfaActionProcessor(mfaRepository, walletRepository, withdrawalUseCase, httpErrorHandler, analyticsHelper, sharedPreferenceHelper));
  }
}
