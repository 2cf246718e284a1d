/*
 * Supplies AppVersionReducer from ReducerModule.INSTANCE; get is a thin wrapper around the static,
 * null-checked provideAppVersionReducer.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.global.AppVersionReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAppVersionReducerFactory implements Factory<AppVersionReducer> {
  @Override
  public AppVersionReducer get() {
    return provideAppVersionReducer();
  }

  public static ReducerModule_ProvideAppVersionReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppVersionReducer provideAppVersionReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAppVersionReducer());
  }

  /**
   * Keeping INSTANCE in a nested class delays building the factory until create is first called,
   * and the JVM runs that initialisation only once.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideAppVersionReducerFactory INSTANCE = new ReducerModule_ProvideAppVersionReducerFactory();

    private InstanceHolder() {}
  }
}
