/*
 * Supplies a DatadogHelper for Dagger, built from a Context, a PrexLogger, a GlobalAccessor, an
 * InMemoryStorageHelper and a DeviceHelper. The five providers are stored by the constructor. They
 * are resolved in that order on each get() call and forwarded through provideDatadogHelper to
 * HelperModule.INSTANCE, which must return a non-null helper.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.DatadogHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.InMemoryStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideDatadogHelperFactory implements Factory<DatadogHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  private final Provider<GlobalAccessor> globalAccessorProvider;

  private final Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * All five parameter types are different, so a misordered argument is a compile error, not a
   * silent mix-up.
   */
  public HelperModule_ProvideDatadogHelperFactory(Provider<Context> contextProvider,
      Provider<PrexLogger> prexLoggerProvider, Provider<GlobalAccessor> globalAccessorProvider,
      Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.contextProvider = contextProvider;
    this.prexLoggerProvider = prexLoggerProvider;
    this.globalAccessorProvider = globalAccessorProvider;
    this.inMemoryStorageHelperProvider = inMemoryStorageHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final DatadogHelper get() {
    // Every dependency is fetched again on each call; if one provider throws, the ones after it
    // and the module method are not invoked.
    return provideDatadogHelper(contextProvider.get(), prexLoggerProvider.get(), globalAccessorProvider.get(), inMemoryStorageHelperProvider.get(), deviceHelperProvider.get());
  }

  public static HelperModule_ProvideDatadogHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, keeping the constructor's
    // parameter order.
    return new HelperModule_ProvideDatadogHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(prexLoggerProvider), Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(inMemoryStorageHelperProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static HelperModule_ProvideDatadogHelperFactory create(Provider<Context> contextProvider,
      Provider<PrexLogger> prexLoggerProvider, Provider<GlobalAccessor> globalAccessorProvider,
      Provider<InMemoryStorageHelper> inMemoryStorageHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Takes Dagger providers as given, with no wrapping.
    return new HelperModule_ProvideDatadogHelperFactory(contextProvider, prexLoggerProvider, globalAccessorProvider, inMemoryStorageHelperProvider, deviceHelperProvider);
  }

  /**
   * Usable without a factory instance when all five dependencies are already at hand; it gives the
   * same null-checked result as get().
   */
  public static DatadogHelper provideDatadogHelper(Context context, PrexLogger prexLogger,
      GlobalAccessor globalAccessor, InMemoryStorageHelper inMemoryStorageHelper,
      DeviceHelper deviceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if HelperModule returns null.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideDatadogHelper(context, prexLogger, globalAccessor, inMemoryStorageHelper, deviceHelper));
  }
}
