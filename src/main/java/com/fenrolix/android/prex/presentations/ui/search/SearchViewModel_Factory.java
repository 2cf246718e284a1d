/*
 * Builds SearchViewModel instances for Dagger from four providers held since construction: the
 * app-wide store, the analytics helper, the navigation destination mapper and a second store typed
 * on SearchState and SearchAction. Each get() call pulls one value from every provider and hands
 * them, in that order, to newInstance. Either create overload yields the same factory; one of them
 * first adapts javax.inject providers.
 */
package com.fenrolix.android.prex.presentations.ui.search;

import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.trade.domain.search.SearchAction;
import com.fenrolix.trade.domain.search.SearchState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Store<? extends AppState>> appStoreProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  /**
   * Supplies the screen's own Store2, kept separate from the app-level Store held in
   * appStoreProvider.
   */
  private final Provider<Store2<SearchState, SearchAction>> searchStoreProvider;

  public SearchViewModel_Factory(Provider<Store<? extends AppState>> appStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<Store2<SearchState, SearchAction>> searchStoreProvider) {
    this.appStoreProvider = appStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.searchStoreProvider = searchStoreProvider;
  }

  @Override
  public SearchViewModel get() {
    // Argument order must match the SearchViewModel constructor. appStore and searchStore have
    // different types (Store versus Store2), so passing them in swapped places would not compile.
    return newInstance(appStoreProvider.get(), analyticsHelperProvider.get(), navDestinationMapperProvider.get(), searchStoreProvider.get());
  }

  public static SearchViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> appStoreProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<Store2<SearchState, SearchAction>> searchStoreProvider) {
    // Adapts each javax.inject.Provider to Dagger's Provider type before storing it, so get()
    // deals with a single provider type.
    return new SearchViewModel_Factory(Providers.asDaggerProvider(appStoreProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(searchStoreProvider));
  }

  public static SearchViewModel_Factory create(
      Provider<Store<? extends AppState>> appStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<Store2<SearchState, SearchAction>> searchStoreProvider) {
    return new SearchViewModel_Factory(appStoreProvider, analyticsHelperProvider, navDestinationMapperProvider, searchStoreProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, without going
   * through the providers.
   */
  public static SearchViewModel newInstance(Store<? extends AppState> appStore,
      AnalyticsHelper analyticsHelper, NavDestinationMapper navDestinationMapper,
      Store2<SearchState, SearchAction> searchStore) {
    return new SearchViewModel(appStore, analyticsHelper, navDestinationMapper, searchStore);
  }
}
