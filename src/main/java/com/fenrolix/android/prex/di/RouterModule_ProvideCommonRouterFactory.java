/*
 * Hands out a CommonRouter from RouterModule.INSTANCE.provideCommonRouter with no dependencies. A
 * null result is turned into a NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.navigation.CommonRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideCommonRouterFactory implements Factory<CommonRouter> {
  @Override
  public final CommonRouter get() {
    return provideCommonRouter();
  }

  public static RouterModule_ProvideCommonRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonRouter provideCommonRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideCommonRouter());
  }

  /**
   * The shared factory is created when this holder is first initialized, which create() triggers.
   * The factory has no state, so one instance serves all callers.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideCommonRouterFactory INSTANCE = new RouterModule_ProvideCommonRouterFactory();

    private InstanceHolder() {}
  }
}
