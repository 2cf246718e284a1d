/*
 * Supplies a WithdrawalRouter from WithdrawalModule.provideWithdrawalRouter, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.withdrawal.WithdrawalRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalModule_ProvideWithdrawalRouterFactory implements Factory<WithdrawalRouter> {
  private final WithdrawalModule module;

  public WithdrawalModule_ProvideWithdrawalRouterFactory(WithdrawalModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalRouter get() {
    // Calls the module again on each call, so no router is kept here.
    return provideWithdrawalRouter(module);
  }

  public static WithdrawalModule_ProvideWithdrawalRouterFactory create(WithdrawalModule module) {
    return new WithdrawalModule_ProvideWithdrawalRouterFactory(module);
  }

  public static WithdrawalRouter provideWithdrawalRouter(WithdrawalModule instance) {
    // A null router from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalRouter());
  }
}
