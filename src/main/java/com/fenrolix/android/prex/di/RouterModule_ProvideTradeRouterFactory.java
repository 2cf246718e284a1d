/*
 * Hands out a TradeRouter from RouterModule.INSTANCE.provideTradeRouter with no dependencies. A
 * null from the module becomes a NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.trade.domain.router.TradeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideTradeRouterFactory implements Factory<TradeRouter> {
  @Override
  public final TradeRouter get() {
    return provideTradeRouter();
  }

  public static RouterModule_ProvideTradeRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TradeRouter provideTradeRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideTradeRouter());
  }

  /**
   * Keeps the one shared, stateless factory, created on first initialization of this holder
   * through create(). get() still asks the module each time.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideTradeRouterFactory INSTANCE = new RouterModule_ProvideTradeRouterFactory();

    private InstanceHolder() {}
  }
}
