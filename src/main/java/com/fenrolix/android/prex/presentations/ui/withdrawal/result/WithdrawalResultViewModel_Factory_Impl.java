/*
 * Adapts the delegate factory to the WithdrawalResultViewModel.Factory interface, so callers ask
 * for a view model by flow id alone. create forwards that id to delegateFactory.get, which
 * supplies the store and analytics helper. The static helpers wrap a single Impl in an
 * InstanceFactory, so the resulting provider hands back that same Impl on every request.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WithdrawalResultViewModel_Factory_Impl implements WithdrawalResultViewModel.Factory {
  private final WithdrawalResultViewModel_Factory delegateFactory;

  WithdrawalResultViewModel_Factory_Impl(WithdrawalResultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WithdrawalResultViewModel create(String flowId) {
    return delegateFactory.get(flowId);
  }

  /**
   * The two static helpers differ only in return type, javax.inject Provider here and
   * dagger.internal Provider below.
   */
  public static Provider<WithdrawalResultViewModel.Factory> create(
      WithdrawalResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WithdrawalResultViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WithdrawalResultViewModel.Factory> createFactoryProvider(
      WithdrawalResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WithdrawalResultViewModel_Factory_Impl(delegateFactory));
  }
}
