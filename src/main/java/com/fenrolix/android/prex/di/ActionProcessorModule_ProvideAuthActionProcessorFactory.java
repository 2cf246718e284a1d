/*
 * Builds an AuthActionProcessor for Dagger from twenty-two dependencies. The factory keeps one
 * provider per dependency. get() resolves all of them in constructor order and passes the values
 * to the static provideAuthActionProcessor, which delegates to ActionProcessorModule.INSTANCE and
 * rejects a null result. The create overloads either wrap javax.inject providers or take Dagger
 * providers as they are. Two of the providers share the type Provider<SharedPreferenceHelper>, so
 * they are told apart only by their position in every call chain: constructor, create, get() and
 * the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.domain.domain.auth.AuthActionProcessor;
import com.fenrolix.android.domain.domain.auth.AuthStatusProvider;
import com.fenrolix.auth.helpers.BiometricHelper;
import com.fenrolix.auth.helpers.GoogleSSOHelper;
import com.fenrolix.auth.helpers.PassKeyHelper;
import com.fenrolix.auth.mfa.repository.MFARepository;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DatadogHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ExperimentHelper;
import com.fenrolix.core.helpers.NetworkStateLogger;
import com.fenrolix.core.helpers.PushHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory for AuthActionProcessor. It holds only final provider fields and does no work
 * until get() or the static provide method is called.
 */
public final class ActionProcessorModule_ProvideAuthActionProcessorFactory implements Factory<AuthActionProcessor> {
  /**
   * One provider per dependency, each resolved at get() time rather than when the factory is
   * created.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<WebAuthnRepository> webAuthnRepositoryProvider;

  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<MFARepository> mfaRepositoryProvider;

  /**
   * sharedPreferenceHelperProvider and encryptedSharedPreferenceHelperProvider have the same type,
   * so the compiler cannot tell them apart. They must keep this relative order everywhere they are
   * passed, or the two instances are silently swapped.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Kept separate from the field above even though the types match. Which SharedPreferenceHelper
   * lands here depends entirely on what the caller supplies in this position.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<BiometricHelper> biometricHelperProvider;

  private final Provider<PassKeyHelper> passKeyHelperProvider;

  private final Provider<DatadogHelper> datadogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GoogleSSOHelper> googleSSOHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * This field holds a Provider of AuthStatusProvider, not an AuthStatusProvider itself. get()
   * calls it like every other provider before the processor is built.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * NetworkStateLogger is the last constructor and module argument, so get() resolves it after
   * every other dependency.
   */
  private final Provider<NetworkStateLogger> networkStateLoggerProvider;

  /**
   * Only stores the providers; none is called, so no dependency is constructed yet. The parameter
   * order defines the positional contract that get(), both create overloads and the module call
   * all follow.
   */
  public ActionProcessorModule_ProvideAuthActionProcessorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CookieHelper> cookieHelperProvider, Provider<PushHelper> pushHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<PassKeyHelper> passKeyHelperProvider, Provider<DatadogHelper> datadogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<NetworkStateLogger> networkStateLoggerProvider) {
    // Plain assignment without null checks: a null provider surfaces as a NullPointerException
    // only when get() calls it.
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.webAuthnRepositoryProvider = webAuthnRepositoryProvider;
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.passKeyHelperProvider = passKeyHelperProvider;
    this.datadogHelperProvider = datadogHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.googleSSOHelperProvider = googleSSOHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.authStatusProvider = authStatusProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    // After this assignment all twenty-two final fields are set and never change, so every get()
    // call uses the same providers.
    this.networkStateLoggerProvider = networkStateLoggerProvider;
  }

  @Override
  public AuthActionProcessor get() {
    // Arguments are evaluated left to right, so the plain and encrypted SharedPreferenceHelper are
    // resolved seventh and eighth. If a provider throws, the rest are skipped; for example, a
    // failure in cookieHelperProvider, the eleventh, means the eleven after it, from
    // pushHelperProvider to networkStateLoggerProvider, are never called.
    return provideAuthActionProcessor(authRepositoryProvider.get(), userRepositoryProvider.get(), webSocketRepositoryProvider.get(), webAuthnRepositoryProvider.get(), earnRepositoryProvider.get(), mfaRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), encryptedSharedPreferenceHelperProvider.get(), analyticsHelperProvider.get(), experimentHelperProvider.get(), cookieHelperProvider.get(), pushHelperProvider.get(), deviceHelperProvider.get(), biometricHelperProvider.get(), passKeyHelperProvider.get(), datadogHelperProvider.get(), timeHelperProvider.get(), googleSSOHelperProvider.get(), httpErrorHandlerProvider.get(), authStatusProvider.get(), messageHandlerProvider.get(), networkStateLoggerProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments. Each is adapted with Providers.asDaggerProvider
   * so the constructor always receives Dagger's Provider type.
   */
  public static ActionProcessorModule_ProvideAuthActionProcessorFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<MFARepository> mfaRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ExperimentHelper> experimentHelperProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<PushHelper> pushHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<BiometricHelper> biometricHelperProvider,
      javax.inject.Provider<PassKeyHelper> passKeyHelperProvider,
      javax.inject.Provider<DatadogHelper> datadogHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<GoogleSSOHelper> googleSSOHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AuthStatusProvider> authStatusProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<NetworkStateLogger> networkStateLoggerProvider) {
    // Wrapping keeps the constructor's positional order. Because the seventh and eighth arguments
    // share a type, swapping them here would still compile but would hand each
    // SharedPreferenceHelper to the other's slot.
    return new ActionProcessorModule_ProvideAuthActionProcessorFactory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(webAuthnRepositoryProvider), Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(mfaRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(encryptedSharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(experimentHelperProvider), Providers.asDaggerProvider(cookieHelperProvider), Providers.asDaggerProvider(pushHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(biometricHelperProvider), Providers.asDaggerProvider(passKeyHelperProvider), Providers.asDaggerProvider(datadogHelperProvider), Providers.asDaggerProvider(timeHelperProvider), Providers.asDaggerProvider(googleSSOHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(authStatusProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(networkStateLoggerProvider));
  }

  /**
   * Overload for providers already of Dagger's type; they are passed through without adaptation.
   */
  public static ActionProcessorModule_ProvideAuthActionProcessorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CookieHelper> cookieHelperProvider, Provider<PushHelper> pushHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<PassKeyHelper> passKeyHelperProvider, Provider<DatadogHelper> datadogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<NetworkStateLogger> networkStateLoggerProvider) {
    // Same positional rule as the other overload, and the caller's provider objects themselves
    // become the fields.
    return new ActionProcessorModule_ProvideAuthActionProcessorFactory(authRepositoryProvider, userRepositoryProvider, webSocketRepositoryProvider, webAuthnRepositoryProvider, earnRepositoryProvider, mfaRepositoryProvider, sharedPreferenceHelperProvider, encryptedSharedPreferenceHelperProvider, analyticsHelperProvider, experimentHelperProvider, cookieHelperProvider, pushHelperProvider, deviceHelperProvider, biometricHelperProvider, passKeyHelperProvider, datadogHelperProvider, timeHelperProvider, googleSSOHelperProvider, httpErrorHandlerProvider, authStatusProvider, messageHandlerProvider, networkStateLoggerProvider);
  }

  /**
   * Static, so a component can build the processor from already resolved values without a factory
   * instance; get() also goes through here.
   */
  public static AuthActionProcessor provideAuthActionProcessor(AuthRepository authRepository,
      UserRepository userRepository, WebSocketRepository webSocketRepository,
      WebAuthnRepository webAuthnRepository, EarnRepository earnRepository,
      MFARepository mfaRepository, SharedPreferenceHelper sharedPreferenceHelper,
      SharedPreferenceHelper encryptedSharedPreferenceHelper, AnalyticsHelper analyticsHelper,
      ExperimentHelper experimentHelper, CookieHelper cookieHelper, PushHelper pushHelper,
      DeviceHelper deviceHelper, BiometricHelper biometricHelper, PassKeyHelper passKeyHelper,
      DatadogHelper datadogHelper, TimeHelper timeHelper, GoogleSSOHelper googleSSOHelper,
      HttpErrorHandler httpErrorHandler, AuthStatusProvider authStatusProvider,
      MessageHandler messageHandler, NetworkStateLogger networkStateLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null AuthActionProcessor. All twenty-two arguments are forwarded
    // unchanged in the same order.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAuthActionProcessor(authRepository, userRepository, webSocketRepository, webAuthnRepository, earnRepository, mfaRepository, sharedPreferenceHelper, encryptedSharedPreferenceHelper, analyticsHelper, experimentHelper, cookieHelper, pushHelper, deviceHelper, biometricHelper, passKeyHelper, datadogHelper, timeHelper, googleSSOHelper, httpErrorHandler, authStatusProvider, messageHandler, networkStateLogger));
  }
}
