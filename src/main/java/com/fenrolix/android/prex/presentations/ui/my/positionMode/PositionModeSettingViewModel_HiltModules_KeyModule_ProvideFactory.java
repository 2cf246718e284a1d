/*
 * Exposes KeyModule's constant flag through Dagger's Factory interface. get() boxes the result of
 * the static provide(), which delegates to KeyModule.provide(). The factory has no fields, so
 * create() returns one shared instance.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PositionModeSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PositionModeSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PositionModeSettingViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialised on first access to INSTANCE. The JVM's class-initialisation locking
  // builds the factory exactly once, even under concurrent create() calls.
  static final class InstanceHolder {
    static final PositionModeSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PositionModeSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
