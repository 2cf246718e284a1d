/*
 * Returns an OAuthRouter from RouterModule.INSTANCE.provideOAuthRouter without any dependencies. A
 * null from the module becomes a NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.oauth.router.OAuthRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideOAuthRouterFactory implements Factory<OAuthRouter> {
  @Override
  public final OAuthRouter get() {
    return provideOAuthRouter();
  }

  public static RouterModule_ProvideOAuthRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OAuthRouter provideOAuthRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideOAuthRouter());
  }

  /**
   * Holds the single stateless factory, which is created once when create() first initializes this
   * class. Each get() still goes to the module.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideOAuthRouterFactory INSTANCE = new RouterModule_ProvideOAuthRouterFactory();

    private InstanceHolder() {}
  }
}
