/*
 * Builds a SecretConfigViewModel from nine dependencies, each held behind a provider: the store,
 * device, preference, logger, cookie and Datadog helpers, a WebAuthn repository and a
 * remote-config repository. The create overloads produce the factory, either wrapping javax.inject
 * providers or taking dagger ones as they are. get() then asks every provider for one value and
 * passes them to newInstance, which calls the constructor. Each get() returns a new view model,
 * and whether its dependencies are shared depends on the providers.
 */
package com.fenrolix.android.prex.presentations.ui.etc;

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DatadogHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.LoggerHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SecretConfigViewModel_Factory implements Factory<SecretConfigViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Both preference providers have the same type, so the compiler cannot catch them being swapped.
   * This one fills the plain sharedPreferenceHelper argument.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Fills the encryptedSharedPreferenceHelper argument, the fourth one. Keep it after the plain
   * preference provider in every constructor, create overload and call.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider;

  private final Provider<LoggerHelper> loggerHelperProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  private final Provider<DatadogHelper> datadogHelperProvider;

  private final Provider<WebAuthnRepository> webAuthnRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so building the factory creates no
   * dependency.
   */
  public SecretConfigViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<LoggerHelper> loggerHelperProvider, Provider<CookieHelper> cookieHelperProvider,
      Provider<DatadogHelper> datadogHelperProvider,
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.loggerHelperProvider = loggerHelperProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.datadogHelperProvider = datadogHelperProvider;
    this.webAuthnRepositoryProvider = webAuthnRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public SecretConfigViewModel get() {
    // Values are fetched in constructor order, with one call per provider per get(). A provider
    // that throws ends the call before the view model is built.
    return newInstance(storeProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), encryptedSharedPreferenceHelperProvider.get(), loggerHelperProvider.get(), cookieHelperProvider.get(), datadogHelperProvider.get(), webAuthnRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each of the nine is wrapped by Providers.asDaggerProvider
   * before reaching the constructor, in the same order.
   */
  public static SecretConfigViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      javax.inject.Provider<LoggerHelper> loggerHelperProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<DatadogHelper> datadogHelperProvider,
      javax.inject.Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SecretConfigViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(encryptedSharedPreferenceHelperProvider), Providers.asDaggerProvider(loggerHelperProvider), Providers.asDaggerProvider(cookieHelperProvider), Providers.asDaggerProvider(datadogHelperProvider), Providers.asDaggerProvider(webAuthnRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  /**
   * Overload for providers already of the dagger type, which are passed through unchanged.
   */
  public static SecretConfigViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferenceHelperProvider,
      Provider<LoggerHelper> loggerHelperProvider, Provider<CookieHelper> cookieHelperProvider,
      Provider<DatadogHelper> datadogHelperProvider,
      Provider<WebAuthnRepository> webAuthnRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SecretConfigViewModel_Factory(storeProvider, deviceHelperProvider, sharedPreferenceHelperProvider, encryptedSharedPreferenceHelperProvider, loggerHelperProvider, cookieHelperProvider, datadogHelperProvider, webAuthnRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Builds the view model directly from values already in hand. get() also comes through here, so
   * any change to the constructor's parameters must be mirrored in this signature, in get() and in
   * both create overloads.
   */
  public static SecretConfigViewModel newInstance(Store<? extends AppState> store,
      DeviceHelper deviceHelper, SharedPreferenceHelper sharedPreferenceHelper,
      SharedPreferenceHelper encryptedSharedPreferenceHelper, LoggerHelper loggerHelper,
      CookieHelper cookieHelper, DatadogHelper datadogHelper, WebAuthnRepository webAuthnRepository,
      RemoteConfigRepository remoteConfigRepository) {
    // The two SharedPreferenceHelper values are passed by position, as the third and fourth
    // arguments.
    return new SecretConfigViewModel(store, deviceHelper, sharedPreferenceHelper, encryptedSharedPreferenceHelper, loggerHelper, cookieHelper, datadogHelper, webAuthnRepository, remoteConfigRepository);
  }
}
