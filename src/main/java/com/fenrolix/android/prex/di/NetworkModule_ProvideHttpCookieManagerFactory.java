/*
 * Supplies a `java.net.CookieManager` with no inputs. Because the factory has no state, `create()`
 * always hands out one shared factory object.
 */
package com.fenrolix.android.prex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class NetworkModule_ProvideHttpCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return provideHttpCookieManager();
  }

  /**
   * Returns the holder's single instance rather than a new factory. Each `get()` on it still calls
   * the module again.
   */
  public static NetworkModule_ProvideHttpCookieManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager provideHttpCookieManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpCookieManager());
  }

  /**
   * The JVM loads this holder class only when `create()` first touches `INSTANCE`. That makes the
   * shared factory lazy, and class initialization makes its one-time creation thread-safe.
   */
  static final class InstanceHolder {
    static final NetworkModule_ProvideHttpCookieManagerFactory INSTANCE = new NetworkModule_ProvideHttpCookieManagerFactory();

    private InstanceHolder() {}
  }
}
