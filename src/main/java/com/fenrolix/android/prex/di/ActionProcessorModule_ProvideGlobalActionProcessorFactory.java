/*
 * Builds the GlobalActionProcessor for dependency injection by holding one provider per dependency
 * and, on request, pulling a value from each and passing all thirteen to
 * ActionProcessorModule.INSTANCE.provideGlobalActionProcessor. Construction goes through either
 * create overload, and the two differ only in whether the incoming providers are javax.inject ones
 * that need wrapping. get() then resolves the providers in argument order and hands them to the
 * static provideGlobalActionProcessor, which rejects a null result. Nothing is cached here, so
 * every get() call reaches the module method again, and any sharing of the processor has to come
 * from the module method or from whatever wraps this factory.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.domain.global.GlobalActionProcessor;
import com.fenrolix.android.domain.helpers.ExternalEntryPointHelper;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.PushHelper;
import com.fenrolix.core.helpers.ShareHelper;
import com.fenrolix.core.repository.I18nRepository;
import com.fenrolix.core.repository.RedDotRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the injection graph can treat it as a Provider of GlobalActionProcessor;
 * it holds no state beyond the thirteen final provider fields, so one instance can serve any
 * number of get() calls.
 */
public final class ActionProcessorModule_ProvideGlobalActionProcessorFactory implements Factory<GlobalActionProcessor> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(); no value is
   * fetched until get() runs, so a dependency that is costly to build is not created just by
   * making this factory.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<RedDotRepository> redDotRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<I18nRepository> i18nRepositoryProvider;

  /**
   * Stores the providers as given, without null checks; a null provider would surface only as a
   * NullPointerException in get(), when that provider is called.
   */
  public ActionProcessorModule_ProvideGlobalActionProcessorFactory(
      Provider<AuthRepository> authRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<PushHelper> pushHelperProvider,
      Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<RedDotRepository> redDotRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<I18nRepository> i18nRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.externalEntryPointHelperProvider = externalEntryPointHelperProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.redDotRepositoryProvider = redDotRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.i18nRepositoryProvider = i18nRepositoryProvider;
  }

  @Override
  public final GlobalActionProcessor get() {
    // Resolves the thirteen providers left to right in the module method's parameter order, since
    // Java evaluates arguments in order; if one provider throws, the ones after it are not called
    // and no processor is built. Keep this argument list in step with provideGlobalActionProcessor
    // when a dependency is added or removed.
    return provideGlobalActionProcessor(authRepositoryProvider.get(), deviceHelperProvider.get(), analyticsHelperProvider.get(), pushHelperProvider.get(), externalEntryPointHelperProvider.get(), snapshotRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), redDotRepositoryProvider.get(), httpErrorHandlerProvider.get(), navDestinationMapperProvider.get(), shareHelperProvider.get(), i18nRepositoryProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances: each one is wrapped by
   * Providers.asDaggerProvider into the dagger.internal.Provider type the fields require, then
   * passed to the constructor in the same order.
   */
  public static ActionProcessorModule_ProvideGlobalActionProcessorFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<PushHelper> pushHelperProvider,
      javax.inject.Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<RedDotRepository> redDotRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<ShareHelper> shareHelperProvider,
      javax.inject.Provider<I18nRepository> i18nRepositoryProvider) {
    return new ActionProcessorModule_ProvideGlobalActionProcessorFactory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(pushHelperProvider), Providers.asDaggerProvider(externalEntryPointHelperProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(redDotRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(shareHelperProvider), Providers.asDaggerProvider(i18nRepositoryProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type, passed straight through with no
   * wrapping; both overloads produce the same kind of factory and differ only in that wrapping
   * step.
   */
  public static ActionProcessorModule_ProvideGlobalActionProcessorFactory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<PushHelper> pushHelperProvider,
      Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<RedDotRepository> redDotRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<I18nRepository> i18nRepositoryProvider) {
    return new ActionProcessorModule_ProvideGlobalActionProcessorFactory(authRepositoryProvider, deviceHelperProvider, analyticsHelperProvider, pushHelperProvider, externalEntryPointHelperProvider, snapshotRepositoryProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, redDotRepositoryProvider, httpErrorHandlerProvider, navDestinationMapperProvider, shareHelperProvider, i18nRepositoryProvider);
  }

  /**
   * Static, so the injection graph or a test can build the processor from already-resolved values
   * without a factory instance; get() also routes through it, so both paths share the same null
   * check.
   */
  public static GlobalActionProcessor provideGlobalActionProcessor(
      AuthRepository authRepository, DeviceHelper deviceHelper, AnalyticsHelper analyticsHelper,
      PushHelper pushHelper, ExternalEntryPointHelper externalEntryPointHelper,
      SnapshotRepository snapshotRepository, RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, RedDotRepository redDotRepository,
      HttpErrorHandler httpErrorHandler, NavDestinationMapper navDestinationMapper,
      ShareHelper shareHelper, I18nRepository i18nRepository) {
    // ActionProcessorModule.INSTANCE is the single module object whose method does the real
    // construction; checkNotNullFromProvides returns its result unchanged or throws a
    // NullPointerException if the module method returned null, so callers never receive a null
    // processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideGlobalActionProcessor(authRepository, deviceHelper, analyticsHelper, pushHelper, externalEntryPointHelper, snapshotRepository, remoteConfigRepository, remoteConfigRepositoryV2, redDotRepository, httpErrorHandler, navDestinationMapper, shareHelper, i18nRepository));
  }
}
