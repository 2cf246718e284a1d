/*
 * Supplies a MyPageActionProcessor from seven dependencies: two SharedPreferenceHelper providers,
 * one named encrypted and one plain, plus analytics, device, HTTP error, VPN-check and
 * remote-config sources. The create overloads store the providers, and get() resolves each of them
 * on every call. The static provideMyPageActionProcessor hands them to
 * ActionProcessorModule.INSTANCE and rejects a null result. Because the two preference helpers
 * share a type, only their position keeps them apart from construction through to the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.VPNCheckRepository;
import com.fenrolix.android.domain.domain.my.MyPageActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Seven final provider fields, each assigned once; the class holds no other state.
 */
public final class ActionProcessorModule_ProvideMyPageActionProcessorFactory implements Factory<MyPageActionProcessor> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * This field and the next have the same type, so the compiler cannot tell them apart; the
   * encrypted-named provider has to stay in the third slot of the constructor, the create
   * overloads, get() and the module call.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<VPNCheckRepository> vpnCheckRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Example: if a caller passed the plain helper's provider third and the encrypted-named one
   * fourth, the code would still compile and the processor would receive the two helpers reversed.
   */
  public ActionProcessorModule_ProvideMyPageActionProcessorFactory(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<VPNCheckRepository> vpnCheckRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.vpnCheckRepositoryProvider = vpnCheckRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Resolves all seven providers left to right, so the encrypted-named helper is fetched before
   * the plain one, and then delegates to the static provide method.
   */
  @Override
  public MyPageActionProcessor get() {
    return provideMyPageActionProcessor(analyticsHelperProvider.get(), deviceHelperProvider.get(), encryptedSharedPreferenceHelperProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get(), vpnCheckRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider; the wrapping keeps the
   * argument order, so the two preference providers stay in their slots.
   */
  public static ActionProcessorModule_ProvideMyPageActionProcessorFactory create(
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<VPNCheckRepository> vpnCheckRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideMyPageActionProcessorFactory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(encryptedSharedPreferenceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(vpnCheckRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  /**
   * Passes dagger.internal providers straight to the constructor in the order given.
   */
  public static ActionProcessorModule_ProvideMyPageActionProcessorFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<VPNCheckRepository> vpnCheckRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideMyPageActionProcessorFactory(analyticsHelperProvider, deviceHelperProvider, encryptedSharedPreferenceHelperProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider, vpnCheckRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Direct module call with a non-null check: checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static MyPageActionProcessor provideMyPageActionProcessor(
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      SharedPreferenceHelper encryptedSharedPreferenceHelper,
      SharedPreferenceHelper sharedPreferenceHelper, HttpErrorHandler httpErrorHandler,
      VPNCheckRepository vpnCheckRepository, RemoteConfigRepository remoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideMyPageActionProcessor(analyticsHelper, deviceHelper, encryptedSharedPreferenceHelper, sharedPreferenceHelper, httpErrorHandler, vpnCheckRepository, remoteConfigRepository));
  }
}
