/*
 * Builds WithdrawalAmountViewModel instances for Dagger. The constructor keeps three providers,
 * and each get() call resolves all three and passes them to newInstance in constructor order. The
 * two create overloads accept either javax.inject or dagger.internal providers; the javax form
 * wraps each provider, so both paths reach the same constructor. The static newInstance lets a
 * caller build the view model directly from resolved dependencies.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawalAmountViewModel_Factory implements Factory<WithdrawalAmountViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public WithdrawalAmountViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final WithdrawalAmountViewModel get() {
    // Each call resolves every provider again, so sharing of the store or device helper between
    // instances is decided by the providers' scoping, not here.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), deviceHelperProvider.get());
  }

  public static WithdrawalAmountViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Wraps each javax.inject provider so that it fits the dagger.internal Provider fields.
    return new WithdrawalAmountViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static WithdrawalAmountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new WithdrawalAmountViewModel_Factory(savedStateHandleProvider, storeProvider, deviceHelperProvider);
  }

  public static WithdrawalAmountViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, DeviceHelper deviceHelper) {
    return new WithdrawalAmountViewModel(savedStateHandle, store, deviceHelper);
  }
}
