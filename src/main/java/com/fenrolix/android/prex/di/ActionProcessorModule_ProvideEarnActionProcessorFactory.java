/*
 * Supplies an EarnActionProcessor on demand by gathering fourteen dependencies and handing them to
 * ActionProcessorModule. Each dependency arrives as a Provider stored at construction. get()
 * resolves every one in parameter order and passes the results to the static
 * provideEarnActionProcessor, which calls the module's shared INSTANCE and rejects a null result.
 * The two create overloads build the same factory, one adapting javax.inject providers first, and
 * the static provide method can also be called directly with ready instances. No instance is
 * cached here, so every get() call runs the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.data.repositories.LocalizedBannersRepository;
import com.fenrolix.android.domain.domain.earn.EarnActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.ExchangeRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the injector can treat it as a Provider of EarnActionProcessor. Its only
 * state is the fourteen final provider references, so one factory can serve any number of get()
 * calls without changing.
 */
public final class ActionProcessorModule_ProvideEarnActionProcessorFactory implements Factory<EarnActionProcessor> {
  /**
   * Dependencies are kept as providers rather than instances, so none is resolved until get()
   * runs, and each get() resolves them afresh. Whether that yields shared or new objects depends
   * on the providers passed in.
   */
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<ExchangeRepository> exchangeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalizedBannersRepository> localizedBannersRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Stores the providers exactly as given, without null checks, so a null provider only shows up
   * as a NullPointerException at the first get() call. All fourteen parameter types are distinct,
   * so swapping two arguments fails to compile rather than wiring the wrong dependency.
   */
  public ActionProcessorModule_ProvideEarnActionProcessorFactory(
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalizedBannersRepository> localizedBannersRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localizedBannersRepositoryProvider = localizedBannersRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public EarnActionProcessor get() {
    // Java evaluates these arguments left to right, so the web socket data source is resolved
    // first and the resource helper last. If any provider throws, the ones after it are never
    // called and no processor is built.
    return provideEarnActionProcessor(webSocketDataSourceProvider.get(), webSocketRepositoryProvider.get(), earnRepositoryProvider.get(), snapshotRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), exchangeRepositoryProvider.get(), userRepositoryProvider.get(), localizedBannersRepositoryProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get(), sharedPreferenceHelperProvider.get(), deviceHelperProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider so the fields can keep the dagger.internal type, and then the
   * ordinary constructor runs.
   */
  public static ActionProcessorModule_ProvideEarnActionProcessorFactory create(
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<ExchangeRepository> exchangeRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<LocalizedBannersRepository> localizedBannersRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideEarnActionProcessorFactory(Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(exchangeRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(localizedBannersRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers. A call whose arguments have
   * that static type resolves here, skips the wrapping step and passes the references straight to
   * the constructor.
   */
  public static ActionProcessorModule_ProvideEarnActionProcessorFactory create(
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalizedBannersRepository> localizedBannersRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideEarnActionProcessorFactory(webSocketDataSourceProvider, webSocketRepositoryProvider, earnRepositoryProvider, snapshotRepositoryProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, exchangeRepositoryProvider, userRepositoryProvider, localizedBannersRepositoryProvider, analyticsHelperProvider, httpErrorHandlerProvider, sharedPreferenceHelperProvider, deviceHelperProvider, resourceHelperProvider);
  }

  /**
   * Builds a processor from ready instances and needs no provider. It forwards all fourteen
   * arguments in the same order to the module's shared INSTANCE. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so neither this method nor get() ever hands
   * back null.
   */
  public static EarnActionProcessor provideEarnActionProcessor(
      WebSocketDataSource webSocketDataSource, WebSocketRepository webSocketRepository,
      EarnRepository earnRepository, SnapshotRepository snapshotRepository,
      RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, ExchangeRepository exchangeRepository,
      UserRepository userRepository, LocalizedBannersRepository localizedBannersRepository,
      AnalyticsHelper analyticsHelper, HttpErrorHandler httpErrorHandler,
      SharedPreferenceHelper sharedPreferenceHelper, DeviceHelper deviceHelper,
      ResourceHelper resourceHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideEarnActionProcessor(webSocketDataSource, webSocketRepository, earnRepository, snapshotRepository, remoteConfigRepository, remoteConfigRepositoryV2, exchangeRepository, userRepository, localizedBannersRepository, analyticsHelper, httpErrorHandler, sharedPreferenceHelper, deviceHelper, resourceHelper));
  }
}
