/*
 * Builds OAuthViewModel instances that need two values known only at call time, an auth code and
 * an ID token, alongside five injected dependencies. The class does not implement Dagger's
 * Factory. Its get takes the two strings, draws the store, analytics, Google sign-in helper,
 * device helper and preferences helper from their providers, and hands all seven to newInstance.
 * OAuthViewModel_Factory_Impl wraps an instance of this class to expose it through
 * OAuthViewModel.Factory. The create overloads accept javax.inject or Dagger providers, wrapping
 * the former with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.auth.oauth;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.auth.helpers.GoogleSSOHelper;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthViewModel_Factory {
  // The five provider fields are read on every get call rather than once at construction.
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GoogleSSOHelper> googleSSOHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> prefHelperProvider;

  public OAuthViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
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

  // Each call queries all five providers in declaration order and builds a new view model; the two
  // strings are passed through unchecked.
  public final OAuthViewModel get(String authCode, String idToken) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), googleSSOHelperProvider.get(), deviceHelperProvider.get(), prefHelperProvider.get(), authCode, idToken);
  }

  public static OAuthViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<GoogleSSOHelper> googleSSOHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> prefHelperProvider) {
    return new OAuthViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(googleSSOHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(prefHelperProvider));
  }

  public static OAuthViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> prefHelperProvider) {
    return new OAuthViewModel_Factory(storeProvider, analyticsHelperProvider, googleSSOHelperProvider, deviceHelperProvider, prefHelperProvider);
  }

  // authCode and idToken share the type String, so a caller that swaps them still compiles; the
  // order here must match OAuthViewModel's constructor.
  public static OAuthViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, GoogleSSOHelper googleSSOHelper,
      DeviceHelper deviceHelper, SharedPreferenceHelper prefHelper, String authCode, String idToken) {
    return new OAuthViewModel(store, analyticsHelper, googleSSOHelper, deviceHelper, prefHelper, authCode, idToken);
  }
}
