/*
 * Builds an EarnHistoryViewModel from four dependencies, each held behind a provider. The static
 * create overloads build the factory, and get() pulls one value from each provider and hands them
 * to newInstance, which calls the view model constructor. Each get() call yields a new view model;
 * whether the dependencies inside it are shared depends on the providers passed in.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarnHistoryViewModel_Factory implements Factory<EarnHistoryViewModel> {
  /**
   * The providers are stored rather than their values, so each get() asks them again for an
   * instance.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public EarnHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public EarnHistoryViewModel get() {
    // Arguments must follow the EarnHistoryViewModel constructor order: saved-state handle, store,
    // analytics helper, then device helper.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider so the
   * constructor receives dagger.internal.Provider instances in the same order.
   */
  public static EarnHistoryViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new EarnHistoryViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static EarnHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new EarnHistoryViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider, deviceHelperProvider);
  }

  /**
   * Builds the view model from values already in hand, without any provider. get() also goes
   * through here, so this signature must track the constructor.
   */
  public static EarnHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper,
      DeviceHelper deviceHelper) {
    return new EarnHistoryViewModel(savedStateHandle, store, analyticsHelper, deviceHelper);
  }
}
