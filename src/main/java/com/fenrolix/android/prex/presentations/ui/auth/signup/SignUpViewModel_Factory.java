/*
 * Builds SignUpViewModel instances by pulling a store, an analytics helper and a preference helper
 * from three providers on every get call. The two create overloads differ only in the provider
 * type they accept: javax.inject providers are wrapped with Providers.asDaggerProvider, while
 * Dagger providers are stored as given. Every path ends in newInstance, the one place that calls
 * the constructor. A change to the constructor's parameters therefore means changing newInstance,
 * get, the fields and both create methods together, keeping the same argument order.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public SignUpViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final SignUpViewModel get() {
    // Each call asks every provider again, so whether two view models share one store or helper
    // depends on how those providers are scoped, not on this factory.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), preferenceHelperProvider.get());
  }

  public static SignUpViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    // The wrapping lets callers holding plain javax.inject providers reach the same constructor as
    // the overload below.
    return new SignUpViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(preferenceHelperProvider));
  }

  public static SignUpViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new SignUpViewModel_Factory(storeProvider, analyticsHelperProvider, preferenceHelperProvider);
  }

  public static SignUpViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper preferenceHelper) {
    return new SignUpViewModel(store, analyticsHelper, preferenceHelper);
  }
}
