/*
 * Returns true for the AddRecurringViewModel entry of KeyModule. get() boxes provide(), which
 * delegates to KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add;

import dagger.internal.Factory;

public final class AddRecurringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static AddRecurringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddRecurringViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created when create() first reads INSTANCE, once, under
   * class initialization.
   */
  static final class InstanceHolder {
    static final AddRecurringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddRecurringViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
