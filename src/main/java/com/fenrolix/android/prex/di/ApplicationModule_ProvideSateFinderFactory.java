/*
 * Supplies a StateFinder from ApplicationModule.INSTANCE.provideSateFinder, with no inputs; the
 * store factory consumes this type as its last argument.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.StateFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSateFinderFactory implements Factory<StateFinder> {
  @Override
  public StateFinder get() {
    return provideSateFinder();
  }

  public static ApplicationModule_ProvideSateFinderFactory create() {
    // One stateless factory is kept in InstanceHolder and returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static StateFinder provideSateFinder() {
    // Rejects a null StateFinder with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSateFinder());
  }

  static final class InstanceHolder {
    static final ApplicationModule_ProvideSateFinderFactory INSTANCE = new ApplicationModule_ProvideSateFinderFactory();

    private InstanceHolder() {}
  }
}
