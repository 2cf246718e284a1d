/*
 * Supplies an AddressBookListActionProcessor to Dagger from a wallet repository, an analytics
 * helper, an HTTP error handler, a snapshot repository and a resource helper. The factory holds
 * one provider per dependency and resolves all of them on each get. It then forwards the values to
 * ActionProcessorModule.INSTANCE through the static provide method. A null from the module becomes
 * an exception in that method instead of reaching the caller.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.repository.SnapshotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideAddressBookListActionProcessorFactory implements Factory<AddressBookListActionProcessor> {
  /**
   * Holding providers defers creation of each dependency until get is called.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The constructor performs no validation; a null provider surfaces only when get dereferences
   * it.
   */
  public ActionProcessorModule_ProvideAddressBookListActionProcessorFactory(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * The five get calls run in the order the arguments are written, so any side effects of creating
   * these dependencies happen in that order. If any provider throws, the module method is never
   * reached.
   */
  @Override
  public AddressBookListActionProcessor get() {
    return provideAddressBookListActionProcessor(walletRepositoryProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get(), snapshotRepositoryProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * passing it to the constructor.
   */
  public static ActionProcessorModule_ProvideAddressBookListActionProcessorFactory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideAddressBookListActionProcessorFactory(Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Variant for callers that already hold dagger.internal providers; they are passed through
   * unchanged.
   */
  public static ActionProcessorModule_ProvideAddressBookListActionProcessorFactory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideAddressBookListActionProcessorFactory(walletRepositoryProvider, analyticsHelperProvider, httpErrorHandlerProvider, snapshotRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Callable without a factory. The wrapped module call must return a non-null processor, or
   * checkNotNullFromProvides throws.
   */
  public static AddressBookListActionProcessor provideAddressBookListActionProcessor(
      WalletRepository walletRepository, AnalyticsHelper analyticsHelper,
      HttpErrorHandler httpErrorHandler, SnapshotRepository snapshotRepository,
      ResourceHelper resourceHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAddressBookListActionProcessor(walletRepository, analyticsHelper, httpErrorHandler, snapshotRepository, resourceHelper));
  }
}
