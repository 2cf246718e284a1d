/*
 * Supplies CloseAccountActionProcessor instances built from a UserRepository, MFARepository,
 * DeviceHelper, MFARouter and AnalyticsHelper. get() resolves the five stored providers in that
 * order and passes them to ActionProcessorModule.INSTANCE.provideCloseAccountActionProcessor,
 * rejecting a null result. The create overloads and the static provide method offer the same
 * wiring from other starting points.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.closeAccount.CloseAccountActionProcessor;
import com.fenrolix.auth.mfa.repository.MFARepository;
import com.fenrolix.auth.mfa.router.MFARouter;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory caches nothing, so each request for the processor goes back to the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideCloseAccountActionProcessorFactory implements Factory<CloseAccountActionProcessor> {
  // Final fields, set once by the constructor and read only in get().
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MFARepository> mfaRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<MFARouter> mfaRouterProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  // Parameter order here is the order in which get() resolves the dependencies.
  public ActionProcessorModule_ProvideCloseAccountActionProcessorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MFARepository> mfaRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<MFARouter> mfaRouterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.mfaRouterProvider = mfaRouterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // Five lookups, then one module call. If the MFA router provider throws, the analytics provider
  // is never called.
  @Override
  public CloseAccountActionProcessor get() {
    return provideCloseAccountActionProcessor(userRepositoryProvider.get(), mfaRepositoryProvider.get(), deviceHelperProvider.get(), mfaRouterProvider.get(), analyticsHelperProvider.get());
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider before delegating to the
  // constructor.
  public static ActionProcessorModule_ProvideCloseAccountActionProcessorFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<MFARepository> mfaRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<MFARouter> mfaRouterProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActionProcessorModule_ProvideCloseAccountActionProcessorFactory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(mfaRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(mfaRouterProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  // Passes Dagger providers straight through.
  public static ActionProcessorModule_ProvideCloseAccountActionProcessorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MFARepository> mfaRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<MFARouter> mfaRouterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActionProcessorModule_ProvideCloseAccountActionProcessorFactory(userRepositoryProvider, mfaRepositoryProvider, deviceHelperProvider, mfaRouterProvider, analyticsHelperProvider);
  }

  // A null from the module surfaces as a NullPointerException from checkNotNullFromProvides.
  public static CloseAccountActionProcessor provideCloseAccountActionProcessor(
      UserRepository userRepository, MFARepository mfaRepository, DeviceHelper deviceHelper,
      MFARouter mfaRouter, AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideCloseAccountActionProcessor(userRepository, mfaRepository, deviceHelper, mfaRouter, analyticsHelper));
  }
}
