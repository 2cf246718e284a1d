/*
 * Supplies StakeHedgeViewModel instances as a Factory. It holds four providers: the
 * SavedStateHandle, the store, the analytics helper and the time helper. Each get call reads every
 * provider and builds a new view model through newInstance. Unlike the share factory, it takes no
 * per-call argument, and any screen state arrives through the SavedStateHandle provider. The
 * javax.inject overload of create adapts its providers with Providers.asDaggerProvider, so the
 * constructor always receives dagger.internal providers.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.TimeHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StakeHedgeViewModel_Factory implements Factory<StakeHedgeViewModel> {
  /**
   * Queried on every get, so each view model receives whatever handle this provider returns at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public StakeHedgeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public StakeHedgeViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in order: saved state,
    // store, analytics helper, time helper.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get(), timeHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers. All four are adapted in the same order as the constructor
   * parameters.
   */
  public static StakeHedgeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider) {
    return new StakeHedgeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(timeHelperProvider));
  }

  public static StakeHedgeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new StakeHedgeViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider, timeHelperProvider);
  }

  /**
   * Argument order must match the view model constructor: SavedStateHandle, store, analytics
   * helper, time helper.
   */
  public static StakeHedgeViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper, TimeHelper timeHelper) {
    return new StakeHedgeViewModel(savedStateHandle, store, analyticsHelper, timeHelper);
  }
}
