/*
 * Supplies a WalletDialogActionProcessor that depends on wallet, user and snapshot repositories
 * plus an HTTP error handler. get() reads every provider once, left to right, and passes the
 * values through the static provide method to ActionProcessorModule.INSTANCE. The module must
 * return a non-null processor or the check throws. Factories are made through either create
 * overload or the constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.wallet.dialog.WalletDialogActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideWalletDialogActionProcessorFactory implements Factory<WalletDialogActionProcessor> {
  /**
   * WalletRepository comes from the domain data package, unlike the core repositories below; all
   * four are stored unresolved.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public ActionProcessorModule_ProvideWalletDialogActionProcessorFactory(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // The constructor only records providers, so creating the factory has no effect on the
    // dependencies.
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public final WalletDialogActionProcessor get() {
    // Every call repeats the resolution and the module call, so two calls mean two module
    // invocations.
    return provideWalletDialogActionProcessor(walletRepositoryProvider.get(), userRepositoryProvider.get(), snapshotRepositoryProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvideWalletDialogActionProcessorFactory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider before reaching the
    // constructor.
    return new ActionProcessorModule_ProvideWalletDialogActionProcessorFactory(Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  public static ActionProcessorModule_ProvideWalletDialogActionProcessorFactory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // Dagger providers are passed through as they are.
    return new ActionProcessorModule_ProvideWalletDialogActionProcessorFactory(walletRepositoryProvider, userRepositoryProvider, snapshotRepositoryProvider, httpErrorHandlerProvider);
  }

  public static WalletDialogActionProcessor provideWalletDialogActionProcessor(
      WalletRepository walletRepository, UserRepository userRepository,
      SnapshotRepository snapshotRepository, HttpErrorHandler httpErrorHandler) {
    // The module is reached through its static INSTANCE field, so no module object is created
    // here. A null from it raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideWalletDialogActionProcessor(walletRepository, userRepository, snapshotRepository, httpErrorHandler));
  }
}
