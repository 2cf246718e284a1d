/*
 * Provides a WalletActionProcessor built from a snapshot repository, a WebSocket data source, a
 * shared-preference helper and an HTTP error handler. Providers are kept as fields and resolved
 * only when get() runs, in that same order. The static provide method then calls
 * ActionProcessorModule.INSTANCE and rejects a null result. Two create overloads build the
 * factory, adapting javax.inject providers where needed.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.wallet.WalletActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideWalletActionProcessorFactory implements Factory<WalletActionProcessor> {
  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  /**
   * The WebSocket source is requested from its provider on each get() call, like the others; this
   * factory adds no sharing of its own.
   */
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public ActionProcessorModule_ProvideWalletActionProcessorFactory(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // Plain field stores; the constructor calls none of the providers.
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public final WalletActionProcessor get() {
    // Resolving inside get() rather than in the constructor means a failure in any dependency
    // surfaces when the processor is requested, not when the factory is created.
    return provideWalletActionProcessor(snapshotRepositoryProvider.get(), webSocketDataSourceProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvideWalletActionProcessorFactory create(
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    // Wraps each javax.inject.Provider as a Dagger Provider so the constructor's parameter types
    // are met.
    return new ActionProcessorModule_ProvideWalletActionProcessorFactory(Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  public static ActionProcessorModule_ProvideWalletActionProcessorFactory create(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideWalletActionProcessorFactory(snapshotRepositoryProvider, webSocketDataSourceProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider);
  }

  public static WalletActionProcessor provideWalletActionProcessor(
      SnapshotRepository snapshotRepository, WebSocketDataSource webSocketDataSource,
      SharedPreferenceHelper sharedPreferenceHelper, HttpErrorHandler httpErrorHandler) {
    // checkNotNullFromProvides returns its argument unchanged when non-null and throws
    // NullPointerException otherwise, so the WalletActionProcessor result is never null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideWalletActionProcessor(snapshotRepository, webSocketDataSource, sharedPreferenceHelper, httpErrorHandler));
  }
}
