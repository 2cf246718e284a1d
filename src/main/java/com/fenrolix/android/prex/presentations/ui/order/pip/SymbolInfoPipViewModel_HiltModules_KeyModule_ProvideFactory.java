/*
 * Exposes the KeyModule's true value as a Dagger Factory of Boolean. The get method boxes the
 * result of provide, which delegates to SymbolInfoPipViewModel_HiltModules.KeyModule.provide.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SymbolInfoPipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static SymbolInfoPipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SymbolInfoPipViewModel_HiltModules.KeyModule.provide();
  }

  // The holder creates the shared instance only when create first touches it. JVM class
  // initialization runs that creation once, so every create call returns the same object.
  static final class InstanceHolder {
    static final SymbolInfoPipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SymbolInfoPipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
