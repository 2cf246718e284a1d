/*
 * Exposes KeyModule's constant flag through Dagger's Factory interface. get() boxes the result of
 * the static provide(), which delegates to KeyModule.provide(). The factory has no state, so
 * create() returns one shared instance.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PipModeSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PipModeSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PipModeSettingViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this holder on first access, building INSTANCE exactly once under
  // class-initialisation locking.
  static final class InstanceHolder {
    static final PipModeSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PipModeSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
