/*
 * Hands Dagger the MaintenanceReducer from ReducerModule.INSTANCE through a stateless factory
 * whose get simply calls the static proviceMaintenanceReducer.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.maintenance.MaintenanceReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProviceMaintenanceReducerFactory implements Factory<MaintenanceReducer> {
  @Override
  public MaintenanceReducer get() {
    return proviceMaintenanceReducer();
  }

  public static ReducerModule_ProviceMaintenanceReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaintenanceReducer proviceMaintenanceReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.proviceMaintenanceReducer());
  }

  /**
   * The holder is initialised on first access to INSTANCE, so the factory object is built lazily
   * and create returns that same object on every call.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProviceMaintenanceReducerFactory INSTANCE = new ReducerModule_ProviceMaintenanceReducerFactory();

    private InstanceHolder() {}
  }
}
