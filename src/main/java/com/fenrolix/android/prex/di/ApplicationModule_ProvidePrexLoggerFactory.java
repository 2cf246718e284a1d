/*
 * Supplies a PrexLogger by calling ApplicationModule.INSTANCE.providePrexLogger; it takes no
 * inputs.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.common.PrexLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePrexLoggerFactory implements Factory<PrexLogger> {
  @Override
  public PrexLogger get() {
    return providePrexLogger();
  }

  public static ApplicationModule_ProvidePrexLoggerFactory create() {
    // Returns the one lazily created, stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static PrexLogger providePrexLogger() {
    // A null logger from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePrexLogger());
  }

  static final class InstanceHolder {
    static final ApplicationModule_ProvidePrexLoggerFactory INSTANCE = new ApplicationModule_ProvidePrexLoggerFactory();

    private InstanceHolder() {}
  }
}
