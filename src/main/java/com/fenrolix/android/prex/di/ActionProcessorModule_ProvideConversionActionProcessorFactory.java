/*
 * Supplies a ConversionActionProcessor to Dagger through the Factory interface. Seven providers
 * are stored at construction, and each get() reads all of them in a fixed order. It then hands the
 * values to the static provideConversionActionProcessor, which delegates to
 * ActionProcessorModule.INSTANCE and rejects a null result. The create overloads accept either
 * javax.inject or dagger.internal providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.conversion.ConversionActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideConversionActionProcessorFactory implements Factory<ConversionActionProcessor> {
  /**
   * Read only inside get(). Like the other provider fields, it stays unresolved until a processor
   * is requested.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Stores the seven providers without calling or null-checking them. A missing provider shows up
   * only as a NullPointerException when get() runs.
   */
  public ActionProcessorModule_ProvideConversionActionProcessorFactory(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  /**
   * Builds a fresh request to the module on every call. Nothing is cached in this factory, so
   * reuse of a processor is decided outside it.
   */
  @Override
  public ConversionActionProcessor get() {
    // The providers are read left to right, wallet repository first and device helper last. The
    // position of each value must line up with the parameter list of
    // provideConversionActionProcessor, because several neighbouring parameters are repositories
    // that a reordering could silently swap.
    return provideConversionActionProcessor(walletRepositoryProvider.get(), earnRepositoryProvider.get(), snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get(), deviceHelperProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before
   * constructing the factory.
   */
  public static ActionProcessorModule_ProvideConversionActionProcessorFactory create(
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new ActionProcessorModule_ProvideConversionActionProcessorFactory(Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  /**
   * Accepts dagger.internal providers and hands them straight to the constructor.
   */
  public static ActionProcessorModule_ProvideConversionActionProcessorFactory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new ActionProcessorModule_ProvideConversionActionProcessorFactory(walletRepositoryProvider, earnRepositoryProvider, snapshotRepositoryProvider, webSocketRepositoryProvider, analyticsHelperProvider, httpErrorHandlerProvider, deviceHelperProvider);
  }

  /**
   * Shared entry point for get() and for code that already holds the seven dependencies as plain
   * objects.
   */
  public static ConversionActionProcessor provideConversionActionProcessor(
      WalletRepository walletRepository, EarnRepository earnRepository,
      SnapshotRepository snapshotRepository, WebSocketRepository webSocketRepository,
      AnalyticsHelper analyticsHelper, HttpErrorHandler httpErrorHandler,
      DeviceHelper deviceHelper) {
    // Preconditions.checkNotNullFromProvides turns a null from the module method into a
    // NullPointerException. Any non-null processor is returned as is.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideConversionActionProcessor(walletRepository, earnRepository, snapshotRepository, webSocketRepository, analyticsHelper, httpErrorHandler, deviceHelper));
  }
}
