/*
 * Returns an AlertRouter from RouterModule.INSTANCE.provideAlertRouter. The factory needs no
 * dependencies and rejects a null result with NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.order.domain.alert.router.AlertRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideAlertRouterFactory implements Factory<AlertRouter> {
  @Override
  public final AlertRouter get() {
    return provideAlertRouter();
  }

  public static RouterModule_ProvideAlertRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlertRouter provideAlertRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideAlertRouter());
  }

  /**
   * create() loads this holder, and class initialization builds the one stateless factory once.
   * get() still calls the module on every use.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideAlertRouterFactory INSTANCE = new RouterModule_ProvideAlertRouterFactory();

    private InstanceHolder() {}
  }
}
