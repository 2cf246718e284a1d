/*
 * Supplies PushHelper objects to Dagger by taking a PrexLogger from its provider and handing it to
 * HelperModule.INSTANCE.providePushHelper. The factory caches nothing, so every get() call asks
 * the module for a fresh result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.PushHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvidePushHelperFactory implements Factory<PushHelper> {
  private final Provider<PrexLogger> prexLoggerProvider;

  public HelperModule_ProvidePushHelperFactory(Provider<PrexLogger> prexLoggerProvider) {
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public PushHelper get() {
    // The logger is fetched on each call, and whether it is shared depends on the binding behind
    // prexLoggerProvider.
    return providePushHelper(prexLoggerProvider.get());
  }

  public static HelperModule_ProvidePushHelperFactory create(
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvidePushHelperFactory(Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvidePushHelperFactory create(
      Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvidePushHelperFactory(prexLoggerProvider);
  }

  public static PushHelper providePushHelper(PrexLogger prexLogger) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.providePushHelper(prexLogger));
  }
}
