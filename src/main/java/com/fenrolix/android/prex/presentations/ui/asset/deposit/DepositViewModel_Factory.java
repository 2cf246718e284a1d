/*
 * Builds DepositViewModel instances for Dagger from six dependency providers, including a
 * clipboard helper and a navigation destination mapper. The providers are stored by the
 * constructor or a create overload. Each get() call reads every provider once and passes the
 * values to newInstance, which calls the DepositViewModel constructor. Because the providers are
 * kept, dependencies are resolved on each build and not when the factory is made.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ClipBoardHelper;
import com.fenrolix.core.helpers.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
  /**
   * Provider fields are read again on every get(); whether an object is shared across calls
   * depends on its binding.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<ClipBoardHelper> clipboardHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  /**
   * Stores the providers unchecked, so a null one only fails once get() calls it.
   */
  public DepositViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<ClipBoardHelper> clipboardHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.clipboardHelperProvider = clipboardHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
  }

  /**
   * Reads the providers in field order and passes them positionally, so that order must match the
   * DepositViewModel constructor; every call gives a distinct instance.
   */
  @Override
  public final DepositViewModel get() {
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), clipboardHelperProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), navDestinationMapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so callers with the older
   * provider type can build this factory without changing argument order.
   */
  public static DepositViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<ClipBoardHelper> clipboardHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider) {
    return new DepositViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(clipboardHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(navDestinationMapperProvider));
  }

  /**
   * Dagger providers are passed straight through without wrapping.
   */
  public static DepositViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<ClipBoardHelper> clipboardHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider) {
    return new DepositViewModel_Factory(savedStateHandleProvider, storeProvider, clipboardHelperProvider, analyticsHelperProvider, deviceHelperProvider, navDestinationMapperProvider);
  }

  /**
   * Lets a caller with resolved values build the view model directly; it always makes a new
   * object.
   */
  public static DepositViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, ClipBoardHelper clipboardHelper,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      NavDestinationMapper navDestinationMapper) {
    return new DepositViewModel(savedStateHandle, store, clipboardHelper, analyticsHelper, deviceHelper, navDestinationMapper);
  }
}
