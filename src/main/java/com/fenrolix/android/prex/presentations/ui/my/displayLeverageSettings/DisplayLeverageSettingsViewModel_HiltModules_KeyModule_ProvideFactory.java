/*
 * Exposes KeyModule's constant flag through Dagger's Factory interface. get() boxes the result of
 * the static provide(), which delegates to KeyModule.provide(). The factory has no fields, so
 * create() hands out one shared instance instead of allocating a new one.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DisplayLeverageSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DisplayLeverageSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisplayLeverageSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised only on first access to INSTANCE. The JVM's
  // class-initialisation locking makes sure exactly one factory is built, even when several
  // threads call create() at once.
  static final class InstanceHolder {
    static final DisplayLeverageSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplayLeverageSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
