/*
 * Provides an OrderCloseRouter by delegating to RouterModule.INSTANCE.provideOrderCloseRouter,
 * which takes no arguments. A null return fails with NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.order.domain.close.router.OrderCloseRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideOrderCloseRouterFactory implements Factory<OrderCloseRouter> {
  @Override
  public final OrderCloseRouter get() {
    return provideOrderCloseRouter();
  }

  public static RouterModule_ProvideOrderCloseRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderCloseRouter provideOrderCloseRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideOrderCloseRouter());
  }

  /**
   * With no fields to vary, one factory instance is enough. It is built the first time this holder
   * is initialized, through create().
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideOrderCloseRouterFactory INSTANCE = new RouterModule_ProvideOrderCloseRouterFactory();

    private InstanceHolder() {}
  }
}
