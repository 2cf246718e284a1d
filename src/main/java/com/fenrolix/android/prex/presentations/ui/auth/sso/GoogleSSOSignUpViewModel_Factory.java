/*
 * Builds GoogleSSOSignUpViewModel instances from three providers: a store, a device helper and a
 * preference helper. Each get call reads all three providers and passes the results to
 * newInstance, the single place that calls the constructor. The create overload taking
 * javax.inject providers adapts them with Providers.asDaggerProvider, and the other overload
 * stores its Dagger providers unchanged. The constructor's parameter list and order must stay in
 * step with newInstance, get, the fields and both create methods.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GoogleSSOSignUpViewModel_Factory implements Factory<GoogleSSOSignUpViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public GoogleSSOSignUpViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.storeProvider = storeProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final GoogleSSOSignUpViewModel get() {
    // Providers are read fresh on every call, so sharing of the store or helpers across instances
    // follows each provider's scope.
    return newInstance(storeProvider.get(), deviceHelperProvider.get(), preferenceHelperProvider.get());
  }

  public static GoogleSSOSignUpViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new GoogleSSOSignUpViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(preferenceHelperProvider));
  }

  public static GoogleSSOSignUpViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new GoogleSSOSignUpViewModel_Factory(storeProvider, deviceHelperProvider, preferenceHelperProvider);
  }

  public static GoogleSSOSignUpViewModel newInstance(Store<? extends AppState> store,
      DeviceHelper deviceHelper, SharedPreferenceHelper preferenceHelper) {
    return new GoogleSSOSignUpViewModel(store, deviceHelper, preferenceHelper);
  }
}
