/*
 * Builds ChallengeViewModel instances for Dagger from six dependencies: store, saved state handle,
 * TTI helper, device helper, analytics helper and shared-preference helper. The constructor keeps
 * one provider per dependency. get reads each provider once per call and hands the values to
 * newInstance, which calls the view model constructor. The create overload taking javax.inject
 * providers wraps each with Providers.asDaggerProvider; after that, both overloads build the
 * factory the same way.
 */
package com.fenrolix.android.prex.presentations.ui.challenge;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  /**
   * The providers are stored rather than their values, so every get resolves the dependencies
   * again; whether instances are shared depends on how each provider is scoped.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * All six parameters have distinct types, so if this order ever differs from the create
   * overloads, the code fails to compile rather than silently swapping dependencies.
   */
  public ChallengeViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.storeProvider = storeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public ChallengeViewModel get() {
    // Java evaluates these arguments left to right, so the providers are read in constructor
    // order. If one throws, the later providers are never read and no view model is built.
    return newInstance(storeProvider.get(), savedStateHandleProvider.get(), ttiHelperProvider.get(), deviceHelperProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ChallengeViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Each javax.inject provider is adapted to Dagger's Provider type so this overload can share
    // the constructor with the other one.
    return new ChallengeViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static ChallengeViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ChallengeViewModel_Factory(storeProvider, savedStateHandleProvider, ttiHelperProvider, deviceHelperProvider, analyticsHelperProvider, sharedPreferenceHelperProvider);
  }

  public static ChallengeViewModel newInstance(Store<? extends AppState> store,
      SavedStateHandle savedStateHandle, TTIHelper ttiHelper, DeviceHelper deviceHelper,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper sharedPreferenceHelper) {
    return new ChallengeViewModel(store, savedStateHandle, ttiHelper, deviceHelper, analyticsHelper, sharedPreferenceHelper);
  }
}
