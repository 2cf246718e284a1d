/*
 * Supplies KeyModule's constant true as a Factory. It delegates to KeyModule.provide(), and get()
 * boxes the result.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory;

import dagger.internal.Factory;

public final class EarnHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EarnHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EarnHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first create() call, under class-initialization
   * locking. One shared instance suffices because the factory has no state.
   */
  static final class InstanceHolder {
    static final EarnHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarnHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
