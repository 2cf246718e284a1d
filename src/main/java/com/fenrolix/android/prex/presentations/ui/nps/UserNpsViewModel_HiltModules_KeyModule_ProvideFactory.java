/*
 * Dagger factory for KeyModule's boolean map entry: get() and the static provide() both delegate
 * to KeyModule.provide(), which returns true. The factory has no state, so one shared instance
 * serves all callers. That instance is created by class initialization of InstanceHolder on the
 * first create().
 */
package com.fenrolix.android.prex.presentations.ui.nps;

import dagger.internal.Factory;

public final class UserNpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static UserNpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserNpsViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final UserNpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserNpsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
