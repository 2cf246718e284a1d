/*
 * Builds a CookieHelper for Dagger from six inputs: a java.net.CookieManager, two
 * SharedPreferenceHelper instances, a GlobalAccessor, a DeviceHelper and a PrexLogger. The
 * constructor keeps a provider for each. get() resolves them in parameter order and passes the
 * values through provideCookieHelper to HelperModule.INSTANCE. A null result is rejected with an
 * exception.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.net.CookieManager;

public final class HelperModule_ProvideCookieHelperFactory implements Factory<CookieHelper> {
  private final Provider<CookieManager> httpCookieManagerProvider;

  /**
   * Has the same type as sharedPrefProvider, so the compiler cannot catch a swap between the two;
   * only their position tells them apart.
   */
  private final Provider<SharedPreferenceHelper> encryptedPrefProvider;

  /**
   * Second SharedPreferenceHelper input; it must stay directly after encryptedPrefProvider in
   * every parameter list of this class.
   */
  private final Provider<SharedPreferenceHelper> sharedPrefProvider;

  private final Provider<GlobalAccessor> globalAccessorProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  /**
   * The third and fourth parameters share one type; keep them in the order encryptedPref, then
   * sharedPref, when editing this signature or its callers.
   */
  public HelperModule_ProvideCookieHelperFactory(Provider<CookieManager> httpCookieManagerProvider,
      Provider<SharedPreferenceHelper> encryptedPrefProvider,
      Provider<SharedPreferenceHelper> sharedPrefProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<PrexLogger> prexLoggerProvider) {
    this.httpCookieManagerProvider = httpCookieManagerProvider;
    this.encryptedPrefProvider = encryptedPrefProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.globalAccessorProvider = globalAccessorProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public final CookieHelper get() {
    // Resolves all six providers on every call, starting with the cookie manager and ending with
    // the logger. An exception from any provider stops the call before the module runs.
    return provideCookieHelper(httpCookieManagerProvider.get(), encryptedPrefProvider.get(), sharedPrefProvider.get(), globalAccessorProvider.get(), deviceHelperProvider.get(), prexLoggerProvider.get());
  }

  public static HelperModule_ProvideCookieHelperFactory create(
      javax.inject.Provider<CookieManager> httpCookieManagerProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedPrefProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPrefProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider in the same positional
    // order, which matters most for the two SharedPreferenceHelper arguments.
    return new HelperModule_ProvideCookieHelperFactory(Providers.asDaggerProvider(httpCookieManagerProvider), Providers.asDaggerProvider(encryptedPrefProvider), Providers.asDaggerProvider(sharedPrefProvider), Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvideCookieHelperFactory create(
      Provider<CookieManager> httpCookieManagerProvider,
      Provider<SharedPreferenceHelper> encryptedPrefProvider,
      Provider<SharedPreferenceHelper> sharedPrefProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvideCookieHelperFactory(httpCookieManagerProvider, encryptedPrefProvider, sharedPrefProvider, globalAccessorProvider, deviceHelperProvider, prexLoggerProvider);
  }

  /**
   * Static entry for ready instances; the encryptedPref and sharedPref parameters are forwarded to
   * the module in the same positions.
   */
  public static CookieHelper provideCookieHelper(CookieManager httpCookieManager,
      SharedPreferenceHelper encryptedPref, SharedPreferenceHelper sharedPref,
      GlobalAccessor globalAccessor, DeviceHelper deviceHelper, PrexLogger prexLogger) {
    // A null CookieHelper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideCookieHelper(httpCookieManager, encryptedPref, sharedPref, globalAccessor, deviceHelper, prexLogger));
  }
}
