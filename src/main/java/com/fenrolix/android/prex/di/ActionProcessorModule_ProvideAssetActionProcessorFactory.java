/*
 * Builds an AssetActionProcessor for Dagger from nineteen dependencies. The factory keeps one
 * provider per dependency. get() asks each provider for its value in constructor order and hands
 * the values to the static provideAssetActionProcessor. That method delegates to the shared
 * ActionProcessorModule.INSTANCE and rejects a null result. The two create overloads build the
 * factory: one takes javax.inject providers and wraps them, the other takes Dagger's own Provider
 * type unchanged; nothing is cached, so calling get() twice calls withdrawalUseCaseProvider.get()
 * and every other provider twice.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.domain.domain.asset.AssetActionProcessor;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.auth.mfa.repository.MFARepository;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;
import com.fenrolix.core.repository.AssetRepository;
import com.fenrolix.core.repository.ChallengeRepository;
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
 * Implements Dagger's Factory so a component can ask it for an AssetActionProcessor on demand. Its
 * only state is the final provider fields fixed at construction.
 */
public final class ActionProcessorModule_ProvideAssetActionProcessorFactory implements Factory<AssetActionProcessor> {
  /**
   * Each field holds a provider rather than a resolved value, so dependencies are looked up at
   * get() time instead of when the factory is built.
   */
  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  /**
   * WebSocketDataSource and WebSocketRepository are separate types with separate providers, and
   * both are resolved and forwarded on every build.
   */
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<MFARepository> mfaRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * RemoteConfigRepository and RemoteConfigRepositoryV2 are distinct types, so each has its own
   * provider and both are passed to the module on every build.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Stores the providers without calling them, so creating the factory never triggers construction
   * of any dependency. The parameter order must match the order get() and both create overloads
   * use.
   */
  public ActionProcessorModule_ProvideAssetActionProcessorFactory(
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<AssetRepository> assetRepositoryProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // Plain assignment with no null check: a null provider is only noticed when get() calls it and
    // fails with a NullPointerException.
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    // After this assignment all nineteen final fields are set and none changes afterward, so every
    // get() call consults the same providers.
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public AssetActionProcessor get() {
    // Java evaluates arguments left to right, so the providers are called in this order:
    // withdrawalUseCaseProvider first, resourceHelperProvider last. If one provider throws, the
    // later ones are not called and no processor is built; for example, a failure in
    // ttiHelperProvider means the last four are never resolved.
    return provideAssetActionProcessor(withdrawalUseCaseProvider.get(), webSocketDataSourceProvider.get(), mfaRepositoryProvider.get(), walletRepositoryProvider.get(), userRepositoryProvider.get(), snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), earnRepositoryProvider.get(), challengeRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), analyticsHelperProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), assetRepositoryProvider.get(), ttiHelperProvider.get(), deviceHelperProvider.get(), httpErrorHandlerProvider.get(), navDestinationMapperProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances. Each one is adapted with
   * Providers.asDaggerProvider before reaching the constructor, so the stored fields are always
   * Dagger's Provider type.
   */
  public static ActionProcessorModule_ProvideAssetActionProcessorFactory create(
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<MFARepository> mfaRepositoryProvider,
      javax.inject.Provider<WalletRepository> walletRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    // Each argument is wrapped in place, keeping the constructor's positional order. Every slot
    // here has a distinct type, so a misplaced argument fails to compile rather than silently
    // wiring the wrong dependency.
    return new ActionProcessorModule_ProvideAssetActionProcessorFactory(Providers.asDaggerProvider(withdrawalUseCaseProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(mfaRepositoryProvider), Providers.asDaggerProvider(walletRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(challengeRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Overload for providers that already have Dagger's type; it passes them straight through with
   * no adaptation.
   */
  public static ActionProcessorModule_ProvideAssetActionProcessorFactory create(
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<AssetRepository> assetRepositoryProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // No wrapping happens here, so the caller's provider objects themselves become the factory's
    // fields.
    return new ActionProcessorModule_ProvideAssetActionProcessorFactory(withdrawalUseCaseProvider, webSocketDataSourceProvider, mfaRepositoryProvider, walletRepositoryProvider, userRepositoryProvider, snapshotRepositoryProvider, webSocketRepositoryProvider, earnRepositoryProvider, challengeRepositoryProvider, sharedPreferenceHelperProvider, analyticsHelperProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, assetRepositoryProvider, ttiHelperProvider, deviceHelperProvider, httpErrorHandlerProvider, navDestinationMapperProvider, resourceHelperProvider);
  }

  /**
   * Static, so a component can build the processor directly from already resolved values without
   * creating a factory; get() also routes through it.
   */
  public static AssetActionProcessor provideAssetActionProcessor(
      WithdrawalUseCase withdrawalUseCase, WebSocketDataSource webSocketDataSource,
      MFARepository mfaRepository, WalletRepository walletRepository, UserRepository userRepository,
      SnapshotRepository snapshotRepository, WebSocketRepository webSocketRepository,
      EarnRepository earnRepository, ChallengeRepository challengeRepository,
      SharedPreferenceHelper sharedPreferenceHelper, AnalyticsHelper analyticsHelper,
      RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, AssetRepository assetRepository,
      TTIHelper ttiHelper, DeviceHelper deviceHelper, HttpErrorHandler httpErrorHandler,
      NavDestinationMapper navDestinationMapper, ResourceHelper resourceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this factory never hands out a null AssetActionProcessor. The arguments are forwarded
    // unchanged and in the same order.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAssetActionProcessor(withdrawalUseCase, webSocketDataSource, mfaRepository, walletRepository, userRepository, snapshotRepository, webSocketRepository, earnRepository, challengeRepository, sharedPreferenceHelper, analyticsHelper, remoteConfigRepository, remoteConfigRepositoryV2, assetRepository, ttiHelper, deviceHelper, httpErrorHandler, navDestinationMapper, resourceHelper));
  }
}
