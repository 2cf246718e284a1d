/*
 * Builds AddressBookListViewModel instances for Dagger. The constructor stores three providers,
 * and each get() call pulls one value from each of them and hands the values to newInstance in
 * constructor order. The two create overloads take either javax.inject or dagger.internal
 * providers; the javax form wraps each provider first, so both paths reach the same constructor.
 * newInstance is static, so a caller holding already-resolved dependencies can build the view
 * model without a factory.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressBookListViewModel_Factory implements Factory<AddressBookListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AddressBookListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final AddressBookListViewModel get() {
    // Every call asks all three providers again, so whether the store or helper is shared between
    // view models depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static AddressBookListViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Adapts each javax.inject provider to the dagger.internal Provider type that the fields
    // require.
    return new AddressBookListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static AddressBookListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AddressBookListViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static AddressBookListViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new AddressBookListViewModel(savedStateHandle, store, analyticsHelper);
  }
}
