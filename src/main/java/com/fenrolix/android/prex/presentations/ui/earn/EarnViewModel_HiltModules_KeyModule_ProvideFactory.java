/*
 * Wraps KeyModule.provide in a stateless factory with one shared instance, so get and provide both
 * return true on every call.
 */
package com.fenrolix.android.prex.presentations.ui.earn;

import dagger.internal.Factory;

public final class EarnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out the holder's single instance instead of creating new ones.
   */
  public static EarnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EarnViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder, and so creates INSTANCE, on the first access from create.
   */
  static final class InstanceHolder {
    static final EarnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarnViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
