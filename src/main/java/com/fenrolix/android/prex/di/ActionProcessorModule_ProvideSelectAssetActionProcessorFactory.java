/*
 * Supplies a SelectAssetActionProcessor to Dagger from six dependencies: snapshot, earn and wallet
 * repositories, a WebSocketDataSource, an analytics helper and an HTTP error handler. Providers
 * are stored at construction and resolved only when get() runs. get() forwards the resolved values
 * to the static provideSelectAssetActionProcessor, which calls ActionProcessorModule.INSTANCE and
 * checks that the result is non-null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideSelectAssetActionProcessorFactory implements Factory<SelectAssetActionProcessor> {
  /**
   * Held as providers so the snapshot repository and the other dependencies are looked up at get()
   * time rather than when the factory is built.
   */
  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Performs field assignment only; no provider is called, and a null provider surfaces only when
   * get() uses it.
   */
  public ActionProcessorModule_ProvideSelectAssetActionProcessorFactory(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public final SelectAssetActionProcessor get() {
    // Resolution runs left to right, from the snapshot repository to the HTTP error handler. A
    // throwing provider prevents the later ones from being asked. A fresh module call happens on
    // every get().
    return provideSelectAssetActionProcessor(snapshotRepositoryProvider.get(), earnRepositoryProvider.get(), walletRepositoryProvider.get(), webSocketDataSourceProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both overloads end up
   * storing Dagger providers.
   */
  public static ActionProcessorModule_ProvideSelectAssetActionProcessorFactory create(
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideSelectAssetActionProcessorFactory(Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  /**
   * Passes Dagger providers to the constructor unchanged.
   */
  public static ActionProcessorModule_ProvideSelectAssetActionProcessorFactory create(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideSelectAssetActionProcessorFactory(snapshotRepositoryProvider, earnRepositoryProvider, walletRepositoryProvider, webSocketDataSourceProvider, analyticsHelperProvider, httpErrorHandlerProvider);
  }

  /**
   * Callable without a factory instance. Parameters go to the module method in exactly this order.
   */
  public static SelectAssetActionProcessor provideSelectAssetActionProcessor(
      SnapshotRepository snapshotRepository, EarnRepository earnRepository,
      WalletRepository walletRepository, WebSocketDataSource webSocketDataSource,
      AnalyticsHelper analyticsHelper, HttpErrorHandler httpErrorHandler) {
    // Throws a NullPointerException if the module returns null, so get() yields either a processor
    // or an exception.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideSelectAssetActionProcessor(snapshotRepository, earnRepository, walletRepository, webSocketDataSource, analyticsHelper, httpErrorHandler));
  }
}
