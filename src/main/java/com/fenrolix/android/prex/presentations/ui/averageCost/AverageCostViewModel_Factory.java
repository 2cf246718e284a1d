/*
 * Builds AverageCostViewModel instances from a SavedStateHandle, the app-wide store and a separate
 * Store2 for average-cost state and actions, each pulled from its own provider. The get method
 * reads all three providers on every call and hands the values to newInstance, which alone calls
 * the constructor. The create overload taking javax.inject providers adapts them with
 * Providers.asDaggerProvider, and the other overload keeps its Dagger providers as given. The
 * constructor's parameter order must match newInstance, get, the fields and both create methods.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.order.domain.averageCost.AverageCostAction;
import com.fenrolix.order.domain.averageCost.AverageCostState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AverageCostViewModel_Factory implements Factory<AverageCostViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> appStoreProvider;

  /**
   * Typed by the average-cost state and action classes, this provider is kept apart from
   * appStoreProvider, so the view model receives two distinct store kinds.
   */
  private final Provider<Store2<AverageCostState, AverageCostAction>> averageCostStoreProvider;

  public AverageCostViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> appStoreProvider,
      Provider<Store2<AverageCostState, AverageCostAction>> averageCostStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appStoreProvider = appStoreProvider;
    this.averageCostStoreProvider = averageCostStoreProvider;
  }

  @Override
  public final AverageCostViewModel get() {
    // Arguments go in constructor order: saved state handle, app store, then the average-cost
    // store. Since each provider is read again on every call, whether instances share a store
    // depends on that provider's scope.
    return newInstance(savedStateHandleProvider.get(), appStoreProvider.get(), averageCostStoreProvider.get());
  }

  public static AverageCostViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> appStoreProvider,
      javax.inject.Provider<Store2<AverageCostState, AverageCostAction>> averageCostStoreProvider) {
    return new AverageCostViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(appStoreProvider), Providers.asDaggerProvider(averageCostStoreProvider));
  }

  public static AverageCostViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> appStoreProvider,
      Provider<Store2<AverageCostState, AverageCostAction>> averageCostStoreProvider) {
    return new AverageCostViewModel_Factory(savedStateHandleProvider, appStoreProvider, averageCostStoreProvider);
  }

  public static AverageCostViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> appStore,
      Store2<AverageCostState, AverageCostAction> averageCostStore) {
    return new AverageCostViewModel(savedStateHandle, appStore, averageCostStore);
  }
}
