/*
 * Supplies SocialReferralViewModel instances as a Factory. It holds providers for the store, the
 * analytics helper and the share helper. Every get call reads all three providers and constructs a
 * new view model through newInstance, so no view model instance is cached here.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialReferralViewModel_Factory implements Factory<SocialReferralViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  public SocialReferralViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ShareHelper> shareHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the store is fetched first, then the analytics
   * helper, then the share helper.
   */
  @Override
  public SocialReferralViewModel get() {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), shareHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is adapted with Providers.asDaggerProvider before
   * reaching the constructor.
   */
  public static SocialReferralViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ShareHelper> shareHelperProvider) {
    return new SocialReferralViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(shareHelperProvider));
  }

  public static SocialReferralViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ShareHelper> shareHelperProvider) {
    return new SocialReferralViewModel_Factory(storeProvider, analyticsHelperProvider, shareHelperProvider);
  }

  /**
   * Argument order must match the view model constructor: store, analytics helper, share helper.
   */
  public static SocialReferralViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, ShareHelper shareHelper) {
    return new SocialReferralViewModel(store, analyticsHelper, shareHelper);
  }
}
