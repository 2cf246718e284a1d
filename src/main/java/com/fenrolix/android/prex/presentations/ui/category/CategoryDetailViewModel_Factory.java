/*
 * Builds CategoryDetailViewModel instances that need a caller-supplied category id alongside
 * injected dependencies. It has no no-argument get. Instead get(categoryId) reads the store and
 * analytics helper from their providers at call time and passes all three values to newInstance.
 * CategoryDetailViewModel_Factory_Impl is the caller of get. The two create overloads differ only
 * in provider type, and the javax.inject one wraps each provider with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.category;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryDetailViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CategoryDetailViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public CategoryDetailViewModel get(String categoryId) {
    // categoryId is passed through unchecked as the third constructor argument, while the other
    // two come fresh from their providers on every call.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), categoryId);
  }

  public static CategoryDetailViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CategoryDetailViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static CategoryDetailViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CategoryDetailViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  public static CategoryDetailViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, String categoryId) {
    return new CategoryDetailViewModel(store, analyticsHelper, categoryId);
  }
}
