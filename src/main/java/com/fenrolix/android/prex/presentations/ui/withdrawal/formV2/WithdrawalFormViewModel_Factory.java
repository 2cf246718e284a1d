/*
 * Builds WithdrawalFormViewModel instances for Dagger from six dependencies. The constructor
 * stores one provider per dependency. Each get() call resolves all six and passes them to
 * newInstance in constructor order. The two create overloads accept javax.inject or
 * dagger.internal providers and end in the same constructor; the javax form wraps each provider
 * first. The static newInstance lets a caller that already holds the six resolved objects build
 * the view model without a factory instance.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.QRCodeHelper;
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
public final class WithdrawalFormViewModel_Factory implements Factory<WithdrawalFormViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public WithdrawalFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final WithdrawalFormViewModel get() {
    // Providers are queried afresh on every call, so each new view model receives whatever each
    // provider yields at that moment; sharing of the store or helpers depends on their scoping.
    // Arguments are positional, so this call must list the providers in the same order as the
    // parameters of newInstance.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), sharedPreferenceHelperProvider.get(), qrCodeHelperProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get());
  }

  public static WithdrawalFormViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<QRCodeHelper> qrCodeHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Adapts each of the six javax.inject providers to the dagger.internal Provider type the
    // fields hold, keeping the same argument order.
    return new WithdrawalFormViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(qrCodeHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static WithdrawalFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Passes the providers through unchanged, since they already have the field type.
    return new WithdrawalFormViewModel_Factory(savedStateHandleProvider, storeProvider, sharedPreferenceHelperProvider, qrCodeHelperProvider, analyticsHelperProvider, deviceHelperProvider);
  }

  // Adding, removing or reordering a dependency requires changing the fields, the constructor,
  // both create overloads, get and this method together, because each one passes its values by
  // position.
  public static WithdrawalFormViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, SharedPreferenceHelper sharedPreferenceHelper,
      QRCodeHelper qrCodeHelper, AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper) {
    return new WithdrawalFormViewModel(savedStateHandle, store, sharedPreferenceHelper, qrCodeHelper, analyticsHelper, deviceHelper);
  }
}
