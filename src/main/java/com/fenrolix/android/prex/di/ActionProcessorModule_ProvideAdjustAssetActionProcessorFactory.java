/*
 * Supplies an AdjustAssetActionProcessor to Dagger from thirteen dependencies. These include
 * snapshot, trade, web socket and user repositories, two remote config repositories of different
 * types, preference, analytics, device, haptic feedback and resource helpers, an HTTP error
 * handler and a message handler. The constructor stores one provider per dependency. The get
 * method resolves all thirteen in declaration order and passes them to the static provide method.
 * That method delegates to ActionProcessorModule.INSTANCE and turns a null result into an
 * exception. The provider order in the constructor, in get and in both create overloads must match
 * the module method's parameter order.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.TradeRepository;
import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetActionProcessor;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideAdjustAssetActionProcessorFactory implements Factory<AdjustAssetActionProcessor> {
  /**
   * Each field stores a provider, not an instance, so nothing is resolved until get runs.
   */
  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * RemoteConfigRepository and RemoteConfigRepositoryV2 are separate types with separate
   * providers. The graph must bind both, even though the processor receives them side by side.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Thirteen providers are assigned one to one, with no null checks. A null entry is detected only
   * when get calls it.
   */
  public ActionProcessorModule_ProvideAdjustAssetActionProcessorFactory(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.hapticFeedbackHelperProvider = hapticFeedbackHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Because no instance is cached, each call resolves all thirteen providers and invokes the
   * module again. Whether the result is a fresh processor depends on the providers' scoping and on
   * the module method.
   */
  @Override
  public AdjustAssetActionProcessor get() {
    // Java evaluates these arguments left to right, so the snapshot repository is resolved first
    // and the resource helper last. An exception from any provider stops the call before the
    // module method runs, and the values already resolved are not used.
    return provideAdjustAssetActionProcessor(snapshotRepositoryProvider.get(), tradeRepositoryProvider.get(), webSocketRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), hapticFeedbackHelperProvider.get(), httpErrorHandlerProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), userRepositoryProvider.get(), messageHandlerProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is adapted by Providers.asDaggerProvider so that the
   * single constructor signature can be used.
   */
  public static ActionProcessorModule_ProvideAdjustAssetActionProcessorFactory create(
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<TradeRepository> tradeRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    // The adapted providers are passed in the same positional order as the parameters above, which
    // is the order get relies on.
    return new ActionProcessorModule_ProvideAdjustAssetActionProcessorFactory(Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(tradeRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(hapticFeedbackHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Direct overload for dagger.internal providers, with no wrapping layer.
   */
  public static ActionProcessorModule_ProvideAdjustAssetActionProcessorFactory create(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // Passes the providers straight through, preserving the constructor's parameter order.
    return new ActionProcessorModule_ProvideAdjustAssetActionProcessorFactory(snapshotRepositoryProvider, tradeRepositoryProvider, webSocketRepositoryProvider, sharedPreferenceHelperProvider, analyticsHelperProvider, deviceHelperProvider, hapticFeedbackHelperProvider, httpErrorHandlerProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, userRepositoryProvider, messageHandlerProvider, resourceHelperProvider);
  }

  /**
   * Static entry point that works without a factory instance. It takes already-resolved
   * dependencies and performs the same module call that get uses.
   */
  public static AdjustAssetActionProcessor provideAdjustAssetActionProcessor(
      SnapshotRepository snapshotRepository, TradeRepository tradeRepository,
      WebSocketRepository webSocketRepository, SharedPreferenceHelper sharedPreferenceHelper,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      HapticFeedbackHelper hapticFeedbackHelper, HttpErrorHandler httpErrorHandler,
      RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, UserRepository userRepository,
      MessageHandler messageHandler, ResourceHelper resourceHelper) {
    // checkNotNullFromProvides throws if ActionProcessorModule.INSTANCE returns null, so callers
    // never receive a null AdjustAssetActionProcessor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAdjustAssetActionProcessor(snapshotRepository, tradeRepository, webSocketRepository, sharedPreferenceHelper, analyticsHelper, deviceHelper, hapticFeedbackHelper, httpErrorHandler, remoteConfigRepository, remoteConfigRepositoryV2, userRepository, messageHandler, resourceHelper));
  }
}
