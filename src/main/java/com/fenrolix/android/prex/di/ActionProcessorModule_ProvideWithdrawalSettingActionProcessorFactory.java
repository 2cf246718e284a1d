/*
 * Supplies a WithdrawalSettingActionProcessor to the dependency graph from four dependencies: a
 * wallet repository, a WebAuthn repository, an HTTP error handler and a resource helper. It takes
 * each from a provider and passes them to the provide method of the singleton
 * ActionProcessorModule. The two static create overloads differ only in the provider type they
 * accept, and javax.inject providers are first wrapped with Providers.asDaggerProvider. get()
 * resolves all four providers on every call and keeps no result, so each call runs the module
 * method again. The static provide method can also be called directly with ready instances,
 * skipping the providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideWithdrawalSettingActionProcessorFactory implements Factory<WithdrawalSettingActionProcessor> {
  /**
   * Held as providers rather than instances so that each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<WebAuthnRepository> webAuthRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ActionProcessorModule_ProvideWithdrawalSettingActionProcessorFactory(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WebAuthnRepository> webAuthRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.webAuthRepositoryProvider = webAuthRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public WithdrawalSettingActionProcessor get() {
    // Java evaluates the arguments left to right, so the dependencies are fetched in this fixed
    // order before the module method runs. A provider that throws stops the later ones from being
    // asked.
    return provideWithdrawalSettingActionProcessor(walletRepositoryProvider.get(), webAuthRepositoryProvider.get(), httpErrorHandlerProvider.get(), resourceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideWithdrawalSettingActionProcessorFactory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<WebAuthnRepository> webAuthRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideWithdrawalSettingActionProcessorFactory(Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(webAuthRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  public static ActionProcessorModule_ProvideWithdrawalSettingActionProcessorFactory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WebAuthnRepository> webAuthRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideWithdrawalSettingActionProcessorFactory(walletRepositoryProvider, webAuthRepositoryProvider, httpErrorHandlerProvider, resourceHelperProvider);
  }

  public static WithdrawalSettingActionProcessor provideWithdrawalSettingActionProcessor(
      WalletRepository walletRepository, WebAuthnRepository webAuthRepository,
      HttpErrorHandler httpErrorHandler, ResourceHelper resourceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideWithdrawalSettingActionProcessor(walletRepository, webAuthRepository, httpErrorHandler, resourceHelper));
  }
}
