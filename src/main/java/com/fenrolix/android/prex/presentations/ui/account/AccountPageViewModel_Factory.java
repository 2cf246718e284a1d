/*
 * Builds AccountPageViewModel instances for the dependency graph from six providers, one per
 * constructor argument. A caller first gets a factory from one of the two create overloads, which
 * only store the providers. Each get call then asks every provider for a value and passes the six
 * results, in constructor order, to newInstance. The factory caches nothing, so whether two view
 * models share a store, repository or helper depends only on what the providers return.
 */
package com.fenrolix.android.prex.presentations.ui.account;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountPageViewModel_Factory implements Factory<AccountPageViewModel> {
  /**
   * The six provider fields are set once in the constructor and read only in get. Their order
   * matches the parameter order of the AccountPageViewModel constructor, which newInstance relies
   * on.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AccountPageViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AccountPageViewModel get() {
    // Resolves the providers in field order on every call and returns a new view model each time.
    // If a provider throws, construction stops before the view model constructor runs.
    return newInstance(storeProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), userRepositoryProvider.get(), deviceHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider so the stored fields have the dagger.internal.Provider type that
   * get reads.
   */
  public static AccountPageViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AccountPageViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; they are stored as given,
   * without wrapping.
   */
  public static AccountPageViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AccountPageViewModel_Factory(storeProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, userRepositoryProvider, deviceHelperProvider, analyticsHelperProvider);
  }

  /**
   * Static entry point that calls the constructor directly, so a caller that already holds all six
   * dependencies can skip the providers. No null checks are made here.
   */
  public static AccountPageViewModel newInstance(Store<? extends AppState> store,
      RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, UserRepository userRepository,
      DeviceHelper deviceHelper, AnalyticsHelper analyticsHelper) {
    return new AccountPageViewModel(store, remoteConfigRepository, remoteConfigRepositoryV2, userRepository, deviceHelper, analyticsHelper);
  }
}
