/*
 * Supplies the KeyModule map value for RecurringHistoryViewModel. create() returns one shared
 * instance held in InstanceHolder, and get() boxes the true returned by KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecurringHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecurringHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecurringHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class is initialized only on the first create() call, so the JVM's
  // class-initialization rules build the single instance lazily and only once.
  static final class InstanceHolder {
    static final RecurringHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecurringHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
