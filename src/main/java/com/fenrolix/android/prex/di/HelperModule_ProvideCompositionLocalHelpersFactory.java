/*
 * Assembles a CompositionLocalHelpers object for Dagger from twelve helper dependencies, ranging
 * from permission and device helpers through analytics, experiment, preference, share and
 * performance-profile helpers. The constructor stores one provider per dependency. Each get() call
 * resolves all twelve in a fixed order and passes them to provideCompositionLocalHelpers. That
 * method forwards them to HelperModule.INSTANCE and rejects a null result. The parameter order is
 * the same in the constructor, both create overloads, get() and provideCompositionLocalHelpers.
 * Adding or removing a helper means editing all of them together.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.base.CompositionLocalHelpers;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ExperimentHelper;
import com.fenrolix.core.helpers.KycHelper;
import com.fenrolix.core.helpers.PerformanceProfileHelper;
import com.fenrolix.core.helpers.PermissionHelper;
import com.fenrolix.core.helpers.QRCodeHelper;
import com.fenrolix.core.helpers.ShareHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideCompositionLocalHelpersFactory implements Factory<CompositionLocalHelpers> {
  /**
   * One provider field per helper, in the same order as the constructor parameters; none of the
   * twelve is optional, and each is resolved on every get() call.
   */
  private final Provider<PermissionHelper> perimissionHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  private final Provider<KycHelper> kycHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<PerformanceProfileHelper> performanceProfileHelperProvider;

  /**
   * Positional parameters: the twelve types are all different, so passing a provider in the wrong
   * slot fails to compile instead of silently mixing up helpers.
   */
  public HelperModule_ProvideCompositionLocalHelpersFactory(
      Provider<PermissionHelper> perimissionHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider,
      Provider<TTIHelper> ttiHelperProvider, Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<KycHelper> kycHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    this.perimissionHelperProvider = perimissionHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.hapticFeedbackHelperProvider = hapticFeedbackHelperProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
    this.kycHelperProvider = kycHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.performanceProfileHelperProvider = performanceProfileHelperProvider;
  }

  @Override
  public final CompositionLocalHelpers get() {
    // Resolves the twelve providers left to right, from the permission helper to the
    // performance-profile helper. If any of them throws, the ones before it have already run and
    // the module method is skipped. Resolution happens on every call, so an unscoped dependency is
    // rebuilt each time CompositionLocalHelpers is requested.
    return provideCompositionLocalHelpers(perimissionHelperProvider.get(), deviceHelperProvider.get(), hapticFeedbackHelperProvider.get(), appStartTTIHelperProvider.get(), ttiHelperProvider.get(), qrCodeHelperProvider.get(), kycHelperProvider.get(), analyticsHelperProvider.get(), experimentHelperProvider.get(), sharedPreferenceHelperProvider.get(), shareHelperProvider.get(), performanceProfileHelperProvider.get());
  }

  public static HelperModule_ProvideCompositionLocalHelpersFactory create(
      javax.inject.Provider<PermissionHelper> perimissionHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<QRCodeHelper> qrCodeHelperProvider,
      javax.inject.Provider<KycHelper> kycHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ExperimentHelper> experimentHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<ShareHelper> shareHelperProvider,
      javax.inject.Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    // Adapts each of the twelve javax.inject providers with Providers.asDaggerProvider. The
    // wrapping order must match the constructor order exactly.
    return new HelperModule_ProvideCompositionLocalHelpersFactory(Providers.asDaggerProvider(perimissionHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(hapticFeedbackHelperProvider), Providers.asDaggerProvider(appStartTTIHelperProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(qrCodeHelperProvider), Providers.asDaggerProvider(kycHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(experimentHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(shareHelperProvider), Providers.asDaggerProvider(performanceProfileHelperProvider));
  }

  public static HelperModule_ProvideCompositionLocalHelpersFactory create(
      Provider<PermissionHelper> perimissionHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HapticFeedbackHelper> hapticFeedbackHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider,
      Provider<TTIHelper> ttiHelperProvider, Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<KycHelper> kycHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    // Passes Dagger providers through unchanged; the argument order mirrors the constructor.
    return new HelperModule_ProvideCompositionLocalHelpersFactory(perimissionHelperProvider, deviceHelperProvider, hapticFeedbackHelperProvider, appStartTTIHelperProvider, ttiHelperProvider, qrCodeHelperProvider, kycHelperProvider, analyticsHelperProvider, experimentHelperProvider, sharedPreferenceHelperProvider, shareHelperProvider, performanceProfileHelperProvider);
  }

  /**
   * Takes already-built helpers, so it can be used without a factory instance; its parameter order
   * matches the module method it calls.
   */
  public static CompositionLocalHelpers provideCompositionLocalHelpers(
      PermissionHelper perimissionHelper, DeviceHelper deviceHelper,
      HapticFeedbackHelper hapticFeedbackHelper, AppStartTTIHelper appStartTTIHelper,
      TTIHelper ttiHelper, QRCodeHelper qrCodeHelper, KycHelper kycHelper,
      AnalyticsHelper analyticsHelper, ExperimentHelper experimentHelper,
      SharedPreferenceHelper sharedPreferenceHelper, ShareHelper shareHelper,
      PerformanceProfileHelper performanceProfileHelper) {
    // checkNotNullFromProvides turns a null from HelperModule into a NullPointerException, so
    // consumers of CompositionLocalHelpers never see null from this path.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideCompositionLocalHelpers(perimissionHelper, deviceHelper, hapticFeedbackHelper, appStartTTIHelper, ttiHelper, qrCodeHelper, kycHelper, analyticsHelper, experimentHelper, sharedPreferenceHelper, shareHelper, performanceProfileHelper));
  }
}
