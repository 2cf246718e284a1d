/*
 * Builds SelectAssetViewModel instances from a mix of injected and caller-supplied values. Five
 * providers held since construction give the saved-state handle, the app store, the
 * shared-preference helper, the device helper and the analytics helper. The asset type and the
 * symbol are passed into get on each call. This class has no no-argument get, so callers reach it
 * through SelectAssetViewModel_Factory_Impl, whose create forwards here.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.entities.selectAsset.SelectAssetType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Does not implement Factory, because building an instance needs two runtime arguments that no
 * provider can supply.
 */
public final class SelectAssetViewModel_Factory {
  /**
   * Supplies the SavedStateHandle that is handed to each new view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SelectAssetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Resolves all five providers on every call and appends the two arguments last, matching the
   * constructor's parameter order. selectAssetType and symbol are passed through unchecked, so a
   * null reaches the view model as it is.
   */
  public SelectAssetViewModel get(SelectAssetType selectAssetType, String symbol) {
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), sharedPreferenceHelperProvider.get(), deviceHelperProvider.get(), analyticsHelperProvider.get(), selectAssetType, symbol);
  }

  public static SelectAssetViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Wraps each javax.inject provider in Dagger's Provider type before storing it.
    return new SelectAssetViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static SelectAssetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SelectAssetViewModel_Factory(savedStateHandleProvider, storeProvider, sharedPreferenceHelperProvider, deviceHelperProvider, analyticsHelperProvider);
  }

  /**
   * Parameters are positional: the five dependencies come first and the two per-call values come
   * last.
   */
  public static SelectAssetViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, SharedPreferenceHelper sharedPreferenceHelper,
      DeviceHelper deviceHelper, AnalyticsHelper analyticsHelper,
      SelectAssetType selectAssetType, String symbol) {
    return new SelectAssetViewModel(savedStateHandle, store, sharedPreferenceHelper, deviceHelper, analyticsHelper, selectAssetType, symbol);
  }
}
