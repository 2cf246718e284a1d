/*
 * Adapts the factory above to the ShareTradePerformanceViewModel.Factory interface, so code
 * holding only a nav argument can get a view model. Each create call forwards to
 * delegateFactory.get. The two static methods each wrap one new adapter in InstanceFactory, so the
 * returned provider hands back that same adapter every time.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance;

import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceNavArgument;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShareTradePerformanceViewModel_Factory_Impl implements ShareTradePerformanceViewModel.Factory {
  private final ShareTradePerformanceViewModel_Factory delegateFactory;

  /**
   * Package-private, so instances come from the static methods below.
   */
  ShareTradePerformanceViewModel_Factory_Impl(
      ShareTradePerformanceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShareTradePerformanceViewModel create(ShareTradePerformanceNavArgument navArgument) {
    return delegateFactory.get(navArgument);
  }

  public static Provider<ShareTradePerformanceViewModel.Factory> create(
      ShareTradePerformanceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShareTradePerformanceViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as the dagger.internal Provider.
   */
  public static dagger.internal.Provider<ShareTradePerformanceViewModel.Factory> createFactoryProvider(
      ShareTradePerformanceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShareTradePerformanceViewModel_Factory_Impl(delegateFactory));
  }
}
