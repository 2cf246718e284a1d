/*
 * Builds KycPageViewModel instances for Dagger by pulling a Store, an AnalyticsHelper and a
 * RemoteConfigRepository from three providers held since construction and passing them to the
 * constructor. The create overloads accept either javax.inject or Dagger providers. The javax ones
 * are wrapped through Providers.asDaggerProvider, so the fields always hold Dagger providers.
 * newInstance is the one place the constructor is called, so get and any direct caller share a
 * single argument order.
 */
package com.fenrolix.android.prex.presentations.ui.auth.kyc;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KycPageViewModel_Factory implements Factory<KycPageViewModel> {
  // Providers are kept rather than their values, so each get call fetches dependencies at that
  // moment; the scoping of each provider decides whether instances repeat.
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public KycPageViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public final KycPageViewModel get() {
    // Queries all three providers on every call, left to right, and constructs a fresh view model
    // each time; nothing is cached here.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static KycPageViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new KycPageViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  public static KycPageViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new KycPageViewModel_Factory(storeProvider, analyticsHelperProvider, remoteConfigRepositoryProvider);
  }

  public static KycPageViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, RemoteConfigRepository remoteConfigRepository) {
    return new KycPageViewModel(store, analyticsHelper, remoteConfigRepository);
  }
}
