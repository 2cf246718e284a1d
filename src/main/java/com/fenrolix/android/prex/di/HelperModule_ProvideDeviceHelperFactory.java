/*
 * Builds a DeviceHelper for the injection graph from four dependencies: a Context, a
 * GlobalAccessor, a PrexLogger and a SharedPreferenceHelper. The graph builds the factory through
 * one of the create overloads, passing one provider per dependency. get() then resolves each
 * provider and hands the values to the static provideDeviceHelper, which forwards them to the
 * module's shared INSTANCE and rejects a null result. Nothing is cached here, so each get() asks
 * all four providers again.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link DeviceHelper} instances.
 *
 * <p>It provides an instance of {@code DeviceHelper} by delegating to
 * {@link HelperModule#provideDeviceHelper}.</p>
 */
public final class HelperModule_ProvideDeviceHelperFactory implements Factory<DeviceHelper> {
  /**
   * The injected {@link Context} dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GlobalAccessor> globalAccessorProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  private final Provider<SharedPreferenceHelper> sharedPrefProvider;

  public HelperModule_ProvideDeviceHelperFactory(Provider<Context> contextProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<PrexLogger> prexLoggerProvider,
      Provider<SharedPreferenceHelper> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.globalAccessorProvider = globalAccessorProvider;
    this.prexLoggerProvider = prexLoggerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public DeviceHelper get() {
    // Java evaluates arguments left to right, so the Context provider is resolved first and the
    // shared-preference provider last. If any provider throws, the call stops before the module
    // method runs.
    return provideDeviceHelper(contextProvider.get(), globalAccessorProvider.get(), prexLoggerProvider.get(), sharedPrefProvider.get());
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider, so the constructor keeps
   * a single field type.
   */
  public static HelperModule_ProvideDeviceHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPrefProvider) {
    return new HelperModule_ProvideDeviceHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(prexLoggerProvider), Providers.asDaggerProvider(sharedPrefProvider));
  }

  public static HelperModule_ProvideDeviceHelperFactory create(
      Provider<Context> contextProvider, Provider<GlobalAccessor> globalAccessorProvider,
      Provider<PrexLogger> prexLoggerProvider,
      Provider<SharedPreferenceHelper> sharedPrefProvider) {
    return new HelperModule_ProvideDeviceHelperFactory(contextProvider, globalAccessorProvider, prexLoggerProvider, sharedPrefProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive null.
   */
  public static DeviceHelper provideDeviceHelper(Context context, GlobalAccessor globalAccessor,
      PrexLogger logger, SharedPreferenceHelper sharedPrefHelper) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideDeviceHelper(context, globalAccessor, logger, sharedPrefHelper));
  }
}
