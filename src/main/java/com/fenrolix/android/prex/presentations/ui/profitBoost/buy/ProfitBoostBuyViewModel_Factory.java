/*
 * Builds ProfitBoostBuyViewModel instances for dependency injection by taking one value from each
 * of four held providers and passing them to the view model constructor. The constructor only
 * stores the providers. get() resolves all four on every call, so each call yields a fresh view
 * model and asks every provider again. The two create overloads differ only in the provider type
 * they accept: the javax.inject overload wraps each argument with Providers.asDaggerProvider
 * first. newInstance is the bare constructor call and needs no providers.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyAction;
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyState;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfitBoostBuyViewModel_Factory implements Factory<ProfitBoostBuyViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> appStoreProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Supplies the feature store typed by ProfitBoostBuyState and ProfitBoostBuyAction, which is
   * separate from the app-wide store held in appStoreProvider.
   */
  private final Provider<Store2<ProfitBoostBuyState, ProfitBoostBuyAction>> profitBoostBuyStoreProvider;

  public ProfitBoostBuyViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> appStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store2<ProfitBoostBuyState, ProfitBoostBuyAction>> profitBoostBuyStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appStoreProvider = appStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profitBoostBuyStoreProvider = profitBoostBuyStoreProvider;
  }

  @Override
  public final ProfitBoostBuyViewModel get() {
    // Providers are resolved left to right in constructor order: saved state, app store,
    // analytics, then feature store. If any of them throws, creation stops before a view model
    // exists.
    return newInstance(savedStateHandleProvider.get(), appStoreProvider.get(), analyticsHelperProvider.get(), profitBoostBuyStoreProvider.get());
  }

  public static ProfitBoostBuyViewModel_Factory create(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> appStoreProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<Store2<ProfitBoostBuyState, ProfitBoostBuyAction>> profitBoostBuyStoreProvider) {
    // Adapts each javax.inject provider to the dagger.internal type, so that one constructor can
    // hold the providers from either overload.
    return new ProfitBoostBuyViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(appStoreProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(profitBoostBuyStoreProvider));
  }

  public static ProfitBoostBuyViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> appStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store2<ProfitBoostBuyState, ProfitBoostBuyAction>> profitBoostBuyStoreProvider) {
    return new ProfitBoostBuyViewModel_Factory(savedStateHandleProvider, appStoreProvider, analyticsHelperProvider, profitBoostBuyStoreProvider);
  }

  public static ProfitBoostBuyViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> appStore, AnalyticsHelper analyticsHelper,
      Store2<ProfitBoostBuyState, ProfitBoostBuyAction> profitBoostBuyStore) {
    return new ProfitBoostBuyViewModel(savedStateHandle, appStore, analyticsHelper, profitBoostBuyStore);
  }
}
