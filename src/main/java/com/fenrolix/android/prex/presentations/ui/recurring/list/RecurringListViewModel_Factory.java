/*
 * Builds RecurringListViewModel instances for Dagger. It keeps a provider for each of the four
 * constructor dependencies: the saved-state handle, the store, the remote config repository and
 * the analytics helper. Each get() resolves all four and hands them to newInstance. The two static
 * create overloads differ only in the provider type they accept: javax.inject providers are
 * wrapped, while Dagger providers are used as given.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecurringListViewModel_Factory implements Factory<RecurringListViewModel> {
  // Holding providers rather than values means each get() call fetches its dependencies afresh.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RecurringListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RecurringListViewModel get() {
    // The argument order here must match newInstance and the ViewModel constructor, and a new
    // ViewModel is built on every call.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), remoteConfigRepositoryV2Provider.get(), analyticsHelperProvider.get());
  }

  public static RecurringListViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each javax.inject provider is wrapped so all four fields share the Dagger provider type.
    return new RecurringListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static RecurringListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RecurringListViewModel_Factory(savedStateHandleProvider, storeProvider, remoteConfigRepositoryV2Provider, analyticsHelperProvider);
  }

  // Being static, this lets the ViewModel be built directly from four resolved values without any
  // provider, for example when the dependencies are already at hand.
  public static RecurringListViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, RemoteConfigRepositoryV2 remoteConfigRepositoryV2,
      AnalyticsHelper analyticsHelper) {
    return new RecurringListViewModel(savedStateHandle, store, remoteConfigRepositoryV2, analyticsHelper);
  }
}
