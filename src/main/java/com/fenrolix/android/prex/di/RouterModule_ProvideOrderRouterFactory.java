/*
 * Supplies an OrderRouter from RouterModule.INSTANCE.provideOrderRouter with no inputs. A null
 * result is rejected with NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.order.domain.open.router.OrderRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideOrderRouterFactory implements Factory<OrderRouter> {
  @Override
  public final OrderRouter get() {
    return provideOrderRouter();
  }

  public static RouterModule_ProvideOrderRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderRouter provideOrderRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideOrderRouter());
  }

  /**
   * create() returns the instance held here, which is built once at class initialization. get()
   * calls the module again on each request.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideOrderRouterFactory INSTANCE = new RouterModule_ProvideOrderRouterFactory();

    private InstanceHolder() {}
  }
}
