/*
 * Supplies a StartUpActionProcessor to Dagger from twelve dependencies, two of which are
 * SharedPreferenceHelper instances, one in a field named encrypted. The stored providers are read
 * only when get() runs. get() asks each one in declaration order and passes the results to
 * provideStartUpActionProcessor. That method delegates to ActionProcessorModule.INSTANCE and
 * throws if the module returns null. The factory keeps no instance, so repeated get() calls repeat
 * the module call, and the static provide method can also be called directly with values that
 * already exist.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.domain.domain.startup.StartUpActionProcessor;
import com.fenrolix.android.kotlinRedux.StateFinder;
import com.fenrolix.auth.helpers.BiometricHelper;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.I18nRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideStartUpActionProcessorFactory implements Factory<StartUpActionProcessor> {
  /**
   * Like every field here, a provider and not an instance, so building the factory does not build
   * the StateFinder.
   */
  private final Provider<StateFinder> stateFinderProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Same type as encryptedSharedPreferenceHelperProvider. Only the field name and its position in
   * each parameter list tell the two apart, so the compiler cannot catch them being swapped.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Must stay fourth, right after sharedPreferenceHelperProvider, in the constructor, in both
   * create overloads, in get() and in provideStartUpActionProcessor. If the two helpers trade
   * places anywhere along that path, each reaches the module in the other's slot with no compile
   * error.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider;

  private final Provider<WebAuthnRepository> webAuthnRepositoryProvider;

  private final Provider<BiometricHelper> biometricHelperProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<I18nRepository> i18nRepositoryProvider;

  /**
   * Unlike the two preference helpers, RemoteConfigRepository and RemoteConfigRepositoryV2 are
   * distinct types, so mixing up their order fails to compile.
   */
  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  public ActionProcessorModule_ProvideStartUpActionProcessorFactory(
      Provider<StateFinder> stateFinderProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<I18nRepository> i18nRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    // Assignments only. No provider is called here, so a dependency that cannot be built shows up
    // on the first get() and not when the factory is constructed.
    this.stateFinderProvider = stateFinderProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    // The fourth constructor argument lands in the encrypted field. A caller that passes the two
    // helpers in the opposite order gets them crossed silently.
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.webAuthnRepositoryProvider = webAuthnRepositoryProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.i18nRepositoryProvider = i18nRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
  }

  @Override
  public StartUpActionProcessor get() {
    // Twelve lookups, evaluated left to right. If any provider throws, the ones after it are not
    // called and no processor is built. For example, a failure from authRepositoryProvider, the
    // seventh, leaves the last five providers untouched.
    return provideStartUpActionProcessor(stateFinderProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), encryptedSharedPreferenceHelperProvider.get(), webAuthnRepositoryProvider.get(), biometricHelperProvider.get(), authRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), analyticsHelperProvider.get(), userRepositoryProvider.get(), i18nRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get());
  }

  /**
   * Adapts twelve javax.inject providers with Providers.asDaggerProvider so they fit the Dagger
   * provider fields. The wrappers are created once and kept for every later get().
   */
  public static ActionProcessorModule_ProvideStartUpActionProcessorFactory create(
      javax.inject.Provider<StateFinder> stateFinderProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      javax.inject.Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      javax.inject.Provider<BiometricHelper> biometricHelperProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<I18nRepository> i18nRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new ActionProcessorModule_ProvideStartUpActionProcessorFactory(Providers.asDaggerProvider(stateFinderProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(encryptedSharedPreferenceHelperProvider), Providers.asDaggerProvider(webAuthnRepositoryProvider), Providers.asDaggerProvider(biometricHelperProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(i18nRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes them straight to the
   * constructor, keeping the same parameter order, including the two helpers.
   */
  public static ActionProcessorModule_ProvideStartUpActionProcessorFactory create(
      Provider<StateFinder> stateFinderProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<I18nRepository> i18nRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new ActionProcessorModule_ProvideStartUpActionProcessorFactory(stateFinderProvider, deviceHelperProvider, sharedPreferenceHelperProvider, encryptedSharedPreferenceHelperProvider, webAuthnRepositoryProvider, biometricHelperProvider, authRepositoryProvider, remoteConfigRepositoryProvider, analyticsHelperProvider, userRepositoryProvider, i18nRepositoryProvider, remoteConfigRepositoryV2Provider);
  }

  /**
   * Can be used without the factory by code that already holds all twelve dependencies. The null
   * check below applies on this path as well.
   */
  public static StartUpActionProcessor provideStartUpActionProcessor(StateFinder stateFinder,
      DeviceHelper deviceHelper, SharedPreferenceHelper sharedPreferenceHelper,
      SharedPreferenceHelper encryptedSharedPreferenceHelper, WebAuthnRepository webAuthnRepository,
      BiometricHelper biometricHelper, AuthRepository authRepository,
      RemoteConfigRepository remoteConfigRepository, AnalyticsHelper analyticsHelper,
      UserRepository userRepository, I18nRepository i18nRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // caller receives a missing processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideStartUpActionProcessor(stateFinder, deviceHelper, sharedPreferenceHelper, encryptedSharedPreferenceHelper, webAuthnRepository, biometricHelper, authRepository, remoteConfigRepository, analyticsHelper, userRepository, i18nRepository, remoteConfigRepositoryV2));
  }
}
