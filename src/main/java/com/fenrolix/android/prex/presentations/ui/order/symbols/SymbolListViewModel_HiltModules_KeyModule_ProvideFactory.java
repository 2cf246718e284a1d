/*
 * Exposes the KeyModule's true value as a Dagger Factory of Boolean. The get method boxes the
 * result of provide, which delegates to SymbolListViewModel_HiltModules.KeyModule.provide.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SymbolListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static SymbolListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SymbolListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder creates the shared instance only when create first touches it. JVM class
  // initialization runs that creation once, so every create call returns the same object.
  static final class InstanceHolder {
    static final SymbolListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SymbolListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
