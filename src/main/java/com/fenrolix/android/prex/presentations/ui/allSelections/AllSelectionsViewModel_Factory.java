/*
 * Supplies AllSelectionsViewModel instances as a plain Dagger Factory, since all four constructor
 * arguments come from injection and none from the caller. Each get call pulls the store, analytics
 * helper, SavedStateHandle and TTIHelper from their providers. It hands them to newInstance,
 * producing a new view model per call. The create overloads differ only in whether they must first
 * adapt javax.inject providers with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.allSelections;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AllSelectionsViewModel_Factory implements Factory<AllSelectionsViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  public AllSelectionsViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TTIHelper> ttiHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttiHelperProvider = ttiHelperProvider;
  }

  /**
   * Nothing is cached here: two get calls give two view models, each paired with whatever
   * SavedStateHandle its provider returns at that moment.
   */
  @Override
  public AllSelectionsViewModel get() {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), savedStateHandleProvider.get(), ttiHelperProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the constructor receives the dagger.internal.Provider type
   * its fields hold.
   */
  public static AllSelectionsViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider) {
    return new AllSelectionsViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ttiHelperProvider));
  }

  public static AllSelectionsViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TTIHelper> ttiHelperProvider) {
    return new AllSelectionsViewModel_Factory(storeProvider, analyticsHelperProvider, savedStateHandleProvider, ttiHelperProvider);
  }

  /**
   * This is static, so a caller that already holds the four dependencies can build the view model
   * without a factory instance. The arguments follow the constructor order.
   */
  public static AllSelectionsViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, SavedStateHandle savedStateHandle, TTIHelper ttiHelper) {
    return new AllSelectionsViewModel(store, analyticsHelper, savedStateHandle, ttiHelper);
  }
}
