/*
 * Supplies the KeyModule map value for RecurringListViewModel. create() hands out one shared
 * instance from InstanceHolder, and get() boxes the true from KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecurringListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecurringListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecurringListViewModel_HiltModules.KeyModule.provide();
  }

  // Because this class is initialized only when create() first reads it, the JVM builds the single
  // instance lazily and once.
  static final class InstanceHolder {
    static final RecurringListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecurringListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
