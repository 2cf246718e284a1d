/*
 * Builds SignInPageViewModel instances for Dagger from five dependencies: a store, an analytics
 * helper, a Google sign-in helper, a device helper and a shared-preference helper, each held
 * behind a provider set at construction. get draws one value from every provider and passes them
 * to newInstance, the only place the constructor is called. The create overloads take either
 * javax.inject or Dagger providers; the javax ones are wrapped by Providers.asDaggerProvider, so
 * the fields always hold Dagger providers. Unlike the OAuth factory, no argument comes from the
 * caller, so this class can implement Factory.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signIn;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.auth.helpers.GoogleSSOHelper;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInPageViewModel_Factory implements Factory<SignInPageViewModel> {
  // Providers are kept rather than their values, so each get call fetches dependencies at that
  // moment; the scoping of each provider decides whether instances repeat.
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GoogleSSOHelper> googleSSOHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  public SignInPageViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.googleSSOHelperProvider = googleSSOHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public final SignInPageViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in declaration order, and a
    // fresh view model is built on every call.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), googleSSOHelperProvider.get(), deviceHelperProvider.get(), prefHelperProvider.get());
  }

  public static SignInPageViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<GoogleSSOHelper> googleSSOHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> prefHelperProvider) {
    return new SignInPageViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(googleSSOHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(prefHelperProvider));
  }

  public static SignInPageViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider) {
    return new SignInPageViewModel_Factory(storeProvider, analyticsHelperProvider, googleSSOHelperProvider, deviceHelperProvider, prefHelperProvider);
  }

  // Parameter order must match SignInPageViewModel's constructor; the five types differ, so a
  // mismatch fails to compile.
  public static SignInPageViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, GoogleSSOHelper googleSSOHelper,
      DeviceHelper deviceHelper, SharedPreferenceHelper prefHelper) {
    return new SignInPageViewModel(store, analyticsHelper, googleSSOHelper, deviceHelper, prefHelper);
  }
}
