/*
 * Supplies TimeHelper objects from HelperModule.INSTANCE.provideTimeHelper. That method needs no
 * dependencies, so one factory object can serve every caller.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.TimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideTimeHelperFactory implements Factory<TimeHelper> {
  @Override
  public TimeHelper get() {
    return provideTimeHelper();
  }

  public static HelperModule_ProvideTimeHelperFactory create() {
    // InstanceHolder is loaded on first access, and JVM class initialization runs only once, so
    // every create() returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static TimeHelper provideTimeHelper() {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideTimeHelper());
  }

  static final class InstanceHolder {
    static final HelperModule_ProvideTimeHelperFactory INSTANCE = new HelperModule_ProvideTimeHelperFactory();

    private InstanceHolder() {}
  }
}
