/*
 * Produces a PassKeyVerificationActionProcessor from eleven dependencies: repositories, a
 * withdrawal use case, helpers, an error handler and a message handler. Each get() call asks every
 * stored provider once, in parameter order, and forwards the results to
 * ActionProcessorModule.INSTANCE through the static providePassKeyVerificationActionProcessor.
 * That method rejects a null result. Two of the providers have the same SharedPreferenceHelper
 * type, so only their position in each parameter list tells them apart. Every constructor, create
 * overload and call must keep the plain one before the encrypted one.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.domain.domain.passkey.verification.PassKeyVerificationActionProcessor;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase;
import com.fenrolix.auth.helpers.PassKeyHelper;
import com.fenrolix.auth.mfa.repository.MFARepository;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePassKeyVerificationActionProcessorFactory implements Factory<PassKeyVerificationActionProcessor> {
  private final Provider<WebAuthnRepository> webAuthnRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MFARepository> mfaRepositoryProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<PassKeyHelper> passKeyHelperProvider;

  /**
   * Same type as the next field. Only the argument position at construction decides which helper
   * ends up here.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Fed from the seventh constructor argument. Swapping it with the sixth would still compile but
   * would hand the processor the wrong preferences helper.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Stores all eleven providers without calling them. Dependency construction is deferred to
   * get(), so a provider that fails only surfaces then.
   */
  public ActionProcessorModule_ProvidePassKeyVerificationActionProcessorFactory(
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<PassKeyHelper> passKeyHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    this.webAuthnRepositoryProvider = webAuthnRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.passKeyHelperProvider = passKeyHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public PassKeyVerificationActionProcessor get() {
    // Providers are called left to right in the order listed, so a failure partway through leaves
    // the later ones unasked. The sixth and seventh arguments stay in plain-then-encrypted order
    // to match the module method. No result is cached, so each call reaches the module again.
    return providePassKeyVerificationActionProcessor(webAuthnRepositoryProvider.get(), authRepositoryProvider.get(), mfaRepositoryProvider.get(), withdrawalUseCaseProvider.get(), passKeyHelperProvider.get(), sharedPreferenceHelperProvider.get(), encryptedSharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), messageHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvidePassKeyVerificationActionProcessorFactory create(
      javax.inject.Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<MFARepository> mfaRepositoryProvider,
      javax.inject.Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      javax.inject.Provider<PassKeyHelper> passKeyHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider and passes them in the
    // constructor's order. That order includes plain before encrypted for the two
    // SharedPreferenceHelper providers.
    return new ActionProcessorModule_ProvidePassKeyVerificationActionProcessorFactory(Providers.asDaggerProvider(webAuthnRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(mfaRepositoryProvider), Providers.asDaggerProvider(withdrawalUseCaseProvider), Providers.asDaggerProvider(passKeyHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(encryptedSharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  public static ActionProcessorModule_ProvidePassKeyVerificationActionProcessorFactory create(
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<PassKeyHelper> passKeyHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    // Dagger-typed providers are passed straight through. Positional order still decides which
    // SharedPreferenceHelper is the encrypted one.
    return new ActionProcessorModule_ProvidePassKeyVerificationActionProcessorFactory(webAuthnRepositoryProvider, authRepositoryProvider, mfaRepositoryProvider, withdrawalUseCaseProvider, passKeyHelperProvider, sharedPreferenceHelperProvider, encryptedSharedPreferenceHelperProvider, httpErrorHandlerProvider, analyticsHelperProvider, deviceHelperProvider, messageHandlerProvider);
  }

  public static PassKeyVerificationActionProcessor providePassKeyVerificationActionProcessor(
      WebAuthnRepository webAuthnRepository, AuthRepository authRepository,
      MFARepository mfaRepository, WithdrawalUseCase withdrawalUseCase,
      PassKeyHelper passKeyHelper, SharedPreferenceHelper sharedPreferenceHelper,
      SharedPreferenceHelper encryptedSharedPreferenceHelper, HttpErrorHandler httpErrorHandler,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper, MessageHandler messageHandler) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null processor from this path.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePassKeyVerificationActionProcessor(webAuthnRepository, authRepository, mfaRepository, withdrawalUseCase, passKeyHelper, sharedPreferenceHelper, encryptedSharedPreferenceHelper, httpErrorHandler, analyticsHelper, deviceHelper, messageHandler));
  }
}
