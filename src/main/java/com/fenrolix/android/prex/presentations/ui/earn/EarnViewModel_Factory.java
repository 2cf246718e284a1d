/*
 * Builds EarnViewModel from seven providers: the saved state handle, the app store, the remote
 * config repository, the analytics helper, the navigation destination mapper, the device helper
 * and the shared preference helper. The constructor only stores the providers. get reads each one
 * once and passes the results to newInstance, which calls the view model constructor with the same
 * seven values in the same order. The javax.inject create overload wraps every argument with
 * Providers.asDaggerProvider before construction, and the other overload passes them through
 * unchanged.
 */
package com.fenrolix.android.prex.presentations.ui.earn;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarnViewModel_Factory implements Factory<EarnViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * The constructor stores the providers without reading them and without checking any of them for
   * null.
   */
  public EarnViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public EarnViewModel get() {
    // The seven providers are read left to right within a single call. Each get builds a new
    // EarnViewModel, and whether its dependencies are shared depends on what each provider
    // returns.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), remoteConfigRepositoryProvider.get(), analyticsHelperProvider.get(), navDestinationMapperProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static EarnViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every argument is wrapped separately, so mixing wrapped and unwrapped providers is not
    // possible through this overload.
    return new EarnViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static EarnViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // For providers that are already dagger.internal.Provider instances, no wrapping is needed.
    return new EarnViewModel_Factory(savedStateHandleProvider, storeProvider, remoteConfigRepositoryProvider, analyticsHelperProvider, navDestinationMapperProvider, deviceHelperProvider, sharedPreferenceHelperProvider);
  }

  /**
   * A static path that takes ready-made dependencies. Reordering its parameters without changing
   * get and the constructor in step would mix up arguments of the same type.
   */
  public static EarnViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, RemoteConfigRepository remoteConfigRepository,
      AnalyticsHelper analyticsHelper, NavDestinationMapper navDestinationMapper,
      DeviceHelper deviceHelper, SharedPreferenceHelper sharedPreferenceHelper) {
    return new EarnViewModel(savedStateHandle, store, remoteConfigRepository, analyticsHelper, navDestinationMapper, deviceHelper, sharedPreferenceHelper);
  }
}
