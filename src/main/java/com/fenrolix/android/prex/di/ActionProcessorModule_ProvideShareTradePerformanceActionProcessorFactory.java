/*
 * Supplies a ShareTradePerformanceActionProcessor to Dagger from ten dependencies, combining
 * network and data sources (HTTP error handler, WebSocketDataSource, snapshot, auth, remote-config
 * and earn repositories) with device, analytics, share and resource helpers. The constructor just
 * keeps the providers. get() resolves them in sequence and forwards the values to the static
 * provideShareTradePerformanceActionProcessor. That method delegates to
 * ActionProcessorModule.INSTANCE and turns a null result into an exception. The create overloads
 * differ only in whether javax.inject providers have to be adapted first.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.helpers.ShareHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideShareTradePerformanceActionProcessorFactory implements Factory<ShareTradePerformanceActionProcessor> {
  /**
   * No provider is asked for its value before get(), and each get() asks again. Reuse of any
   * dependency across processors therefore follows that provider's binding rather than anything
   * done here.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Assigns the ten providers and invokes none of them, so wiring this factory costs nothing until
   * a processor is requested. A null provider is not detected here; get() would throw a
   * NullPointerException on reaching it.
   */
  public ActionProcessorModule_ProvideShareTradePerformanceActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public final ShareTradePerformanceActionProcessor get() {
    // Arguments are evaluated left to right, so the HTTP error handler is resolved first and the
    // resource helper last. If a provider partway through throws, for example the remote-config
    // one, the analytics, share, earn and resource providers are never called. The module runs
    // once per get(), and this factory caches nothing.
    return provideShareTradePerformanceActionProcessor(httpErrorHandlerProvider.get(), webSocketDataSourceProvider.get(), snapshotRepositoryProvider.get(), authRepositoryProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get(), analyticsHelperProvider.get(), shareHelperProvider.get(), earnRepositoryProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Adapts javax.inject.Provider arguments through Providers.asDaggerProvider so the fields hold
   * Dagger providers. Apart from that step, it matches the other overload argument for argument.
   */
  public static ActionProcessorModule_ProvideShareTradePerformanceActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ShareHelper> shareHelperProvider,
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideShareTradePerformanceActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(shareHelperProvider), Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * For callers that already use Dagger's Provider type, which is stored with no adaptation.
   */
  public static ActionProcessorModule_ProvideShareTradePerformanceActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideShareTradePerformanceActionProcessorFactory(httpErrorHandlerProvider, webSocketDataSourceProvider, snapshotRepositoryProvider, authRepositoryProvider, deviceHelperProvider, remoteConfigRepositoryProvider, analyticsHelperProvider, shareHelperProvider, earnRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Entry point for code that has already resolved all ten dependencies. Each value reaches the
   * module method in the position given here, so reordering parameters must also reorder the
   * forwarded call.
   */
  public static ShareTradePerformanceActionProcessor provideShareTradePerformanceActionProcessor(
      HttpErrorHandler httpErrorHandler, WebSocketDataSource webSocketDataSource,
      SnapshotRepository snapshotRepository, AuthRepository authRepository,
      DeviceHelper deviceHelper, RemoteConfigRepository remoteConfigRepository,
      AnalyticsHelper analyticsHelper, ShareHelper shareHelper, EarnRepository earnRepository,
      ResourceHelper resourceHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // successful return is therefore always non-null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideShareTradePerformanceActionProcessor(httpErrorHandler, webSocketDataSource, snapshotRepository, authRepository, deviceHelper, remoteConfigRepository, analyticsHelper, shareHelper, earnRepository, resourceHelper));
  }
}
