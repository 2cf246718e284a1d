/*
 * Builds an AddressBookEditActionProcessor for Dagger's object graph from five dependencies: a
 * wallet repository, an HTTP error handler, a snapshot repository, a WebAuthn repository and a
 * resource helper. Either create overload stores the incoming providers, adapting them first if
 * needed, and each get call resolves all five and passes them to the static provide method. That
 * method delegates to the shared ActionProcessorModule INSTANCE and rejects a null result, so a
 * caller gets either a processor or an exception.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.repository.SnapshotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideAddressBookEditActionProcessorFactory implements Factory<AddressBookEditActionProcessor> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebAuthnRepository> webAuthRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider only fails, with a
   * NullPointerException, on the first get.
   */
  public ActionProcessorModule_ProvideAddressBookEditActionProcessorFactory(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebAuthnRepository> webAuthRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webAuthRepositoryProvider = webAuthRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Every call resolves all five providers, left to right in argument order, and then asks the
   * module again. This class keeps no instance of its own, so any reuse depends on how the
   * providers and the module are scoped.
   */
  @Override
  public AddressBookEditActionProcessor get() {
    return provideAddressBookEditActionProcessor(walletRepositoryProvider.get(), httpErrorHandlerProvider.get(), snapshotRepositoryProvider.get(), webAuthRepositoryProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Providers.asDaggerProvider adapts each one because the
   * constructor accepts only dagger.internal.Provider.
   */
  public static ActionProcessorModule_ProvideAddressBookEditActionProcessorFactory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebAuthnRepository> webAuthRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideAddressBookEditActionProcessorFactory(Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webAuthRepositoryProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Takes Dagger providers directly, so no adapter is added.
   */
  public static ActionProcessorModule_ProvideAddressBookEditActionProcessorFactory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebAuthnRepository> webAuthRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideAddressBookEditActionProcessorFactory(walletRepositoryProvider, httpErrorHandlerProvider, snapshotRepositoryProvider, webAuthRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Static, so code that already holds resolved values can build a processor without a factory
   * instance. checkNotNullFromProvides throws if the module method returns null, which keeps the
   * non-null result promised by get.
   */
  public static AddressBookEditActionProcessor provideAddressBookEditActionProcessor(
      WalletRepository walletRepository, HttpErrorHandler httpErrorHandler,
      SnapshotRepository snapshotRepository, WebAuthnRepository webAuthRepository,
      ResourceHelper resourceHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAddressBookEditActionProcessor(walletRepository, httpErrorHandler, snapshotRepository, webAuthRepository, resourceHelper));
  }
}
