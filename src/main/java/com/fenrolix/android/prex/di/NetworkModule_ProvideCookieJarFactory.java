/*
 * Turns a `java.net.CookieManager` into the `okhttp3.CookieJar` used elsewhere in the graph.
 * `get()` resolves the cookie manager provider and passes it to `NetworkModule.provideCookieJar`,
 * and a null result is rejected.
 */
package com.fenrolix.android.prex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.net.CookieManager;

import okhttp3.CookieJar;

public final class NetworkModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final Provider<CookieManager> httpCookieManagerProvider;

  public NetworkModule_ProvideCookieJarFactory(
      Provider<CookieManager> httpCookieManagerProvider) {
    this.httpCookieManagerProvider = httpCookieManagerProvider;
  }

  @Override
  public CookieJar get() {
    // The cookie manager is resolved on each call and handed straight to the module, so whichever
    // manager that provider returns backs the jar built here.
    return provideCookieJar(httpCookieManagerProvider.get());
  }

  public static NetworkModule_ProvideCookieJarFactory create(
      javax.inject.Provider<CookieManager> httpCookieManagerProvider) {
    return new NetworkModule_ProvideCookieJarFactory(Providers.asDaggerProvider(httpCookieManagerProvider));
  }

  public static NetworkModule_ProvideCookieJarFactory create(
      Provider<CookieManager> httpCookieManagerProvider) {
    return new NetworkModule_ProvideCookieJarFactory(httpCookieManagerProvider);
  }

  /**
   * Throws a `NullPointerException` through `checkNotNullFromProvides` if the module returns null,
   * so consumers of the jar never receive null from this path.
   */
  public static CookieJar provideCookieJar(CookieManager httpCookieManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookieJar(httpCookieManager));
  }
}
