/*
 * Builds ReferrerViewModel instances for Dagger from three providers held since construction. Each
 * get() call pulls a store, a clipboard helper and an analytics helper from them and passes them
 * to newInstance. The two create overloads give the same factory; one first adapts javax.inject
 * providers to Dagger's Provider type.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ClipBoardHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReferrerViewModel_Factory implements Factory<ReferrerViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<ClipBoardHelper> clipBoardHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ReferrerViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<ClipBoardHelper> clipBoardHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.clipBoardHelperProvider = clipBoardHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ReferrerViewModel get() {
    // Asks every provider again on each call, so whether instances are shared depends on how each
    // provider is scoped, not on this factory.
    return newInstance(storeProvider.get(), clipBoardHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ReferrerViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<ClipBoardHelper> clipBoardHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Wraps each javax.inject.Provider, because the constructor accepts only Dagger's own Provider
    // type.
    return new ReferrerViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(clipBoardHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ReferrerViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<ClipBoardHelper> clipBoardHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ReferrerViewModel_Factory(storeProvider, clipBoardHelperProvider, analyticsHelperProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without a
   * factory object.
   */
  public static ReferrerViewModel newInstance(Store<? extends AppState> store,
      ClipBoardHelper clipBoardHelper, AnalyticsHelper analyticsHelper) {
    return new ReferrerViewModel(store, clipBoardHelper, analyticsHelper);
  }
}
