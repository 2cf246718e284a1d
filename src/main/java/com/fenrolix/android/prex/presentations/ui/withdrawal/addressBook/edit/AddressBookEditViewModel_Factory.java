/*
 * Builds AddressBookEditViewModel instances for dependency injection. Four providers are stored,
 * one per constructor argument. Each get() call asks every provider for a value and hands the
 * values to newInstance, which calls the constructor directly. The create overloads accept
 * javax.inject or Dagger providers and adapt the former with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.QRCodeHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddressBookEditViewModel_Factory implements Factory<AddressBookEditViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The wildcard lets a Store over any AppState subtype be injected.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AddressBookEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final AddressBookEditViewModel get() {
    // Providers are read in constructor order on every call, so each view model gets whatever
    // instance each provider's scoping yields.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), qrCodeHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the Dagger-typed fields
   * can hold it.
   */
  public static AddressBookEditViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<QRCodeHelper> qrCodeHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AddressBookEditViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(qrCodeHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored unchanged.
   */
  public static AddressBookEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AddressBookEditViewModel_Factory(savedStateHandleProvider, storeProvider, qrCodeHelperProvider, analyticsHelperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through the
   * providers.
   */
  public static AddressBookEditViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, QRCodeHelper qrCodeHelper,
      AnalyticsHelper analyticsHelper) {
    return new AddressBookEditViewModel(savedStateHandle, store, qrCodeHelper, analyticsHelper);
  }
}
