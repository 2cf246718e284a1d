/*
 * Returns a SymbolListRouter by calling RouterModule.INSTANCE.provideSymbolListRouter, which needs
 * no dependencies. A null result throws NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideSymbolListRouterFactory implements Factory<SymbolListRouter> {
  @Override
  public final SymbolListRouter get() {
    return provideSymbolListRouter();
  }

  public static RouterModule_ProvideSymbolListRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SymbolListRouter provideSymbolListRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSymbolListRouter());
  }

  /**
   * The factory is stateless, so every create() call shares this one instance. The instance is
   * constructed lazily when the holder class is first initialized.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideSymbolListRouterFactory INSTANCE = new RouterModule_ProvideSymbolListRouterFactory();

    private InstanceHolder() {}
  }
}
